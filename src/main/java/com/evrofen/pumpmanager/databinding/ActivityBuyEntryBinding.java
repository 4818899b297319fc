/*
 * Binds the buy-entry screen's layout to typed view references so callers can reach its views
 * without looking them up by id. Both inflate overloads inflate the layout and then hand its root
 * to bind. bind looks up 43 required descendants by id, in a fixed order, and stops at the first
 * one it cannot find. If all of them are present, it passes the views to the private constructor,
 * which stores them in public final fields. If one is absent, bind throws instead of returning a
 * partly filled binding, so every field of an instance that exists refers to a real view.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.pumpmanager.R;

/**
 * Final and created only through inflate or bind, so the layout's views can reach callers only
 * through this fixed set of references, with getRoot returning the top view for setContentView or
 * a parent container.
 */
public final class ActivityBuyEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as the public main field,
   * because bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnScanItems;

  @NonNull
  public final CheckBox chkPaid;

  @NonNull
  public final AutoCompleteTextView cmbClientName;

  @NonNull
  public final LinearLayout layoutAddItemEntrySection;

  @NonNull
  public final LinearLayout layoutAddItems;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutBilledItmes;

  @NonNull
  public final LinearLayout layoutForList;

  @NonNull
  public final LinearLayout layoutNewClient;

  @NonNull
  public final TextInputLayout layoutcheckNo;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblClientBalance;

  @NonNull
  public final TextView lblClientID;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblInvoiceNo;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout34;

  /**
   * Filled from the id list_view, not listView, so renaming either the field or the layout id does
   * not rename the other.
   */
  @NonNull
  public final ListView listView;

  /**
   * Not found by id: bind casts the root itself into this field, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ScrollView scrollView10;

  @NonNull
  public final Switch switchToggleSendMessage;

  @NonNull
  public final AutoCompleteTextView txtBank;

  @NonNull
  public final TextInputEditText txtCheckNo;

  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final EditText txtDiscountParcentage;

  @NonNull
  public final EditText txtDue;

  @NonNull
  public final EditText txtNetTotalAmount;

  @NonNull
  public final AutoCompleteTextView txtPayMode;

  @NonNull
  public final EditText txtPaymentAmount;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtSearchValueClientName;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final EditText txtTotalAmount;

  @NonNull
  public final EditText txtVatAmount;

  @NonNull
  public final EditText txtVatPar;

  /**
   * Typed as a plain View, so any widget class carrying the view3 id satisfies bind's check.
   */
  @NonNull
  public final View view3;

  /**
   * Private so that bind is the only caller; it stores each reference without checking it, relying
   * on bind to pass only views it has already found.
   */
  private ActivityBuyEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete, @NonNull TextView btnNew,
      @NonNull TextView btnSave, @NonNull ImageView btnScanItems, @NonNull CheckBox chkPaid,
      @NonNull AutoCompleteTextView cmbClientName, @NonNull LinearLayout layoutAddItemEntrySection,
      @NonNull LinearLayout layoutAddItems, @NonNull LinearLayout layoutAdmin,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutBilledItmes,
      @NonNull LinearLayout layoutForList, @NonNull LinearLayout layoutNewClient,
      @NonNull TextInputLayout layoutcheckNo, @NonNull TextView lblAddress,
      @NonNull TextView lblClientBalance, @NonNull TextView lblClientID, @NonNull TextView lblDate,
      @NonNull TextView lblInvoiceNo, @NonNull TextView lblMobile,
      @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout31,
      @NonNull LinearLayout linearLayout34, @NonNull ListView listView,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView materialCardView,
      @NonNull ScrollView scrollView10, @NonNull Switch switchToggleSendMessage,
      @NonNull AutoCompleteTextView txtBank, @NonNull TextInputEditText txtCheckNo,
      @NonNull EditText txtDiscount, @NonNull EditText txtDiscountParcentage,
      @NonNull EditText txtDue, @NonNull EditText txtNetTotalAmount,
      @NonNull AutoCompleteTextView txtPayMode, @NonNull EditText txtPaymentAmount,
      @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtSearchValueClientName,
      @NonNull TextView txtSelect, @NonNull EditText txtTotalAmount, @NonNull EditText txtVatAmount,
      @NonNull EditText txtVatPar, @NonNull View view3) {
    // Each argument goes to the field of the same name; the argument order must match the call in
    // bind, where views of the same type could be swapped without a compile error.
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.btnScanItems = btnScanItems;
    this.chkPaid = chkPaid;
    this.cmbClientName = cmbClientName;
    this.layoutAddItemEntrySection = layoutAddItemEntrySection;
    this.layoutAddItems = layoutAddItems;
    this.layoutAdmin = layoutAdmin;
    this.layoutBank = layoutBank;
    this.layoutBilledItmes = layoutBilledItmes;
    this.layoutForList = layoutForList;
    this.layoutNewClient = layoutNewClient;
    this.layoutcheckNo = layoutcheckNo;
    this.lblAddress = lblAddress;
    this.lblClientBalance = lblClientBalance;
    this.lblClientID = lblClientID;
    this.lblDate = lblDate;
    this.lblInvoiceNo = lblInvoiceNo;
    this.lblMobile = lblMobile;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout31 = linearLayout31;
    this.linearLayout34 = linearLayout34;
    this.listView = listView;
    this.main = main;
    this.materialCardView = materialCardView;
    this.scrollView10 = scrollView10;
    this.switchToggleSendMessage = switchToggleSendMessage;
    this.txtBank = txtBank;
    this.txtCheckNo = txtCheckNo;
    this.txtDiscount = txtDiscount;
    this.txtDiscountParcentage = txtDiscountParcentage;
    this.txtDue = txtDue;
    this.txtNetTotalAmount = txtNetTotalAmount;
    this.txtPayMode = txtPayMode;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtRemarks = txtRemarks;
    this.txtSearchValueClientName = txtSearchValueClientName;
    this.txtSelect = txtSelect;
    this.txtTotalAmount = txtTotalAmount;
    this.txtVatAmount = txtVatAmount;
    this.txtVatPar = txtVatPar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, never a new lookup, so repeated calls return the
    // same view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which suits an activity that passes getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityBuyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityBuyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params from
    // the parent but leaves the root detached, so the inflater's return value is always the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_buy_entry, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout; with
    // attachToParent false the caller must add the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout makes bind throw here, so inflate either
    // returns a complete binding or fails.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, such as by an adapter or fragment; rootView must be a
   * ConstraintLayout containing every required id among its descendants.
   */
  @NonNull
  public static ActivityBuyEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    // Each step sets id before the lookup so that, when the break fires, the code after the block
    // can name exactly the view that failed.
    missingId: {
      // findChildViewById is generic, so a view found with this id but of a class that is not an
      // ImageView fails with a ClassCastException at this assignment rather than with the
      // missing-view message below.
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        // Leaves the block at once, skipping every later lookup and the constructor call.
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNew;
      TextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScanItems;
      ImageView btnScanItems = ViewBindings.findChildViewById(rootView, id);
      if (btnScanItems == null) {
        break missingId;
      }

      id = R.id.chkPaid;
      CheckBox chkPaid = ViewBindings.findChildViewById(rootView, id);
      if (chkPaid == null) {
        break missingId;
      }

      id = R.id.cmbClientName;
      AutoCompleteTextView cmbClientName = ViewBindings.findChildViewById(rootView, id);
      if (cmbClientName == null) {
        break missingId;
      }

      id = R.id.layoutAddItemEntrySection;
      LinearLayout layoutAddItemEntrySection = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddItemEntrySection == null) {
        break missingId;
      }

      id = R.id.layoutAddItems;
      LinearLayout layoutAddItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddItems == null) {
        break missingId;
      }

      id = R.id.layoutAdmin;
      LinearLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdmin == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layoutBilledItmes;
      LinearLayout layoutBilledItmes = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilledItmes == null) {
        break missingId;
      }

      id = R.id.layoutForList;
      LinearLayout layoutForList = ViewBindings.findChildViewById(rootView, id);
      if (layoutForList == null) {
        break missingId;
      }

      id = R.id.layoutNewClient;
      LinearLayout layoutNewClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewClient == null) {
        break missingId;
      }

      id = R.id.layoutcheckNo;
      TextInputLayout layoutcheckNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutcheckNo == null) {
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

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblInvoiceNo;
      TextView lblInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (lblInvoiceNo == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout31 == null) {
        break missingId;
      }

      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }

      // The layout id is list_view; a missing list therefore reports the name list_view, not
      // listView.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException even if later views are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported: if, say, both materialCardView and
      // txtDue are missing, only materialCardView is named, because its check comes first.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.scrollView10;
      ScrollView scrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView10 == null) {
        break missingId;
      }

      id = R.id.switchToggleSendMessage;
      Switch switchToggleSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSendMessage == null) {
        break missingId;
      }

      id = R.id.txtBank;
      AutoCompleteTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtCheckNo;
      TextInputEditText txtCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckNo == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      EditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountParcentage;
      EditText txtDiscountParcentage = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountParcentage == null) {
        break missingId;
      }

      id = R.id.txtDue;
      EditText txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txtNetTotalAmount;
      EditText txtNetTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtPayMode;
      AutoCompleteTextView txtPayMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMode == null) {
        break missingId;
      }

      id = R.id.txtPaymentAmount;
      EditText txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtSearchValueClientName;
      TextInputEditText txtSearchValueClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValueClientName == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      EditText txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtVatAmount;
      EditText txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      id = R.id.txtVatPar;
      EditText txtVatPar = ViewBindings.findChildViewById(rootView, id);
      if (txtVatPar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all 43 id-based views plus the root are in hand.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null;
      // rootView is cast again because the constructor's first parameter takes a ConstraintLayout.
      return new ActivityBuyEntryBinding((ConstraintLayout) rootView, backButtonImgID, btnDelete,
          btnNew, btnSave, btnScanItems, chkPaid, cmbClientName, layoutAddItemEntrySection,
          layoutAddItems, layoutAdmin, layoutBank, layoutBilledItmes, layoutForList,
          layoutNewClient, layoutcheckNo, lblAddress, lblClientBalance, lblClientID, lblDate,
          lblInvoiceNo, lblMobile, lblTutorialLink, linearLayout31, linearLayout34, listView, main,
          materialCardView, scrollView10, switchToggleSendMessage, txtBank, txtCheckNo, txtDiscount,
          txtDiscountParcentage, txtDue, txtNetTotalAmount, txtPayMode, txtPaymentAmount, txtRemarks,
          txtSearchValueClientName, txtSelect, txtTotalAmount, txtVatAmount, txtVatPar, view3);
    }
    // Reports the full resource name, for example "com.evrofen.pumpmanager:id/btnDelete", so the
    // message names the first view that was absent. Only that one is reported, even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a custom type; callers of inflate and bind see this as
    // the only failure for an absent view, while a wrongly typed view or root fails earlier with a
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
