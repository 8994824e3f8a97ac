/*
 * Binds the activity_handle_pin_and_finger_print layout to eight typed view fields, following an
 * inflate-then-bind path. inflate builds the tree, and bind looks up each id in order and throws
 * on the first one absent. Only a complete set reaches the private constructor.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityHandlePinAndFingerPrintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * activeInactie and activeInactive are separate fields bound from separate ids; both are
     * TextViews, so using one in place of the other still compiles.
     */
    @NonNull
    public final TextView activeInactie;

    @NonNull
    public final TextView activeInactive;

    @NonNull
    public final TextView changeLoginPin;

    @NonNull
    public final RelativeLayout changePinRelative;

    @NonNull
    public final ImageView info;

    /**
     * simpleSwitch is a SwitchCompat and simpleSwtch an ImageView bound from a different id, so
     * the two are not interchangeable despite their similar names.
     */
    @NonNull
    public final SwitchCompat simpleSwitch;

    @NonNull
    public final ImageView simpleSwtch;

    @NonNull
    public final Toolbar toolbar5;

    /**
     * Private: only bind creates instances, after confirming that none of the eight views is null.
     */
    private ActivityHandlePinAndFingerPrintBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activeInactie, @NonNull TextView activeInactive,
            @NonNull TextView changeLoginPin, @NonNull RelativeLayout changePinRelative,
            @NonNull ImageView info, @NonNull SwitchCompat simpleSwitch,
            @NonNull ImageView simpleSwtch, @NonNull Toolbar toolbar5) {
        this.rootView = rootView;
        this.activeInactie = activeInactie;
        this.activeInactive = activeInactive;
        this.changeLoginPin = changeLoginPin;
        this.changePinRelative = changePinRelative;
        this.info = info;
        this.simpleSwitch = simpleSwitch;
        this.simpleSwtch = simpleSwtch;
        this.toolbar5 = toolbar5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandlePinAndFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandlePinAndFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root, not the parent; the
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_handle_pin_and_finger_print, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandlePinAndFingerPrintBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves this block with id still set to the searched id,
        // which the code after the block turns into a resource name for the exception.
        missingId: {
            // Lookups stop at the first miss, so if several ids are absent, only the earliest in
            // this order, starting with active_inactie, is named.
            id = R.id.active_inactie;
            TextView activeInactie = ViewBindings.findChildViewById(rootView, id);
            if (activeInactie == null) {
                break missingId;
            }

            id = R.id.active_inactive;
            TextView activeInactive = ViewBindings.findChildViewById(rootView, id);
            if (activeInactive == null) {
                break missingId;
            }

            id = R.id.change_login_pin;
            TextView changeLoginPin = ViewBindings.findChildViewById(rootView, id);
            if (changeLoginPin == null) {
                break missingId;
            }

            id = R.id.change_pin_relative;
            RelativeLayout changePinRelative = ViewBindings.findChildViewById(rootView, id);
            if (changePinRelative == null) {
                break missingId;
            }

            id = R.id.info;
            ImageView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.simpleSwitch;
            SwitchCompat simpleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (simpleSwitch == null) {
                break missingId;
            }

            id = R.id.simpleSwtch;
            ImageView simpleSwtch = ViewBindings.findChildViewById(rootView, id);
            if (simpleSwtch == null) {
                break missingId;
            }

            id = R.id.toolbar5;
            Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar5 == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups pass. A wrong root type therefore
            // surfaces as ClassCastException, while an absent child surfaces as
            // NullPointerException.
            return new ActivityHandlePinAndFingerPrintBinding((RelativeLayout) rootView,
                    activeInactie, activeInactive, changeLoginPin, changePinRelative, info,
                    simpleSwitch, simpleSwtch, toolbar5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
