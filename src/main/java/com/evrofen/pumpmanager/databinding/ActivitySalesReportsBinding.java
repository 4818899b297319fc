/*
 * Holds references to the views of the activity_sales_reports layout so the activity can reach its
 * date fields, search controls, client labels, totals and list without repeated lookups. A caller
 * gets an instance either through inflate, which builds the layout and passes its root to bind, or
 * by calling bind on a view it already has. bind resolves every child by resource id and is the
 * only caller of the private constructor, so a binding either holds every view or is never
 * created.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

/**
 * Each instance is tied to one view tree: the fields point into the tree that bind received, so a
 * different tree needs a new inflate or bind.
 */
public final class ActivitySalesReportsBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSearchAdvance;

  @NonNull
  public final AutoCompleteTextView cmbClientName;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout layoutDateSearch;

  @NonNull
  public final LinearLayout layoutSearchCritera;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblClientBalance;

  @NonNull
  public final TextView lblClientID;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblTotalInvoice;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ListView listView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for it;
   * either reference may be used.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton rdbDetails;

  @NonNull
  public final RadioButton rdbItem;

  @NonNull
  public final RadioButton rdbSearch;

  @NonNull
  public final RadioButton rdbUserSummary;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView txtDiscountTotal;

  @NonNull
  public final TextView txtDueTotal;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final EditText txtInvoiceSerach;

  @NonNull
  public final TextView txtPaymentTotal;

  @NonNull
  public final TextInputEditText txtSearchValueClientName;

  private ActivitySalesReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull ImageView btnSearch,
      @NonNull ImageView btnSearchAdvance, @NonNull AutoCompleteTextView cmbClientName,
      @NonNull TextView fromDate, @NonNull LinearLayout layoutDateSearch,
      @NonNull LinearLayout layoutSearchCritera, @NonNull TextView lblAddress,
      @NonNull TextView lblClientBalance, @NonNull TextView lblClientID, @NonNull TextView lblMobile,
      @NonNull TextView lblTotalInvoice, @NonNull LinearLayout lblTutorialLink,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ListView listView,
      @NonNull ConstraintLayout main, @NonNull RadioButton rdbDetails, @NonNull RadioButton rdbItem,
      @NonNull RadioButton rdbSearch, @NonNull RadioButton rdbUserSummary, @NonNull TextView toDate,
      @NonNull TextView txtDiscountTotal, @NonNull TextView txtDueTotal,
      @NonNull TextView txtGrandTotal, @NonNull EditText txtInvoiceSerach,
      @NonNull TextView txtPaymentTotal, @NonNull TextInputEditText txtSearchValueClientName) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnSearch = btnSearch;
    this.btnSearchAdvance = btnSearchAdvance;
    this.cmbClientName = cmbClientName;
    this.fromDate = fromDate;
    this.layoutDateSearch = layoutDateSearch;
    this.layoutSearchCritera = layoutSearchCritera;
    this.lblAddress = lblAddress;
    this.lblClientBalance = lblClientBalance;
    this.lblClientID = lblClientID;
    this.lblMobile = lblMobile;
    this.lblTotalInvoice = lblTotalInvoice;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.listView = listView;
    this.main = main;
    this.rdbDetails = rdbDetails;
    this.rdbItem = rdbItem;
    this.rdbSearch = rdbSearch;
    this.rdbUserSummary = rdbUserSummary;
    this.toDate = toDate;
    this.txtDiscountTotal = txtDiscountTotal;
    this.txtDueTotal = txtDueTotal;
    this.txtGrandTotal = txtGrandTotal;
    this.txtInvoiceSerach = txtInvoiceSerach;
    this.txtPaymentTotal = txtPaymentTotal;
    this.txtSearchValueClientName = txtSearchValueClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the top of the tree whose descendants fill the
    // public fields.
    return rootView;
  }

  @NonNull
  public static ActivitySalesReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element produce no LayoutParams;
    // whoever adds the returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because with true
    // LayoutInflater would return the parent rather than the layout root that bind needs; parent
    // here only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sales_reports, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; after a break it still names the view
    // that was not found, and the error path reads it.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block, while a
    // complete run returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // id is assigned before each lookup so the error path reports the right view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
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

      id = R.id.cmbClientName;
      AutoCompleteTextView cmbClientName = ViewBindings.findChildViewById(rootView, id);
      if (cmbClientName == null) {
        break missingId;
      }

      // The layout id from_Date is bound to the field fromDate; to_Date and list_view below follow
      // the same mapping, so renaming an id in the layout changes these R.id references.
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

      id = R.id.layoutSearchCritera;
      LinearLayout layoutSearchCritera = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCritera == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblClientBalance;
      TextView lblClientBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblClientBalance == null) {
        break missingId;
      }

      id = R.id.lblClientID;
      TextView lblClientID = ViewBindings.findChildViewById(rootView, id);
      if (lblClientID == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lblTotalInvoice;
      TextView lblTotalInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalInvoice == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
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

      // The root is cast rather than looked up, so main is rootView itself; a root of another type
      // makes this cast throw ClassCastException instead of reaching the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rdbDetails;
      RadioButton rdbDetails = ViewBindings.findChildViewById(rootView, id);
      if (rdbDetails == null) {
        break missingId;
      }

      id = R.id.rdbItem;
      RadioButton rdbItem = ViewBindings.findChildViewById(rootView, id);
      if (rdbItem == null) {
        break missingId;
      }

      id = R.id.rdbSearch;
      RadioButton rdbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rdbSearch == null) {
        break missingId;
      }

      id = R.id.rdbUserSummary;
      RadioButton rdbUserSummary = ViewBindings.findChildViewById(rootView, id);
      if (rdbUserSummary == null) {
        break missingId;
      }

      id = R.id.to_Date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.txtDiscountTotal;
      TextView txtDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountTotal == null) {
        break missingId;
      }

      id = R.id.txtDueTotal;
      TextView txtDueTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtDueTotal == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtInvoiceSerach;
      EditText txtInvoiceSerach = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceSerach == null) {
        break missingId;
      }

      id = R.id.txtPaymentTotal;
      TextView txtPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTotal == null) {
        break missingId;
      }

      id = R.id.txtSearchValueClientName;
      TextInputEditText txtSearchValueClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValueClientName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the root
      // parameter, so rootView and main end up as the same object.
      return new ActivitySalesReportsBinding((ConstraintLayout) rootView, backButtonImgID, btnSearch,
          btnSearchAdvance, cmbClientName, fromDate, layoutDateSearch, layoutSearchCritera,
          lblAddress, lblClientBalance, lblClientID, lblMobile, lblTotalInvoice, lblTutorialLink,
          linearLayout, linearLayout4, linearLayout5, listView, main, rdbDetails, rdbItem, rdbSearch,
          rdbUserSummary, toDate, txtDiscountTotal, txtDueTotal, txtGrandTotal, txtInvoiceSerach,
          txtPaymentTotal, txtSearchValueClientName);
    }
    // Runs only after a break. getResourceName turns the failed id into its full package:id/entry
    // name; for example, a layout lacking lblMobile gives a message ending in :id/lblMobile.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
