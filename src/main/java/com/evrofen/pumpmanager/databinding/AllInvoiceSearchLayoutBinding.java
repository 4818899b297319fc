/*
 * Binds the all_invoice_search_layout layout, a LinearLayout root with five required TextViews for
 * amount, name, date, invoice number and payment mode. Either inflate path creates the view and
 * ends in bind. bind finds each TextView by id in field order and either returns an instance with
 * final references or throws for the first missing id.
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

public final class AllInvoiceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtinvoiceNo;

  /**
   * Bound to R.id.txtpayMode; the lowercase p is part of the id.
   */
  @NonNull
  public final TextView txtpayMode;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private AllInvoiceSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmount,
      @NonNull TextView txtName, @NonNull TextView txtdate, @NonNull TextView txtinvoiceNo,
      @NonNull TextView txtpayMode) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtdate = txtdate;
    this.txtinvoiceNo = txtinvoiceNo;
    this.txtpayMode = txtpayMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllInvoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllInvoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; adding happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.all_invoice_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllInvoiceSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If txtAmount is absent, id still holds R.id.txtAmount when the block is left, and that
      // name goes into the error.
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      id = R.id.txtpayMode;
      TextView txtpayMode = ViewBindings.findChildViewById(rootView, id);
      if (txtpayMode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups; a root of a different type
      // throws ClassCastException at this point.
      return new AllInvoiceSearchLayoutBinding((LinearLayout) rootView, txtAmount, txtName, txtdate,
          txtinvoiceNo, txtpayMode);
    }
    // For a missing txtpayMode the message ends with "com.evrofen.pumpmanager:id/txtpayMode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
