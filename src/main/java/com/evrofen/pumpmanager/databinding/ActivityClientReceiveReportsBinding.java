/*
 * Binds the activity_client_receive_reports layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up 13 child views by id in a fixed order. If one is missing,
 * bind throws and names the first missing view. On success, one instance with final fields holds
 * the list, the date and search views, the total labels and the root ConstraintLayout, which main
 * repeats.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class ActivityClientReceiveReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSearchAdvance;

  /**
   * Found by the id from_Date. Likewise toDate uses to_Date and listView uses list_view, so
   * missing-view messages show the underscored names.
   */
  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout layoutDateSearch;

  @NonNull
  public final TextView lblBalanceTotal;

  @NonNull
  public final TextView lblTotalInvoice;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ListView listView;

  /**
   * Filled by casting rootView in bind, not by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final EditText txtInvoiceSerach;

  /**
   * Private, so only bind creates instances, and bind checks every view before calling it.
   */
  private ActivityClientReceiveReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull ImageView btnSearch,
      @NonNull ImageView btnSearchAdvance, @NonNull TextView fromDate,
      @NonNull LinearLayout layoutDateSearch, @NonNull TextView lblBalanceTotal,
      @NonNull TextView lblTotalInvoice, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull ListView listView, @NonNull ConstraintLayout main, @NonNull TextView toDate,
      @NonNull EditText txtInvoiceSerach) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnSearch = btnSearch;
    this.btnSearchAdvance = btnSearchAdvance;
    this.fromDate = fromDate;
    this.layoutDateSearch = layoutDateSearch;
    this.lblBalanceTotal = lblBalanceTotal;
    this.lblTotalInvoice = lblTotalInvoice;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.listView = listView;
    this.main = main;
    this.toDate = toDate;
    this.txtInvoiceSerach = txtInvoiceSerach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientReceiveReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReceiveReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater. parent is still passed for layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_receive_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 13 ids. The first missing id in lookup order
   * is reported: with only list_view absent, the break leaves id as R.id.list_view.
   */
  @NonNull
  public static ActivityClientReceiveReportsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchAdvance;
      ImageView btnSearchAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAdvance == null) {
        break missingId;
      }

      id = R.id.from_Date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.layoutDateSearch;
      LinearLayout layoutDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSearch == null) {
        break missingId;
      }

      id = R.id.lblBalanceTotal;
      TextView lblBalanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblBalanceTotal == null) {
        break missingId;
      }

      id = R.id.lblTotalInvoice;
      TextView lblTotalInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalInvoice == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.to_Date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceSerach;
      EditText txtInvoiceSerach = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceSerach == null) {
        break missingId;
      }

      // The argument order must match the constructor: several neighbours share ImageView,
      // TextView or LinearLayout types, so a swap would compile but bind the wrong view.
      return new ActivityClientReceiveReportsBinding((ConstraintLayout) rootView, backButtonImgID,
          btnSearch, btnSearchAdvance, fromDate, layoutDateSearch, lblBalanceTotal, lblTotalInvoice,
          linearLayout, linearLayout4, linearLayout5, listView, main, toDate, txtInvoiceSerach);
    }
    // id still holds the first missing view's resource id, which getResourceName expands to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so a layout without these
    // ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
