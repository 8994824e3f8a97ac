/*
 * Gives typed, non-null references to the views of the activity_pacakge layout, so callers can use
 * them without looking each one up by ID. Either inflate overload inflates
 * R.layout.activity_pacakge and passes the resulting root to bind. bind resolves every required
 * child by ID, then hands them all to the private constructor, which stores them in final fields.
 * The views come in six groups of eight, one per product line (Aeps, Bbps, Dmt, FlightBooking,
 * HotelBooking, Recharge, Upi, WalletTransfer): an activate button, an info button, an image, a
 * product text and two price texts. The screen-level toolbar, bottom app bar, bottom navigation
 * view and floating action button make four more. Once built, an instance never changes which
 * views it points to, and a layout that lacks any required ID makes bind throw instead of
 * returning a partial binding.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.services.pelsato.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance. That
 * is why every public field can be marked non-null. Implementing ViewBinding lets generic code
 * reach the layout root through getRoot without knowing this class.
 */
public final class ActivityPacakgeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout. getRoot returns it, and it is what an
   * activity would pass to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight activate buttons, one per product, found under IDs that start with activate_. They
   * keep the same product order as every other group of eight.
   */
  @NonNull
  public final Button activateAeps;

  @NonNull
  public final Button activateBbps;

  @NonNull
  public final Button activateDmt;

  @NonNull
  public final Button activateFlightBooking;

  @NonNull
  public final Button activateHotelBooking;

  @NonNull
  public final Button activateRecharge;

  @NonNull
  public final Button activateUpi;

  @NonNull
  public final Button activateWalletTransfer;

  /**
   * The eight TextViews found under actual_price_ IDs, kept apart from the sell_price_ group
   * further down, so each product has two separate price views.
   */
  @NonNull
  public final TextView actualPriceAeps;

  @NonNull
  public final TextView actualPriceBbps;

  @NonNull
  public final TextView actualPriceDmt;

  @NonNull
  public final TextView actualPriceFlightBooking;

  @NonNull
  public final TextView actualPriceHotelBooking;

  @NonNull
  public final TextView actualPriceRecharge;

  @NonNull
  public final TextView actualPriceUpi;

  @NonNull
  public final TextView actualPriceWalletTransfer;

  /**
   * Unlike the per-product views, this one and the next two are found under camelCase IDs
   * (bottomAppBar, bottomNavigationView, fab). A layout rename must match those exact spellings in
   * bind.
   */
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The eight ImageViews found under image_products_ IDs, one per product line.
   */
  @NonNull
  public final ImageView imageProductsAeps;

  @NonNull
  public final ImageView imageProductsBbps;

  @NonNull
  public final ImageView imageProductsDmt;

  @NonNull
  public final ImageView imageProductsFlightBooking;

  @NonNull
  public final ImageView imageProductsHotelBooking;

  @NonNull
  public final ImageView imageProductsRecharge;

  @NonNull
  public final ImageView imageProductsUpi;

  @NonNull
  public final ImageView imageProductsWalletTransfer;

  /**
   * The eight info buttons, found under info_ IDs and separate from the activate buttons of the
   * same product.
   */
  @NonNull
  public final Button infoAeps;

  @NonNull
  public final Button infoBbps;

  @NonNull
  public final Button infoDmt;

  @NonNull
  public final Button infoFlightBooking;

  @NonNull
  public final Button infoHotelBooking;

  @NonNull
  public final Button infoRecharge;

  @NonNull
  public final Button infoUpi;

  @NonNull
  public final Button infoWalletTransfer;

  /**
   * The eight TextViews found under product_ IDs, one per product line.
   */
  @NonNull
  public final TextView productAeps;

  @NonNull
  public final TextView productBbps;

  @NonNull
  public final TextView productDmt;

  @NonNull
  public final TextView productFlightBooking;

  @NonNull
  public final TextView productHotelBooking;

  @NonNull
  public final TextView productRecharge;

  @NonNull
  public final TextView productUpi;

  @NonNull
  public final TextView productWalletTransfer;

  /**
   * The eight TextViews found under sell_price_ IDs, paired by product with the actual_price_
   * views above.
   */
  @NonNull
  public final TextView sellPriceAeps;

  @NonNull
  public final TextView sellPriceBbps;

  @NonNull
  public final TextView sellPriceDmt;

  @NonNull
  public final TextView sellPriceFlightBooking;

  @NonNull
  public final TextView sellPriceHotelBooking;

  @NonNull
  public final TextView sellPriceRecharge;

  @NonNull
  public final TextView sellPriceUpi;

  @NonNull
  public final TextView sellPriceWalletTransfer;

  /**
   * Declared as the androidx.appcompat Toolbar. The layout element with ID toolbar must be that
   * class or a subclass, otherwise the implicit generic cast at its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references; it does no lookup or checking of its own. Many parameters share a
   * type, so the argument order in the call from bind must match this list exactly. Swapping two
   * TextView arguments would still compile but would wire, say, a sell price view into an actual
   * price field.
   */
  private ActivityPacakgeBinding(@NonNull RelativeLayout rootView, @NonNull Button activateAeps,
      @NonNull Button activateBbps, @NonNull Button activateDmt,
      @NonNull Button activateFlightBooking, @NonNull Button activateHotelBooking,
      @NonNull Button activateRecharge, @NonNull Button activateUpi,
      @NonNull Button activateWalletTransfer, @NonNull TextView actualPriceAeps,
      @NonNull TextView actualPriceBbps, @NonNull TextView actualPriceDmt,
      @NonNull TextView actualPriceFlightBooking, @NonNull TextView actualPriceHotelBooking,
      @NonNull TextView actualPriceRecharge, @NonNull TextView actualPriceUpi,
      @NonNull TextView actualPriceWalletTransfer, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FloatingActionButton fab,
      @NonNull ImageView imageProductsAeps, @NonNull ImageView imageProductsBbps,
      @NonNull ImageView imageProductsDmt, @NonNull ImageView imageProductsFlightBooking,
      @NonNull ImageView imageProductsHotelBooking, @NonNull ImageView imageProductsRecharge,
      @NonNull ImageView imageProductsUpi, @NonNull ImageView imageProductsWalletTransfer,
      @NonNull Button infoAeps, @NonNull Button infoBbps, @NonNull Button infoDmt,
      @NonNull Button infoFlightBooking, @NonNull Button infoHotelBooking,
      @NonNull Button infoRecharge, @NonNull Button infoUpi, @NonNull Button infoWalletTransfer,
      @NonNull TextView productAeps, @NonNull TextView productBbps, @NonNull TextView productDmt,
      @NonNull TextView productFlightBooking, @NonNull TextView productHotelBooking,
      @NonNull TextView productRecharge, @NonNull TextView productUpi,
      @NonNull TextView productWalletTransfer, @NonNull TextView sellPriceAeps,
      @NonNull TextView sellPriceBbps, @NonNull TextView sellPriceDmt,
      @NonNull TextView sellPriceFlightBooking, @NonNull TextView sellPriceHotelBooking,
      @NonNull TextView sellPriceRecharge, @NonNull TextView sellPriceUpi,
      @NonNull TextView sellPriceWalletTransfer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activateAeps = activateAeps;
    this.activateBbps = activateBbps;
    this.activateDmt = activateDmt;
    this.activateFlightBooking = activateFlightBooking;
    this.activateHotelBooking = activateHotelBooking;
    this.activateRecharge = activateRecharge;
    this.activateUpi = activateUpi;
    this.activateWalletTransfer = activateWalletTransfer;
    this.actualPriceAeps = actualPriceAeps;
    this.actualPriceBbps = actualPriceBbps;
    this.actualPriceDmt = actualPriceDmt;
    this.actualPriceFlightBooking = actualPriceFlightBooking;
    this.actualPriceHotelBooking = actualPriceHotelBooking;
    this.actualPriceRecharge = actualPriceRecharge;
    this.actualPriceUpi = actualPriceUpi;
    this.actualPriceWalletTransfer = actualPriceWalletTransfer;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
    this.imageProductsAeps = imageProductsAeps;
    this.imageProductsBbps = imageProductsBbps;
    this.imageProductsDmt = imageProductsDmt;
    this.imageProductsFlightBooking = imageProductsFlightBooking;
    this.imageProductsHotelBooking = imageProductsHotelBooking;
    this.imageProductsRecharge = imageProductsRecharge;
    this.imageProductsUpi = imageProductsUpi;
    this.imageProductsWalletTransfer = imageProductsWalletTransfer;
    this.infoAeps = infoAeps;
    this.infoBbps = infoBbps;
    this.infoDmt = infoDmt;
    this.infoFlightBooking = infoFlightBooking;
    this.infoHotelBooking = infoHotelBooking;
    this.infoRecharge = infoRecharge;
    this.infoUpi = infoUpi;
    this.infoWalletTransfer = infoWalletTransfer;
    this.productAeps = productAeps;
    this.productBbps = productBbps;
    this.productDmt = productDmt;
    this.productFlightBooking = productFlightBooking;
    this.productHotelBooking = productHotelBooking;
    this.productRecharge = productRecharge;
    this.productUpi = productUpi;
    this.productWalletTransfer = productWalletTransfer;
    this.sellPriceAeps = sellPriceAeps;
    this.sellPriceBbps = sellPriceBbps;
    this.sellPriceDmt = sellPriceDmt;
    this.sellPriceFlightBooking = sellPriceFlightBooking;
    this.sellPriceHotelBooking = sellPriceHotelBooking;
    this.sellPriceRecharge = sellPriceRecharge;
    this.sellPriceUpi = sellPriceUpi;
    this.sellPriceWalletTransfer = sellPriceWalletTransfer;
    this.toolbar = toolbar;
  }

  /**
   * Returns RelativeLayout rather than plain View, a covariant override of ViewBinding.getRoot.
   * Callers can then use layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, which suits a root that will go to setContentView. With no parent,
   * LayoutInflater creates no layout params from the XML root's layout_ attributes.
   */
  @NonNull
  public static ActivityPacakgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it supplies layout params for the inflated root even when attachToParent
   * is false. Precondition: attachToParent true with a null parent reaches parent.addView and
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPacakgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, whatever the caller asked. With true, LayoutInflater returns the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pacakge, parent, false);
    // Attaching is done by hand after inflation, so that root is the layout's own RelativeLayout
    // whether or not the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind. When attachToParent was true,
    // the view stays added to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of an inflated activity_pacakge layout,
   * whether from inflate or from a view the caller already has. Each lookup goes through
   * ViewBindings.findChildViewById on that root. Lookups run in the same order as the fields, so
   * when several IDs are absent, the error names the earliest. For example, if both info_dmt and
   * product_upi were missing, only info_dmt would be reported.
   */
  @NonNull
  public static ActivityPacakgeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the search and its
    // ID is reported below.
    int id;
    // Labeled block: any break missingId skips the return at its end and falls through to the
    // throw, with id still holding the ID that failed. The return inside the block is the only
    // successful exit.
    missingId: {
      // The id variable is set before each lookup rather than passing the constant directly, so it
      // always names the lookup in progress when a break happens.
      id = R.id.activate_aeps;
      Button activateAeps = ViewBindings.findChildViewById(rootView, id);
      if (activateAeps == null) {
        break missingId;
      }

      id = R.id.activate_bbps;
      Button activateBbps = ViewBindings.findChildViewById(rootView, id);
      if (activateBbps == null) {
        break missingId;
      }

      id = R.id.activate_dmt;
      Button activateDmt = ViewBindings.findChildViewById(rootView, id);
      if (activateDmt == null) {
        break missingId;
      }

      id = R.id.activate_flight_booking;
      Button activateFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (activateFlightBooking == null) {
        break missingId;
      }

      id = R.id.activate_hotel_booking;
      Button activateHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (activateHotelBooking == null) {
        break missingId;
      }

      id = R.id.activate_recharge;
      Button activateRecharge = ViewBindings.findChildViewById(rootView, id);
      if (activateRecharge == null) {
        break missingId;
      }

      id = R.id.activate_upi;
      Button activateUpi = ViewBindings.findChildViewById(rootView, id);
      if (activateUpi == null) {
        break missingId;
      }

      id = R.id.activate_wallet_transfer;
      Button activateWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (activateWalletTransfer == null) {
        break missingId;
      }

      // From here the two price groups are resolved, actual prices first and then, further down,
      // sell prices, each in the shared product order.
      id = R.id.actual_price_aeps;
      TextView actualPriceAeps = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceAeps == null) {
        break missingId;
      }

      id = R.id.actual_price_bbps;
      TextView actualPriceBbps = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceBbps == null) {
        break missingId;
      }

      id = R.id.actual_price_dmt;
      TextView actualPriceDmt = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceDmt == null) {
        break missingId;
      }

      id = R.id.actual_price_flight_booking;
      TextView actualPriceFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceFlightBooking == null) {
        break missingId;
      }

      id = R.id.actual_price_hotel_booking;
      TextView actualPriceHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceHotelBooking == null) {
        break missingId;
      }

      id = R.id.actual_price_recharge;
      TextView actualPriceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceRecharge == null) {
        break missingId;
      }

      id = R.id.actual_price_upi;
      TextView actualPriceUpi = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceUpi == null) {
        break missingId;
      }

      id = R.id.actual_price_wallet_transfer;
      TextView actualPriceWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceWalletTransfer == null) {
        break missingId;
      }

      // These four screen-level views are looked up in alphabetical position among the others, not
      // grouped with the toolbar, which comes last.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The product images are resolved next. Like every lookup here, a null result stops the
      // whole bind; nothing is optional.
      id = R.id.image_products_aeps;
      ImageView imageProductsAeps = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsAeps == null) {
        break missingId;
      }

      id = R.id.image_products_bbps;
      ImageView imageProductsBbps = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsBbps == null) {
        break missingId;
      }

      id = R.id.image_products_dmt;
      ImageView imageProductsDmt = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsDmt == null) {
        break missingId;
      }

      id = R.id.image_products_flight_booking;
      ImageView imageProductsFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsFlightBooking == null) {
        break missingId;
      }

      id = R.id.image_products_hotel_booking;
      ImageView imageProductsHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsHotelBooking == null) {
        break missingId;
      }

      id = R.id.image_products_recharge;
      ImageView imageProductsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsRecharge == null) {
        break missingId;
      }

      id = R.id.image_products_upi;
      ImageView imageProductsUpi = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsUpi == null) {
        break missingId;
      }

      id = R.id.image_products_wallet_transfer;
      ImageView imageProductsWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageProductsWalletTransfer == null) {
        break missingId;
      }

      // Info buttons follow, in the same eight-product order as the activate buttons at the top.
      id = R.id.info_aeps;
      Button infoAeps = ViewBindings.findChildViewById(rootView, id);
      if (infoAeps == null) {
        break missingId;
      }

      id = R.id.info_bbps;
      Button infoBbps = ViewBindings.findChildViewById(rootView, id);
      if (infoBbps == null) {
        break missingId;
      }

      id = R.id.info_dmt;
      Button infoDmt = ViewBindings.findChildViewById(rootView, id);
      if (infoDmt == null) {
        break missingId;
      }

      id = R.id.info_flight_booking;
      Button infoFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightBooking == null) {
        break missingId;
      }

      id = R.id.info_hotel_booking;
      Button infoHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (infoHotelBooking == null) {
        break missingId;
      }

      id = R.id.info_recharge;
      Button infoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (infoRecharge == null) {
        break missingId;
      }

      id = R.id.info_upi;
      Button infoUpi = ViewBindings.findChildViewById(rootView, id);
      if (infoUpi == null) {
        break missingId;
      }

      id = R.id.info_wallet_transfer;
      Button infoWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (infoWalletTransfer == null) {
        break missingId;
      }

      // Product texts are resolved next; each must exist under its product_ ID for bind to
      // succeed.
      id = R.id.product_aeps;
      TextView productAeps = ViewBindings.findChildViewById(rootView, id);
      if (productAeps == null) {
        break missingId;
      }

      id = R.id.product_bbps;
      TextView productBbps = ViewBindings.findChildViewById(rootView, id);
      if (productBbps == null) {
        break missingId;
      }

      id = R.id.product_dmt;
      TextView productDmt = ViewBindings.findChildViewById(rootView, id);
      if (productDmt == null) {
        break missingId;
      }

      id = R.id.product_flight_booking;
      TextView productFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (productFlightBooking == null) {
        break missingId;
      }

      id = R.id.product_hotel_booking;
      TextView productHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (productHotelBooking == null) {
        break missingId;
      }

      id = R.id.product_recharge;
      TextView productRecharge = ViewBindings.findChildViewById(rootView, id);
      if (productRecharge == null) {
        break missingId;
      }

      id = R.id.product_upi;
      TextView productUpi = ViewBindings.findChildViewById(rootView, id);
      if (productUpi == null) {
        break missingId;
      }

      id = R.id.product_wallet_transfer;
      TextView productWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (productWalletTransfer == null) {
        break missingId;
      }

      // Sell price texts are looked up after the product texts; a null here is reported with its
      // sell_price_ ID like any other.
      id = R.id.sell_price_aeps;
      TextView sellPriceAeps = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceAeps == null) {
        break missingId;
      }

      id = R.id.sell_price_bbps;
      TextView sellPriceBbps = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceBbps == null) {
        break missingId;
      }

      id = R.id.sell_price_dmt;
      TextView sellPriceDmt = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceDmt == null) {
        break missingId;
      }

      id = R.id.sell_price_flight_booking;
      TextView sellPriceFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceFlightBooking == null) {
        break missingId;
      }

      id = R.id.sell_price_hotel_booking;
      TextView sellPriceHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceHotelBooking == null) {
        break missingId;
      }

      id = R.id.sell_price_recharge;
      TextView sellPriceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceRecharge == null) {
        break missingId;
      }

      id = R.id.sell_price_upi;
      TextView sellPriceUpi = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceUpi == null) {
        break missingId;
      }

      id = R.id.sell_price_wallet_transfer;
      TextView sellPriceWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceWalletTransfer == null) {
        break missingId;
      }

      // The toolbar is the last of the 52 lookups. Reaching the constructor call below means every
      // one of them found a view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only now, after all lookups have succeeded.
      // A root of another type that happens to contain every ID would fail here with
      // ClassCastException, not with the missing-view error.
      return new ActivityPacakgeBinding((RelativeLayout) rootView, activateAeps, activateBbps,
          activateDmt, activateFlightBooking, activateHotelBooking, activateRecharge, activateUpi,
          activateWalletTransfer, actualPriceAeps, actualPriceBbps, actualPriceDmt,
          actualPriceFlightBooking, actualPriceHotelBooking, actualPriceRecharge, actualPriceUpi,
          actualPriceWalletTransfer, bottomAppBar, bottomNavigationView, fab, imageProductsAeps,
          imageProductsBbps, imageProductsDmt, imageProductsFlightBooking,
          imageProductsHotelBooking, imageProductsRecharge, imageProductsUpi,
          imageProductsWalletTransfer, infoAeps, infoBbps, infoDmt, infoFlightBooking,
          infoHotelBooking, infoRecharge, infoUpi, infoWalletTransfer, productAeps, productBbps,
          productDmt, productFlightBooking, productHotelBooking, productRecharge, productUpi,
          productWalletTransfer, sellPriceAeps, sellPriceBbps, sellPriceDmt,
          sellPriceFlightBooking, sellPriceHotelBooking, sellPriceRecharge, sellPriceUpi,
          sellPriceWalletTransfer, toolbar);
    }
    // Turns the numeric ID into its full resource name through the root's Resources, in the form
    // package:type/entry. An absent info_dmt would then read as com.services.pelsato:id/info_dmt
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a caller such as an activity's onCreate that does not
    // catch it will crash, with the message naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
