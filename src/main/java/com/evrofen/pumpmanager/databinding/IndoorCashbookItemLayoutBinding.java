/*
 * Binds the indoor_cashbook_item_layout layout, a LinearLayout root with a required
 * MaterialCardView and amount and description TextViews. inflate builds the layout and passes its
 * root to bind, which looks up the card and then the two TextViews. bind returns an instance or
 * throws naming the first absent id.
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

import com.google.android.material.card.MaterialCardView;
import com.evrofen.pumpmanager.R;

public final class IndoorCashbookItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material Components card; findChildViewById infers this type, so a view with this
   * id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDescription;

  private IndoorCashbookItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView txtAmount,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorCashbookItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoorCashbookItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so only layout parameters come from parent; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.indoor_cashbook_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorCashbookItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is checked before the TextViews, so a layout missing both it and txtAmount
      // reports materialCardView.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other ViewGroup roots pass the lookups and fail
      // here with ClassCastException.
      return new IndoorCashbookItemLayoutBinding((LinearLayout) rootView, materialCardView,
          txtAmount, txtDescription);
    }
    // For a missing txtDescription the message reads "Missing required view with ID:
    // com.evrofen.pumpmanager:id/txtDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
