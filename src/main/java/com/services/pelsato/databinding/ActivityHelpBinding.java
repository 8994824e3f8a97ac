/*
 * Binds the activity_help layout to eleven typed views under a RelativeLayout root. inflate
 * produces the tree and hands its root to bind. bind resolves each id in a fixed order and either
 * returns a binding with every field set or throws naming the first absent id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * Fields are final and assigned once, so if the view tree is replaced, a new binding must be made
 * with bind to reach the new views.
 */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView email;

    @NonNull
    public final ImageView facebook;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final TextView link;

    @NonNull
    public final ImageView linkedin;

    @NonNull
    public final TextView number2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView twitter;

    @NonNull
    public final ImageView youtube;

    /**
     * Private constructor. bind passes its arguments in the same order as these parameters, so any
     * reordering must be made on both sides.
     */
    private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull TextView email, @NonNull ImageView facebook, @NonNull LinearLayout linear1,
            @NonNull TextView link, @NonNull ImageView linkedin, @NonNull TextView number2,
            @NonNull TextView text1, @NonNull Toolbar toolbar, @NonNull ImageView twitter,
            @NonNull ImageView youtube) {
        this.rootView = rootView;
        this.address = address;
        this.email = email;
        this.facebook = facebook;
        this.linear1 = linear1;
        this.link = link;
        this.linkedin = linkedin;
        this.number2 = number2;
        this.text1 = text1;
        this.toolbar = toolbar;
        this.twitter = twitter;
        this.youtube = youtube;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root params are not resolved against any parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when a parent is
        // supplied, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so the throw after it can name the lookup that failed.
        int id;
        missingId: {
            id = R.id.address;
            // Null means no view with this id was found. A view of another type under the id would
            // instead fail the assignment with ClassCastException.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.facebook;
            ImageView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.linkedin;
            ImageView linkedin = ViewBindings.findChildViewById(rootView, id);
            if (linkedin == null) {
                break missingId;
            }

            id = R.id.number2;
            TextView number2 = ViewBindings.findChildViewById(rootView, id);
            if (number2 == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.twitter;
            ImageView twitter = ViewBindings.findChildViewById(rootView, id);
            if (twitter == null) {
                break missingId;
            }

            id = R.id.youtube;
            ImageView youtube = ViewBindings.findChildViewById(rootView, id);
            if (youtube == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast means a root that is not a
            // RelativeLayout throws ClassCastException even when every child is present.
            return new ActivityHelpBinding((RelativeLayout) rootView, address, email, facebook,
                    linear1, link, linkedin, number2, text1, toolbar, twitter, youtube);
        }
        // Resolves the failing numeric id to its full resource name, for example one ending in
        // id/email if that lookup failed, so the message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
