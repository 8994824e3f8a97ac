/*
 * Binds a layout whose root is a RelativeLayout holding one TextView, and exposes that TextView as
 * a field. Both inflate overloads build the view tree and pass it to bind. bind finds the child,
 * casts the root and builds the binding. bind can also wrap a view tree that was inflated
 * elsewhere.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class AutocompleteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoCompleteItem;

  private AutocompleteItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoCompleteItem) {
    this.rootView = rootView;
    this.autoCompleteItem = autoCompleteItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent. A non-null
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.autocomplete_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.autoCompleteItem;
      // If the child is absent, the break leaves the block with id still set. The ID is then
      // turned into its resource name for the exception message.
      TextView autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteItem == null) {
        break missingId;
      }

      return new AutocompleteItemLayoutBinding((RelativeLayout) rootView, autoCompleteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
