/*
 * Gives typed access to the root LinearLayout of the receive_payment_report_invocie_layout
 * resource, ten text views and a MaterialCardView. The inflate overloads create the view tree and
 * pass its root to bind, which resolves all eleven children in order and only then calls the
 * private constructor; if any is missing it throws NullPointerException naming that id. Callers
 * fill the text views through the public final fields and place the row through getRoot.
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

public final class ReceivePaymentReportInvocieLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a missing card is reported ahead of any missing text view.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtCheque;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPayment;

  /**
   * Parameters follow the same order as the lookups in bind, card first and then the text views
   * alphabetically; the call in bind must keep that order, since ten of the eleven share the
   * TextView type and a swap would still compile.
   */
  private ReceivePaymentReportInvocieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView txtAddress,
      @NonNull TextView txtBank, @NonNull TextView txtCheque, @NonNull TextView txtDate,
      @NonNull TextView txtDiscount, @NonNull TextView txtInvoiceNo, @NonNull TextView txtMobile,
      @NonNull TextView txtMode, @NonNull TextView txtName, @NonNull TextView txtPayment) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.txtAddress = txtAddress;
    this.txtBank = txtBank;
    this.txtCheque = txtCheque;
    this.txtDate = txtDate;
    this.txtDiscount = txtDiscount;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtMobile = txtMobile;
    this.txtMode = txtMode;
    this.txtName = txtName;
    this.txtPayment = txtPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivePaymentReportInvocieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivePaymentReportInvocieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind; passing parent still
    // gives it fitting layout parameters, and attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.receive_payment_report_invocie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivePaymentReportInvocieLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The label lets each failed lookup skip straight past the return to the throw with id still
    // naming the child that was not found.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtCheque;
      TextView txtCheque = ViewBindings.findChildViewById(rootView, id);
      if (txtCheque == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextView txtInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ReceivePaymentReportInvocieLayoutBinding((LinearLayout) rootView, materialCardView,
          txtAddress, txtBank, txtCheque, txtDate, txtDiscount, txtInvoiceNo, txtMobile, txtMode,
          txtName, txtPayment);
    }
    // For instance, if txtCheque is absent while the card, txtAddress and txtBank were found, id
    // is R.id.txtCheque and its package:id/txtCheque name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
