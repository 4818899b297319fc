/*
 * Gives typed access to the root LinearLayout of the sales_item_summary_report_layout resource and
 * five children: a nested LinearLayout, an androidx CardView and three text views. inflate passes
 * the new root to bind, which looks up each child by id and builds the instance only when all are
 * present.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class SalesItemSummaryReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id below the root, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * Typed as the androidx CardView, so the lookup result is cast to that class rather than to
   * MaterialCardView.
   */
  @NonNull
  public final CardView layoutRequestBlood;

  @NonNull
  public final TextView lblDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtQty;

  private SalesItemSummaryReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDetails, @NonNull CardView layoutRequestBlood,
      @NonNull TextView lblDetails, @NonNull TextView txtAmount, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.layoutDetails = layoutDetails;
    this.layoutRequestBlood = layoutRequestBlood;
    this.lblDetails = lblDetails;
    this.txtAmount = txtAmount;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesItemSummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesItemSummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false; adding it to parent is
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sales_item_summary_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesItemSummaryReportLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // layoutDetails is checked first, so it is the id reported when several children are missing.
    missingId: {
      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutRequestBlood;
      CardView layoutRequestBlood = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestBlood == null) {
        break missingId;
      }

      id = R.id.lblDetails;
      TextView lblDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblDetails == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout's root element to
      // be a LinearLayout.
      return new SalesItemSummaryReportLayoutBinding((LinearLayout) rootView, layoutDetails,
          layoutRequestBlood, lblDetails, txtAmount, txtQty);
    }
    // If txtQty alone is missing, the four earlier lookups pass, id is left at R.id.txtQty and the
    // message ends with its package:id/txtQty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
