/*
 * Gives typed access to the root LinearLayout of the ledger_details_layout resource, its four text
 * labels and a MaterialCardView. Inflating goes through inflate, which hands the fresh root to
 * bind; bind looks up the five children and builds the instance only when all are present,
 * otherwise throwing with the name of the first missing id.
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

public final class LedgerDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblInvoiceNo;

  /**
   * The same id name is used in other layouts, but the lookup searches only this root's
   * descendants, so there is no clash.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  private LedgerDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAmount,
      @NonNull TextView lblDate, @NonNull TextView lblDescription, @NonNull TextView lblInvoiceNo,
      @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.lblAmount = lblAmount;
    this.lblDate = lblDate;
    this.lblDescription = lblDescription;
    this.lblInvoiceNo = lblInvoiceNo;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedgerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedgerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; when attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ledger_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedgerDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookup order decides which id is reported when several children are absent; here lblAmount
    // is checked first.
    missingId: {
      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblInvoiceNo;
      TextView lblInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (lblInvoiceNo == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LedgerDetailsLayoutBinding((LinearLayout) rootView, lblAmount, lblDate,
          lblDescription, lblInvoiceNo, materialCardView);
    }
    // id holds the last id searched, e.g. R.id.lblDescription when that label alone is missing,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
