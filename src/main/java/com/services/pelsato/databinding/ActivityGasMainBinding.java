/*
 * Wraps the view tree of the activity_gas_main layout so callers reach its widgets through typed
 * final fields instead of repeated lookups. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up every required id in a fixed order and only then calls the private
 * constructor. bind can also be called on a tree inflated elsewhere. Every reference is set once
 * at construction and never changes, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

/**
 * Holds one reference per required view. An instance exists only if bind found all of them, so
 * none of the public fields is null.
 */
public final class ActivityGasMainBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private, exposed only through getRoot, and is the same
     * view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText additional;

    @NonNull
    public final TextInputLayout additionalLayout;

    @NonNull
    public final EditText amount;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final Button buttonFetchBill;

    @NonNull
    public final EditText consumerNumber;

    @NonNull
    public final TextInputLayout consumerNumberLayout;

    @NonNull
    public final TextInputLayout distributorLayout;

    @NonNull
    public final TextInputLayout districtLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final EditText mobileNumber;

    @NonNull
    public final TextInputLayout mobileNumberLayout;

    /**
     * Declared as TextInputLayout, not EditText, although the separate operatorElectricity field
     * below is an EditText; the two are bound from different ids.
     */
    @NonNull
    public final TextInputLayout operator;

    @NonNull
    public final EditText operatorElectricity;

    @NonNull
    public final RelativeLayout r;

    @NonNull
    public final EditText selectedDistributor;

    @NonNull
    public final EditText selectedDistrict;

    @NonNull
    public final EditText selectedState;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null;
     * the constructor itself stores the references without any check.
     */
    private ActivityGasMainBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
            @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
            @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
            @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
            @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
            @NonNull TextInputLayout distributorLayout, @NonNull TextInputLayout districtLayout,
            @NonNull FloatingActionButton fab, @NonNull ImageView imageView3,
            @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
            @NonNull TextInputLayout operator, @NonNull EditText operatorElectricity,
            @NonNull RelativeLayout r, @NonNull EditText selectedDistributor,
            @NonNull EditText selectedDistrict, @NonNull EditText selectedState,
            @NonNull TextInputLayout stateLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.additional = additional;
        this.additionalLayout = additionalLayout;
        this.amount = amount;
        this.amountLayout = amountLayout;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.buttonFetchBill = buttonFetchBill;
        this.consumerNumber = consumerNumber;
        this.consumerNumberLayout = consumerNumberLayout;
        this.distributorLayout = distributorLayout;
        this.districtLayout = districtLayout;
        this.fab = fab;
        this.imageView3 = imageView3;
        this.mobileNumber = mobileNumber;
        this.mobileNumberLayout = mobileNumberLayout;
        this.operator = operator;
        this.operatorElectricity = operatorElectricity;
        this.r = r;
        this.selectedDistributor = selectedDistributor;
        this.selectedDistrict = selectedDistrict;
        this.selectedState = selectedState;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the RelativeLayout passed in at construction, the view to place on screen for this
     * layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent, so the root's layout params are not resolved against any parent and
     * the root is not attached anywhere.
     */
    @NonNull
    public static ActivityGasMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_gas_main and binds it in one step.
     */
    @NonNull
    public static ActivityGasMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the inflated layout root itself;
        // with true, inflate would return the parent instead, and the parent would then have to
        // hold the ids.
        View root = inflater.inflate(R.layout.activity_gas_main, parent, false);
        // Attaching is done by hand after inflating; a true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent id surfaces from bind as an exception, so a returned binding always has every
        // field set.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all the required ids, not only one made by inflate. The
     * root itself must be a RelativeLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityGasMainBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed and can be named in the exception.
        int id;
        // Labeled block used as an early exit: each failed lookup breaks out to the throw below,
        // skipping the constructor call, while a run that finds every view returns from inside the
        // block.
        missingId: {
            // Each step sets id before its lookup, so the reported id is always the one just
            // searched. Lookups run in this fixed order and stop at the first miss, so when
            // several views are absent only the earliest is reported; if both amount and toolbar
            // were absent, the message would name amount.
            id = R.id.additional;
            // findChildViewById returns null when no view with this id is found under rootView.
            // The result is assigned straight to an EditText variable, so a view of another type
            // under this id fails with ClassCastException rather than being reported as absent.
            EditText additional = ViewBindings.findChildViewById(rootView, id);
            if (additional == null) {
                break missingId;
            }

            id = R.id.additional_layout;
            TextInputLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalLayout == null) {
                break missingId;
            }

            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.amount_layout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.bottomAppBar;
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.button_fetch_bill;
            Button buttonFetchBill = ViewBindings.findChildViewById(rootView, id);
            if (buttonFetchBill == null) {
                break missingId;
            }

            id = R.id.consumer_number;
            EditText consumerNumber = ViewBindings.findChildViewById(rootView, id);
            if (consumerNumber == null) {
                break missingId;
            }

            id = R.id.consumer_number_layout;
            TextInputLayout consumerNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumerNumberLayout == null) {
                break missingId;
            }

            id = R.id.distributor_layout;
            TextInputLayout distributorLayout = ViewBindings.findChildViewById(rootView, id);
            if (distributorLayout == null) {
                break missingId;
            }

            id = R.id.district_layout;
            TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
            if (districtLayout == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.mobile_number;
            EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = R.id.mobile_number_layout;
            TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberLayout == null) {
                break missingId;
            }

            id = R.id.operator;
            TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
            if (operator == null) {
                break missingId;
            }

            id = R.id.operator_electricity;
            EditText operatorElectricity = ViewBindings.findChildViewById(rootView, id);
            if (operatorElectricity == null) {
                break missingId;
            }

            id = R.id.r;
            RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = R.id.selected_distributor;
            EditText selectedDistributor = ViewBindings.findChildViewById(rootView, id);
            if (selectedDistributor == null) {
                break missingId;
            }

            id = R.id.selected_district;
            EditText selectedDistrict = ViewBindings.findChildViewById(rootView, id);
            if (selectedDistrict == null) {
                break missingId;
            }

            id = R.id.selected_state;
            EditText selectedState = ViewBindings.findChildViewById(rootView, id);
            if (selectedState == null) {
                break missingId;
            }

            id = R.id.state_layout;
            TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The arguments must follow the
            // constructor's parameter order exactly. The root cast comes after the lookups, so an
            // absent view is reported before a wrong root type.
            return new ActivityGasMainBinding((RelativeLayout) rootView, additional,
                    additionalLayout, amount, amountLayout, bottomAppBar, bottomNavigationView,
                    buttonFetchBill, consumerNumber, consumerNumberLayout, distributorLayout,
                    districtLayout, fab, imageView3, mobileNumber, mobileNumberLayout, operator,
                    operatorElectricity, r, selectedDistributor, selectedDistrict, selectedState,
                    stateLayout, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example a
        // name ending in id/amount, so the message points at the layout entry. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as a NullPointerException carrying the resolved name, so a
        // layout that lacks any required id fails at bind time rather than on first use of a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
