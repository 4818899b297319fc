/*
 * Binds the stock_item_layout view tree to typed fields for an item's code, name and stock
 * quantity plus the card that holds them. inflate builds the tree and hands it to bind. bind
 * requires all four children and throws on the first one it cannot find by id; getRoot returns the
 * outer LinearLayout.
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

public final class StockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblStockQty;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Reached only through bind, so every view passed in is non-null.
   */
  private StockItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lblItemCode,
      @NonNull TextView lblItemName, @NonNull TextView lblStockQty,
      @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.lblItemCode = lblItemCode;
    this.lblItemName = lblItemName;
    this.lblStockQty = lblStockQty;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root parent-specific layout
    // params, but still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.stock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemLayoutBinding bind(@NonNull View rootView) {
    // Left holding the id of the view that failed, which the code after the block reports.
    int id;
    // Views are checked in declaration order, and the first null lookup jumps past the return
    // straight to the exception.
    missingId: {
      id = R.id.lblItemCode;
      TextView lblItemCode = ViewBindings.findChildViewById(rootView, id);
      if (lblItemCode == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblStockQty;
      TextView lblStockQty = ViewBindings.findChildViewById(rootView, id);
      if (lblStockQty == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new StockItemLayoutBinding((LinearLayout) rootView, lblItemCode, lblItemName,
          lblStockQty, materialCardView);
    }
    // Reports the failing id as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
