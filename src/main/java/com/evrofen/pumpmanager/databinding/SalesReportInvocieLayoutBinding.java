/*
 * Binds the views of the sales_report_invocie_layout layout to typed fields, so callers can set an
 * invoice's name, contact, date and amount text without looking views up themselves. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up all eleven required children by
 * id and builds the instance only when every one is found; otherwise it throws, naming the first
 * id it could not find. The fields are final, so a binding always refers to the same views it was
 * built with.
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

public final class SalesReportInvocieLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNetTotal;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private SalesReportInvocieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView txtAddress,
      @NonNull TextView txtDate, @NonNull TextView txtDiscount, @NonNull TextView txtDue,
      @NonNull TextView txtInvoiceNo, @NonNull TextView txtMobile, @NonNull TextView txtName,
      @NonNull TextView txtNetTotal, @NonNull TextView txtPayment,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.txtAddress = txtAddress;
    this.txtDate = txtDate;
    this.txtDiscount = txtDiscount;
    this.txtDue = txtDue;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtNetTotal = txtNetTotal;
    this.txtPayment = txtPayment;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesReportInvocieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root's layout_ attributes
    // against, so the caller must supply layout params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesReportInvocieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params for that parent type, but attaching
    // stays false here; with true, inflate would return the parent instead of the layout's root
    // and bind would search the wrong view. Attaching is done by addView below only when
    // requested.
    View root = inflater.inflate(R.layout.sales_report_invocie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesReportInvocieLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it set to that
    // id so the exception can name it.
    int id;
    // Lookups run in the order below, and the first null exits the labeled block, so no later view
    // is searched. For example, if txtDate is absent, id is R.id.txtDate when control reaches the
    // throw.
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

      id = R.id.txtDue;
      TextView txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNetTotal;
      TextView txtNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNetTotal == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new SalesReportInvocieLayoutBinding((LinearLayout) rootView, materialCardView,
          txtAddress, txtDate, txtDiscount, txtDue, txtInvoiceNo, txtMobile, txtName, txtNetTotal,
          txtPayment, txtTotalAmount);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
