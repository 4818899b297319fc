/*
 * Binds the custom_autocomplete_item layout, a LinearLayout root with four required TextViews for
 * buy price, company, ID and name. inflate builds it and calls bind. bind looks up the four
 * TextViews by id in field order and either returns an instance with final references or throws
 * naming the first id not found.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class CustomAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewBuyPrice;

  @NonNull
  public final TextView textViewCompany;

  @NonNull
  public final TextView textViewID;

  @NonNull
  public final TextView textViewName;

  /**
   * Private; instances come only from bind, with all four views confirmed present.
   */
  private CustomAutocompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBuyPrice, @NonNull TextView textViewCompany,
      @NonNull TextView textViewID, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewBuyPrice = textViewBuyPrice;
    this.textViewCompany = textViewCompany;
    this.textViewID = textViewID;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; with attachToParent true it must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAutocompleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // textViewBuyPrice is checked first, so when it and any later view are missing the error
      // names textViewBuyPrice.
      id = R.id.textViewBuyPrice;
      TextView textViewBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyPrice == null) {
        break missingId;
      }

      id = R.id.textViewCompany;
      TextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.textViewID;
      TextView textViewID = ViewBindings.findChildViewById(rootView, id);
      if (textViewID == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds; a ViewGroup root of
      // another type throws ClassCastException here.
      return new CustomAutocompleteItemBinding((LinearLayout) rootView, textViewBuyPrice,
          textViewCompany, textViewID, textViewName);
    }
    // For a missing textViewID the message ends with "com.evrofen.pumpmanager:id/textViewID".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
