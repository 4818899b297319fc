/*
 * Gives typed access to the root LinearLayout and nine children of the invoice_details_grid_layout
 * resource, so callers can fill them without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, which resolves every child by id before calling the private
 * constructor; bind also works on a view inflated elsewhere. An instance exists only when all nine
 * children were found, because any missing one raises NullPointerException instead.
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

public final class InvoiceDetailsGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblIMEI;

  @NonNull
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblQty;

  @NonNull
  public final TextView lblUnit;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemSubTotal;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private InvoiceDetailsGridLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lblIMEI,
      @NonNull TextView lblItemCode, @NonNull TextView lblPrice, @NonNull TextView lblQty,
      @NonNull TextView lblUnit, @NonNull MaterialCardView materialCardView,
      @NonNull TextView txtAmount, @NonNull TextView txtItemName,
      @NonNull TextView txtItemSubTotal) {
    this.rootView = rootView;
    this.lblIMEI = lblIMEI;
    this.lblItemCode = lblItemCode;
    this.lblPrice = lblPrice;
    this.lblQty = lblQty;
    this.lblUnit = lblUnit;
    this.materialCardView = materialCardView;
    this.txtAmount = txtAmount;
    this.txtItemName = txtItemName;
    this.txtItemSubTotal = txtItemSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the layout's root element have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while the
    // parent still supplies matching layout parameters; attaching happens by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_details_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailsGridLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The id local always holds the id being searched, so after a break it still names the child
    // that was not found.
    missingId: {
      id = R.id.lblIMEI;
      TextView lblIMEI = ViewBindings.findChildViewById(rootView, id);
      if (lblIMEI == null) {
        break missingId;
      }

      id = R.id.lblItemCode;
      TextView lblItemCode = ViewBindings.findChildViewById(rootView, id);
      if (lblItemCode == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblQty;
      TextView lblQty = ViewBindings.findChildViewById(rootView, id);
      if (lblQty == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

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

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtItemSubTotal;
      TextView txtItemSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemSubTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new InvoiceDetailsGridLayoutBinding((LinearLayout) rootView, lblIMEI, lblItemCode,
          lblPrice, lblQty, lblUnit, materialCardView, txtAmount, txtItemName, txtItemSubTotal);
    }
    // For example, if lblQty is absent, id still equals R.id.lblQty and getResourceName returns a
    // name of the form package:id/lblQty, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
