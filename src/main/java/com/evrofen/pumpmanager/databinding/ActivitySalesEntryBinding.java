/*
 * Gives typed access to the views of the activity_sales_entry layout, so callers reach each widget
 * through a final field instead of repeated lookups and casts. Both inflate methods end in bind,
 * and bind can also be handed a root that is already inflated. bind looks up every required child
 * by id in a fixed order and builds an instance through the private constructor only when all of
 * them are found. The first id with no view stops the lookups and is reported by resource name in
 * a NullPointerException, and the root must be a ConstraintLayout, which backs both getRoot and
 * the main field.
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
import android.widget.RadioButton;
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
 * Every reference is final and set once in the constructor, so an instance stays tied to the one
 * view hierarchy it was bound to; a re-inflated or replaced layout needs a fresh instance from
 * bind or inflate.
 */
public final class ActivitySalesEntryBinding implements ViewBinding {
  /**
   * Same object as the main field, since bind passes the cast root for both; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as TextView, not Button, so only TextView and View methods are available on it without a
   * cast; btnSave is typed the same way.
   */
  @NonNull
  public final TextView btnNew;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnScanItems;

  @NonNull
  public final ImageView btnShare;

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
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCash;

  @NonNull
  public final LinearLayout layoutClientReceive;

  @NonNull
  public final LinearLayout layoutForList;

  @NonNull
  public final LinearLayout layoutNewClient;

  @NonNull
  public final LinearLayout layoutSalesReturn;

  /**
   * Typed as TextInputLayout rather than as an edit field, so text entry calls belong on the
   * TextInputEditText fields, not on this one.
   */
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
  public final TextView lblNumberofItem;

  @NonNull
  public final TextView lblTotalQty;

  /**
   * Typed as LinearLayout, so setText and other TextView calls are not available on it despite the
   * prefix it shares with the label fields.
   */
  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout53;

  @NonNull
  public final LinearLayout linearLayout54;

  @NonNull
  public final ListView listView;

  /**
   * Refers to the root view itself, not to a child found by id, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * The three radio buttons are separate fields and no RadioGroup is bound, so code reading the
   * checked choice has to query each button or reach a group some other way.
   */
  @NonNull
  public final RadioButton rdbBoth;

  @NonNull
  public final RadioButton rdbCard;

  @NonNull
  public final RadioButton rdbCash;

  @NonNull
  public final ScrollView scrollView20;

  /**
   * Declared as the framework android.widget.Switch class, so a switch of another class under this
   * id would make the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final Switch switchToggleSendMessage;

  @NonNull
  public final EditText txtAutoDiscount;

  @NonNull
  public final AutoCompleteTextView txtBank;

  @NonNull
  public final TextInputEditText txtBankCharge;

  @NonNull
  public final EditText txtCardAmount;

  /**
   * Typed as TextView, unlike the EditText amount fields around it, so getText returns a
   * CharSequence rather than an Editable; txtNetReceive is typed the same way.
   */
  @NonNull
  public final TextView txtChanage;

  @NonNull
  public final TextInputEditText txtCheckNo;

  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final EditText txtDiscountParcentage;

  @NonNull
  public final EditText txtDue;

  @NonNull
  public final TextInputEditText txtMachineName;

  @NonNull
  public final TextInputEditText txtMechineID;

  @NonNull
  public final TextView txtNetReceive;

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
  public final EditText txtTotalDiscount;

  @NonNull
  public final EditText txtVatAmount;

  @NonNull
  public final EditText txtVatPar;

  @NonNull
  public final TextInputEditText txtVechileNo;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id and no cast can fail
   * for it.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which passes the found views positionally. Many
   * neighbouring parameters share a type, such as the run of LinearLayout arguments from
   * layoutAddItemEntrySection to layoutSalesReturn, so swapping two of them would still compile
   * and bind each field to the other's view. Any added view needs a parameter, field and argument
   * in matching positions.
   */
  private ActivitySalesEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete, @NonNull TextView btnNew,
      @NonNull ImageView btnPrint, @NonNull TextView btnSave, @NonNull ImageView btnScanItems,
      @NonNull ImageView btnShare, @NonNull CheckBox chkPaid,
      @NonNull AutoCompleteTextView cmbClientName, @NonNull LinearLayout layoutAddItemEntrySection,
      @NonNull LinearLayout layoutAddItems, @NonNull LinearLayout layoutAdmin,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutBilledItmes,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCash,
      @NonNull LinearLayout layoutClientReceive, @NonNull LinearLayout layoutForList,
      @NonNull LinearLayout layoutNewClient, @NonNull LinearLayout layoutSalesReturn,
      @NonNull TextInputLayout layoutcheckNo, @NonNull TextView lblAddress,
      @NonNull TextView lblClientBalance, @NonNull TextView lblClientID, @NonNull TextView lblDate,
      @NonNull TextView lblInvoiceNo, @NonNull TextView lblMobile,
      @NonNull TextView lblNumberofItem, @NonNull TextView lblTotalQty,
      @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout53,
      @NonNull LinearLayout linearLayout54, @NonNull ListView listView,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView materialCardView,
      @NonNull RadioButton rdbBoth, @NonNull RadioButton rdbCard, @NonNull RadioButton rdbCash,
      @NonNull ScrollView scrollView20, @NonNull Switch switchToggleSendMessage,
      @NonNull EditText txtAutoDiscount, @NonNull AutoCompleteTextView txtBank,
      @NonNull TextInputEditText txtBankCharge, @NonNull EditText txtCardAmount,
      @NonNull TextView txtChanage, @NonNull TextInputEditText txtCheckNo,
      @NonNull EditText txtDiscount, @NonNull EditText txtDiscountParcentage,
      @NonNull EditText txtDue, @NonNull TextInputEditText txtMachineName,
      @NonNull TextInputEditText txtMechineID, @NonNull TextView txtNetReceive,
      @NonNull EditText txtNetTotalAmount, @NonNull AutoCompleteTextView txtPayMode,
      @NonNull EditText txtPaymentAmount, @NonNull TextInputEditText txtRemarks,
      @NonNull TextInputEditText txtSearchValueClientName, @NonNull TextView txtSelect,
      @NonNull EditText txtTotalAmount, @NonNull EditText txtTotalDiscount,
      @NonNull EditText txtVatAmount, @NonNull EditText txtVatPar,
      @NonNull TextInputEditText txtVechileNo, @NonNull View view3) {
    // Assignments only; no view is checked here, because bind has already rejected any missing
    // view before this constructor can run.
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnScanItems = btnScanItems;
    this.btnShare = btnShare;
    this.chkPaid = chkPaid;
    this.cmbClientName = cmbClientName;
    this.layoutAddItemEntrySection = layoutAddItemEntrySection;
    this.layoutAddItems = layoutAddItems;
    this.layoutAdmin = layoutAdmin;
    this.layoutBank = layoutBank;
    this.layoutBilledItmes = layoutBilledItmes;
    this.layoutCard = layoutCard;
    this.layoutCash = layoutCash;
    this.layoutClientReceive = layoutClientReceive;
    this.layoutForList = layoutForList;
    this.layoutNewClient = layoutNewClient;
    this.layoutSalesReturn = layoutSalesReturn;
    this.layoutcheckNo = layoutcheckNo;
    this.lblAddress = lblAddress;
    this.lblClientBalance = lblClientBalance;
    this.lblClientID = lblClientID;
    this.lblDate = lblDate;
    this.lblInvoiceNo = lblInvoiceNo;
    this.lblMobile = lblMobile;
    this.lblNumberofItem = lblNumberofItem;
    this.lblTotalQty = lblTotalQty;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout53 = linearLayout53;
    this.linearLayout54 = linearLayout54;
    this.listView = listView;
    this.main = main;
    this.materialCardView = materialCardView;
    this.rdbBoth = rdbBoth;
    this.rdbCard = rdbCard;
    this.rdbCash = rdbCash;
    this.scrollView20 = scrollView20;
    this.switchToggleSendMessage = switchToggleSendMessage;
    this.txtAutoDiscount = txtAutoDiscount;
    this.txtBank = txtBank;
    this.txtBankCharge = txtBankCharge;
    this.txtCardAmount = txtCardAmount;
    this.txtChanage = txtChanage;
    this.txtCheckNo = txtCheckNo;
    this.txtDiscount = txtDiscount;
    this.txtDiscountParcentage = txtDiscountParcentage;
    this.txtDue = txtDue;
    this.txtMachineName = txtMachineName;
    this.txtMechineID = txtMechineID;
    this.txtNetReceive = txtNetReceive;
    this.txtNetTotalAmount = txtNetTotalAmount;
    this.txtPayMode = txtPayMode;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtRemarks = txtRemarks;
    this.txtSearchValueClientName = txtSearchValueClientName;
    this.txtSelect = txtSelect;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalDiscount = txtTotalDiscount;
    this.txtVatAmount = txtVatAmount;
    this.txtVatPar = txtVatPar;
    this.txtVechileNo = txtVechileNo;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout, so callers get the layout
    // type without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivitySalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent: passing null and false means no layout
    // parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, so the returned view is
    // the layout's own root rather than the parent; at this step the parent, when given, only
    // supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_sales_entry, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here;
      // the view is attached before bind runs, so a failed lookup in bind leaves it already added
      // to the parent.
      parent.addView(root);
    }
    // Inflation and binding share one path, so inflate fails in exactly the way bind does when the
    // layout lacks a required id.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the descendants of rootView
   * and returns null when none has the id, and each result is checked before the next lookup
   * starts. The method's type parameter is inferred from each local, so a view of the wrong class
   * under an id fails with a ClassCastException at that assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public static ActivitySalesEntryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed check breaks out of it, skipping the return at its end, so
    // reaching the code after the block means a lookup found nothing and id still holds that
    // lookup's id.
    missingId: {
      // Lookups run in this order and the first null ends them, so when several ids are missing
      // only the earliest is reported; for example, if both btnDelete and txtDue are absent, the
      // message names btnDelete.
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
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

      id = R.id.btnPrint;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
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

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCash;
      LinearLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
        break missingId;
      }

      id = R.id.layoutClientReceive;
      LinearLayout layoutClientReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutClientReceive == null) {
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

      id = R.id.layoutSalesReturn;
      LinearLayout layoutSalesReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesReturn == null) {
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

      id = R.id.lblNumberofItem;
      TextView lblNumberofItem = ViewBindings.findChildViewById(rootView, id);
      if (lblNumberofItem == null) {
        break missingId;
      }

      id = R.id.lblTotalQty;
      TextView lblTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalQty == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.linearLayout53;
      LinearLayout linearLayout53 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout53 == null) {
        break missingId;
      }

      id = R.id.linearLayout54;
      LinearLayout linearLayout54 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout54 == null) {
        break missingId;
      }

      // The resource id is list_view while the local and field are named listView, so a failure
      // here would name list_view in the message.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error,
      // and only after every lookup above has succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.rdbBoth;
      RadioButton rdbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rdbBoth == null) {
        break missingId;
      }

      id = R.id.rdbCard;
      RadioButton rdbCard = ViewBindings.findChildViewById(rootView, id);
      if (rdbCard == null) {
        break missingId;
      }

      id = R.id.rdbCash;
      RadioButton rdbCash = ViewBindings.findChildViewById(rootView, id);
      if (rdbCash == null) {
        break missingId;
      }

      id = R.id.scrollView20;
      ScrollView scrollView20 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView20 == null) {
        break missingId;
      }

      id = R.id.switchToggleSendMessage;
      Switch switchToggleSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSendMessage == null) {
        break missingId;
      }

      id = R.id.txtAutoDiscount;
      EditText txtAutoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoDiscount == null) {
        break missingId;
      }

      id = R.id.txtBank;
      AutoCompleteTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtBankCharge;
      TextInputEditText txtBankCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtBankCharge == null) {
        break missingId;
      }

      id = R.id.txtCardAmount;
      EditText txtCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCardAmount == null) {
        break missingId;
      }

      id = R.id.txtChanage;
      TextView txtChanage = ViewBindings.findChildViewById(rootView, id);
      if (txtChanage == null) {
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

      id = R.id.txtMachineName;
      TextInputEditText txtMachineName = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineName == null) {
        break missingId;
      }

      id = R.id.txtMechineID;
      TextInputEditText txtMechineID = ViewBindings.findChildViewById(rootView, id);
      if (txtMechineID == null) {
        break missingId;
      }

      id = R.id.txtNetReceive;
      TextView txtNetReceive = ViewBindings.findChildViewById(rootView, id);
      if (txtNetReceive == null) {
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

      id = R.id.txtTotalDiscount;
      EditText txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscount == null) {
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

      id = R.id.txtVechileNo;
      TextInputEditText txtVechileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVechileNo == null) {
        break missingId;
      }

      // Last lookup: because view3 is a plain View, a missing id is the only way this step can
      // fail.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first argument
      // and was cast before for main, so both refer to one object.
      return new ActivitySalesEntryBinding((ConstraintLayout) rootView, backButtonImgID, btnDelete,
          btnNew, btnPrint, btnSave, btnScanItems, btnShare, chkPaid, cmbClientName,
          layoutAddItemEntrySection, layoutAddItems, layoutAdmin, layoutBank, layoutBilledItmes,
          layoutCard, layoutCash, layoutClientReceive, layoutForList, layoutNewClient,
          layoutSalesReturn, layoutcheckNo, lblAddress, lblClientBalance, lblClientID, lblDate,
          lblInvoiceNo, lblMobile, lblNumberofItem, lblTotalQty, lblTutorialLink, linearLayout53,
          linearLayout54, listView, main, materialCardView, rdbBoth, rdbCard, rdbCash, scrollView20,
          switchToggleSendMessage, txtAutoDiscount, txtBank, txtBankCharge, txtCardAmount,
          txtChanage, txtCheckNo, txtDiscount, txtDiscountParcentage, txtDue, txtMachineName,
          txtMechineID, txtNetReceive, txtNetTotalAmount, txtPayMode, txtPaymentAmount, txtRemarks,
          txtSearchValueClientName, txtSelect, txtTotalAmount, txtTotalDiscount, txtVatAmount,
          txtVatPar, txtVechileNo, view3);
    }
    // id is left at the failed lookup, and getResourceName turns it into a full name of the form
    // package:id/entry, for example ending in id/txtVatPar when txtVatPar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers never receive
    // a partly filled binding, since no instance exists until all lookups pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
