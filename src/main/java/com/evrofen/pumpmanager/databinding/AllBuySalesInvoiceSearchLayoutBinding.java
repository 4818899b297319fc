/*
 * Binds the all_buy_sales_invoice_search_layout layout: a LinearLayout root holding five required
 * TextViews for cash, name, total amount, date and invoice number. inflate builds the layout and
 * hands its root to bind. bind looks up each TextView by id in field order and either returns an
 * instance with final references or throws naming the first id it cannot find.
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

public final class AllBuySalesInvoiceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCash;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Field and layout id are both txtdate with a lowercase d, unlike txtTotalAmount; the layout id
   * must match this spelling exactly.
   */
  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtinvoiceNo;

  /**
   * Private constructor: instances come only from bind, once all five TextViews are found.
   */
  private AllBuySalesInvoiceSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCash, @NonNull TextView txtName, @NonNull TextView txtTotalAmount,
      @NonNull TextView txtdate, @NonNull TextView txtinvoiceNo) {
    this.rootView = rootView;
    this.txtCash = txtCash;
    this.txtName = txtName;
    this.txtTotalAmount = txtTotalAmount;
    this.txtdate = txtdate;
    this.txtinvoiceNo = txtinvoiceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBuySalesInvoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBuySalesInvoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only lends layout parameters; the root is added below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.all_buy_sales_invoice_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBuySalesInvoiceSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order; a layout missing both txtCash and txtName reports txtCash.
      id = R.id.txtCash;
      TextView txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtinvoiceNo;
      TextView txtinvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtinvoiceNo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other ViewGroup would have passed the lookups
      // and fails here with ClassCastException.
      return new AllBuySalesInvoiceSearchLayoutBinding((LinearLayout) rootView, txtCash, txtName,
          txtTotalAmount, txtdate, txtinvoiceNo);
    }
    // For a missing txtdate the message reads "Missing required view with ID:
    // com.evrofen.pumpmanager:id/txtdate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
