/*
 * Binds the payment gateway layout to typed widget references. The inflate methods build the view
 * tree from R.layout.activity_payment_gateway and hand its root to bind. bind looks up each
 * required child by id, in a fixed order, and passes the whole set to the private constructor.
 * Every field is final and set once there, so an instance exists only when all the views were
 * found. If any view is missing, binding stops with an exception that names it.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

/**
 * Holds one reference per widget in the layout. Because the constructor is private, instances come
 * only from bind, either called directly or through the inflate methods.
 */
public final class ActivityPaymentGatewayBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is typed RelativeLayout because bind casts the view it receives,
   * and it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView abc;

  @NonNull
  public final CardView abc1;

  @NonNull
  public final CardView abc2;

  @NonNull
  public final EditText amountWallet;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextInputLayout bankNameLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final EditText charges;

  @NonNull
  public final TextInputLayout chargesLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText gst;

  @NonNull
  public final TextInputLayout gstLayout;

  @NonNull
  public final EditText netDeductionAmount;

  @NonNull
  public final TextInputLayout netDeductionAmountLayout;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final AutoCompleteTextView paymentSend;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tidUtrLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText upiId;

  @NonNull
  public final TextInputLayout upiIdLayout;

  /**
   * Reached only from bind after every lookup has returned non-null, so the arguments arrive
   * already checked and are stored as they are.
   */
  private ActivityPaymentGatewayBinding(@NonNull RelativeLayout rootView, @NonNull CardView abc,
      @NonNull CardView abc1, @NonNull CardView abc2, @NonNull EditText amountWallet,
      @NonNull EditText bankName, @NonNull TextInputLayout bankNameLayout,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CardView cardView, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull EditText charges, @NonNull TextInputLayout chargesLayout,
      @NonNull FloatingActionButton fab, @NonNull EditText gst, @NonNull TextInputLayout gstLayout,
      @NonNull EditText netDeductionAmount, @NonNull TextInputLayout netDeductionAmountLayout,
      @NonNull TextInputLayout paymentModeLayout, @NonNull AutoCompleteTextView paymentSend,
      @NonNull Button proceedBtn, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tidUtrLayout, @NonNull Toolbar toolbar, @NonNull EditText upiId,
      @NonNull TextInputLayout upiIdLayout) {
    this.rootView = rootView;
    this.abc = abc;
    this.abc1 = abc1;
    this.abc2 = abc2;
    this.amountWallet = amountWallet;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.charges = charges;
    this.chargesLayout = chargesLayout;
    this.fab = fab;
    this.gst = gst;
    this.gstLayout = gstLayout;
    this.netDeductionAmount = netDeductionAmount;
    this.netDeductionAmountLayout = netDeductionAmountLayout;
    this.paymentModeLayout = paymentModeLayout;
    this.paymentSend = paymentSend;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.tidUtrLayout = tidUtrLayout;
    this.toolbar = toolbar;
    this.upiId = upiId;
    this.upiIdLayout = upiIdLayout;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that was given to bind, which is
   * the top view of the inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and no attaching, so the root's layout attributes
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout parameters for
   * the root. The method then adds the view itself when asked, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the expected ids, not only one produced by inflate
   * here. rootView must be a RelativeLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPaymentGatewayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A null lookup breaks out of this block before the return runs, leaving id set to the id that
    // failed. Because the lookups run in a fixed order, only the first missing view is reported.
    // For example, if abc, abc1, abc2 and amount_wallet are found but bank_name is not, id equals
    // R.id.bank_name when control leaves the block.
    missingId: {
      id = R.id.abc;
      // The lookup reports an absent id by returning null rather than throwing, which is what lets
      // each step test the result and break.
      CardView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.abc1;
      CardView abc1 = ViewBindings.findChildViewById(rootView, id);
      if (abc1 == null) {
        break missingId;
      }

      id = R.id.abc2;
      CardView abc2 = ViewBindings.findChildViewById(rootView, id);
      if (abc2 == null) {
        break missingId;
      }

      id = R.id.amount_wallet;
      EditText amountWallet = ViewBindings.findChildViewById(rootView, id);
      if (amountWallet == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_layout;
      TextInputLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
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

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.charges;
      EditText charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = R.id.charges_layout;
      TextInputLayout chargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargesLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gst;
      EditText gst = ViewBindings.findChildViewById(rootView, id);
      if (gst == null) {
        break missingId;
      }

      id = R.id.gst_layout;
      TextInputLayout gstLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstLayout == null) {
        break missingId;
      }

      id = R.id.net_deduction_amount;
      EditText netDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (netDeductionAmount == null) {
        break missingId;
      }

      id = R.id.net_deduction_amount_layout;
      TextInputLayout netDeductionAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (netDeductionAmountLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.payment_send;
      AutoCompleteTextView paymentSend = ViewBindings.findChildViewById(rootView, id);
      if (paymentSend == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tid_utr_layout;
      TextInputLayout tidUtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (tidUtrLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upi_id;
      EditText upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      id = R.id.upi_id_layout;
      TextInputLayout upiIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiIdLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityPaymentGatewayBinding((RelativeLayout) rootView, abc, abc1, abc2,
          amountWallet, bankName, bankNameLayout, bottomAppBar, bottomNavigationView, cardView,
          cardView1, cardView2, charges, chargesLayout, fab, gst, gstLayout, netDeductionAmount,
          netDeductionAmountLayout, paymentModeLayout, paymentSend, proceedBtn, progressBar,
          tidUtrLayout, toolbar, upiId, upiIdLayout);
    }
    // Converts the numeric id of the first missing view into its resource name, of the form
    // package:type/entry, so the message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry,
    // in which case that exception replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
