/*
 * Wraps the sales-entry screen's inflated layout and holds a typed, non-null reference to each
 * widget the Java code needs from it. Callers get an instance from one of the two inflate methods
 * or from bind; both inflate methods end in bind. bind looks up each required view by resource id
 * under a root view and, only when every lookup succeeds, hands them all to the private
 * constructor in one call. If a lookup finds nothing, bind throws a NullPointerException that
 * names the first missing id, so no half-filled binding is ever built. After construction the
 * fields never change, and getRoot returns the top ConstraintLayout that holds them all.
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
 * Final and created only through the static factories below, since the constructor is private;
 * implementing ViewBinding means generic code can ask any instance for its root without knowing
 * the concrete binding type.
 */
public final class ActivityQuickSalesEntryBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; it is private and reached through getRoot, and it is the
   * same object as the public field main because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view that bind found under the root; final fixes which view the
   * field points to, but the view's own state, text and visibility can still be changed freely by
   * callers.
   */
  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView btnDeleteDetails;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSaveAndNewDetails;

  @NonNull
  public final TextView btnSaveDetails;

  @NonNull
  public final ImageView btnScanItems;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CheckBox chkPOS;

  @NonNull
  public final CheckBox chkPaid;

  @NonNull
  public final AutoCompleteTextView cmbClientName;

  @NonNull
  public final AutoCompleteTextView cmbItemName;

  @NonNull
  public final AutoCompleteTextView cmbWarranty;

  @NonNull
  public final TextInputEditText expDate;

  /**
   * Container views are required exactly like leaf widgets: if the layout loses one of these ids,
   * bind fails for the whole screen even if no caller ever reads that field.
   */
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
  public final LinearLayout layoutClientHide;

  @NonNull
  public final LinearLayout layoutClientReceive;

  @NonNull
  public final LinearLayout layoutForList;

  @NonNull
  public final LinearLayout layoutHiddenWorks;

  @NonNull
  public final LinearLayout layoutLossAlart;

  @NonNull
  public final LinearLayout layoutNewClient;

  @NonNull
  public final LinearLayout layoutRadioButtonHide;

  @NonNull
  public final LinearLayout layoutSalesPriceHide;

  @NonNull
  public final LinearLayout layoutSalesReturn;

  @NonNull
  public final LinearLayout layoutTotalVatDiscountHide;

  /**
   * Typed as TextInputLayout, a container that wraps an edit field, so it offers the container's
   * API (hint, error text) and not the EditText methods.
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
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblLossAlart;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblNumberofItem;

  @NonNull
  public final TextView lblPrintPos;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final TextView lblTotalQty;

  /**
   * Despite its prefix this field is a LinearLayout, so TextView methods such as setText are not
   * available on it without a different view.
   */
  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final LinearLayout linearLayout53;

  @NonNull
  public final LinearLayout linearLayout54;

  /**
   * Bound from the layout id list_view; searching the layout for listView will not find it.
   */
  @NonNull
  public final ListView listView;

  /**
   * Not looked up like the others: it is the root view cast to ConstraintLayout, the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RadioButton rdbBoth;

  @NonNull
  public final RadioButton rdbCard;

  @NonNull
  public final RadioButton rdbCash;

  @NonNull
  public final RadioButton rdbDealer;

  @NonNull
  public final RadioButton rdbRetailsPrice;

  @NonNull
  public final RadioButton rdbWholeSales;

  @NonNull
  public final ScrollView scrollView20;

  /**
   * These are the framework android.widget.Switch type; the lookup in bind casts to that class, so
   * the layout must use it or a subclass of it.
   */
  @NonNull
  public final Switch switchToggleSendMessage;

  @NonNull
  public final Switch switchToggleShowHide;

  @NonNull
  public final EditText txtAutoDiscount;

  @NonNull
  public final AutoCompleteTextView txtBank;

  @NonNull
  public final TextInputEditText txtBankCharge;

  @NonNull
  public final TextInputEditText txtBuyPrice;

  @NonNull
  public final EditText txtCardAmount;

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
  public final TextInputEditText txtItemNetQty;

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
  public final TextInputEditText txtQuantity;

  @NonNull
  public final TextInputEditText txtRedQty;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtReplaceQty;

  @NonNull
  public final TextInputEditText txtSalesAmount;

  @NonNull
  public final TextInputEditText txtSalesPrice;

  @NonNull
  public final TextInputEditText txtSearchItemCode;

  @NonNull
  public final TextInputEditText txtSearchValueClientName;

  @NonNull
  public final TextInputEditText txtSearchValueItem;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final EditText txtTotalAmount;

  @NonNull
  public final TextView txtTotalAmountDetails;

  @NonNull
  public final EditText txtTotalDiscount;

  @NonNull
  public final TextInputEditText txtUnit;

  @NonNull
  public final EditText txtVatAmount;

  @NonNull
  public final EditText txtVatPar;

  @NonNull
  public final TextInputEditText txtVechileNo;

  @NonNull
  public final TextInputEditText txtWholeSalesPrice;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast of their own.
   */
  @NonNull
  public final View view3;

  /**
   * Private so that only bind can create an instance, and bind reaches this call only after every
   * lookup has returned a non-null view; this is what backs the NonNull on each field.
   */
  private ActivityQuickSalesEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete,
      @NonNull TextView btnDeleteDetails, @NonNull TextView btnNew, @NonNull ImageView btnPrint,
      @NonNull TextView btnSave, @NonNull TextView btnSaveAndNewDetails,
      @NonNull TextView btnSaveDetails, @NonNull ImageView btnScanItems,
      @NonNull ImageView btnShare, @NonNull CheckBox chkPOS, @NonNull CheckBox chkPaid,
      @NonNull AutoCompleteTextView cmbClientName, @NonNull AutoCompleteTextView cmbItemName,
      @NonNull AutoCompleteTextView cmbWarranty, @NonNull TextInputEditText expDate,
      @NonNull LinearLayout layoutAddItemEntrySection, @NonNull LinearLayout layoutAddItems,
      @NonNull LinearLayout layoutAdmin, @NonNull LinearLayout layoutBank,
      @NonNull LinearLayout layoutBilledItmes, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout layoutCash, @NonNull LinearLayout layoutClientHide,
      @NonNull LinearLayout layoutClientReceive, @NonNull LinearLayout layoutForList,
      @NonNull LinearLayout layoutHiddenWorks, @NonNull LinearLayout layoutLossAlart,
      @NonNull LinearLayout layoutNewClient, @NonNull LinearLayout layoutRadioButtonHide,
      @NonNull LinearLayout layoutSalesPriceHide, @NonNull LinearLayout layoutSalesReturn,
      @NonNull LinearLayout layoutTotalVatDiscountHide,
      @NonNull TextInputLayout layoutcheckNo, @NonNull TextView lblAddress,
      @NonNull TextView lblClientBalance, @NonNull TextView lblClientID,
      @NonNull TextView lblDate, @NonNull TextView lblInvoiceNo, @NonNull TextView lblItemCode,
      @NonNull TextView lblItemName, @NonNull TextView lblLossAlart,
      @NonNull TextView lblMobile, @NonNull TextView lblNumberofItem,
      @NonNull TextView lblPrintPos, @NonNull TextView lblStock, @NonNull TextView lblTotalQty,
      @NonNull LinearLayout lblTutorialLink, @NonNull TextView lblType,
      @NonNull LinearLayout linearLayout53, @NonNull LinearLayout linearLayout54,
      @NonNull ListView listView, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView, @NonNull RadioButton rdbBoth,
      @NonNull RadioButton rdbCard, @NonNull RadioButton rdbCash, @NonNull RadioButton rdbDealer,
      @NonNull RadioButton rdbRetailsPrice, @NonNull RadioButton rdbWholeSales,
      @NonNull ScrollView scrollView20, @NonNull Switch switchToggleSendMessage,
      @NonNull Switch switchToggleShowHide, @NonNull EditText txtAutoDiscount,
      @NonNull AutoCompleteTextView txtBank, @NonNull TextInputEditText txtBankCharge,
      @NonNull TextInputEditText txtBuyPrice, @NonNull EditText txtCardAmount,
      @NonNull TextView txtChanage, @NonNull TextInputEditText txtCheckNo,
      @NonNull EditText txtDiscount, @NonNull EditText txtDiscountParcentage,
      @NonNull EditText txtDue, @NonNull TextInputEditText txtItemNetQty,
      @NonNull TextInputEditText txtMachineName, @NonNull TextInputEditText txtMechineID,
      @NonNull TextView txtNetReceive, @NonNull EditText txtNetTotalAmount,
      @NonNull AutoCompleteTextView txtPayMode, @NonNull EditText txtPaymentAmount,
      @NonNull TextInputEditText txtQuantity, @NonNull TextInputEditText txtRedQty,
      @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtReplaceQty,
      @NonNull TextInputEditText txtSalesAmount, @NonNull TextInputEditText txtSalesPrice,
      @NonNull TextInputEditText txtSearchItemCode,
      @NonNull TextInputEditText txtSearchValueClientName,
      @NonNull TextInputEditText txtSearchValueItem, @NonNull TextView txtSelect,
      @NonNull EditText txtTotalAmount, @NonNull TextView txtTotalAmountDetails,
      @NonNull EditText txtTotalDiscount, @NonNull TextInputEditText txtUnit,
      @NonNull EditText txtVatAmount, @NonNull EditText txtVatPar,
      @NonNull TextInputEditText txtVechileNo, @NonNull TextInputEditText txtWholeSalesPrice,
      @NonNull View view3) {
    // Plain field copies in declaration order; many parameters share a type such as TextView or
    // EditText, so the compiler cannot catch two swapped arguments at the call in bind, and a swap
    // would silently bind the wrong widget to a field.
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnDeleteDetails = btnDeleteDetails;
    this.btnNew = btnNew;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnSaveAndNewDetails = btnSaveAndNewDetails;
    this.btnSaveDetails = btnSaveDetails;
    this.btnScanItems = btnScanItems;
    this.btnShare = btnShare;
    this.chkPOS = chkPOS;
    this.chkPaid = chkPaid;
    this.cmbClientName = cmbClientName;
    this.cmbItemName = cmbItemName;
    this.cmbWarranty = cmbWarranty;
    this.expDate = expDate;
    this.layoutAddItemEntrySection = layoutAddItemEntrySection;
    this.layoutAddItems = layoutAddItems;
    this.layoutAdmin = layoutAdmin;
    this.layoutBank = layoutBank;
    this.layoutBilledItmes = layoutBilledItmes;
    this.layoutCard = layoutCard;
    this.layoutCash = layoutCash;
    this.layoutClientHide = layoutClientHide;
    this.layoutClientReceive = layoutClientReceive;
    this.layoutForList = layoutForList;
    this.layoutHiddenWorks = layoutHiddenWorks;
    this.layoutLossAlart = layoutLossAlart;
    this.layoutNewClient = layoutNewClient;
    this.layoutRadioButtonHide = layoutRadioButtonHide;
    this.layoutSalesPriceHide = layoutSalesPriceHide;
    this.layoutSalesReturn = layoutSalesReturn;
    this.layoutTotalVatDiscountHide = layoutTotalVatDiscountHide;
    this.layoutcheckNo = layoutcheckNo;
    this.lblAddress = lblAddress;
    this.lblClientBalance = lblClientBalance;
    this.lblClientID = lblClientID;
    this.lblDate = lblDate;
    this.lblInvoiceNo = lblInvoiceNo;
    this.lblItemCode = lblItemCode;
    this.lblItemName = lblItemName;
    this.lblLossAlart = lblLossAlart;
    this.lblMobile = lblMobile;
    this.lblNumberofItem = lblNumberofItem;
    this.lblPrintPos = lblPrintPos;
    this.lblStock = lblStock;
    this.lblTotalQty = lblTotalQty;
    this.lblTutorialLink = lblTutorialLink;
    this.lblType = lblType;
    this.linearLayout53 = linearLayout53;
    this.linearLayout54 = linearLayout54;
    this.listView = listView;
    // Receives the same object as rootView, because bind passes the cast root view both as the
    // first argument and as main.
    this.main = main;
    this.materialCardView = materialCardView;
    this.rdbBoth = rdbBoth;
    this.rdbCard = rdbCard;
    this.rdbCash = rdbCash;
    this.rdbDealer = rdbDealer;
    this.rdbRetailsPrice = rdbRetailsPrice;
    this.rdbWholeSales = rdbWholeSales;
    this.scrollView20 = scrollView20;
    this.switchToggleSendMessage = switchToggleSendMessage;
    this.switchToggleShowHide = switchToggleShowHide;
    this.txtAutoDiscount = txtAutoDiscount;
    this.txtBank = txtBank;
    this.txtBankCharge = txtBankCharge;
    this.txtBuyPrice = txtBuyPrice;
    this.txtCardAmount = txtCardAmount;
    this.txtChanage = txtChanage;
    this.txtCheckNo = txtCheckNo;
    this.txtDiscount = txtDiscount;
    this.txtDiscountParcentage = txtDiscountParcentage;
    this.txtDue = txtDue;
    this.txtItemNetQty = txtItemNetQty;
    this.txtMachineName = txtMachineName;
    this.txtMechineID = txtMechineID;
    this.txtNetReceive = txtNetReceive;
    this.txtNetTotalAmount = txtNetTotalAmount;
    this.txtPayMode = txtPayMode;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtQuantity = txtQuantity;
    this.txtRedQty = txtRedQty;
    this.txtRemarks = txtRemarks;
    this.txtReplaceQty = txtReplaceQty;
    this.txtSalesAmount = txtSalesAmount;
    this.txtSalesPrice = txtSalesPrice;
    this.txtSearchItemCode = txtSearchItemCode;
    this.txtSearchValueClientName = txtSearchValueClientName;
    this.txtSearchValueItem = txtSearchValueItem;
    this.txtSelect = txtSelect;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountDetails = txtTotalAmountDetails;
    this.txtTotalDiscount = txtTotalDiscount;
    this.txtUnit = txtUnit;
    this.txtVatAmount = txtVatAmount;
    this.txtVatPar = txtVatPar;
    this.txtVechileNo = txtVechileNo;
    this.txtWholeSalesPrice = txtWholeSalesPrice;
    this.view3 = view3;
  }

  /**
   * Returns the view that inflate created or that bind was given; this root has to be placed on
   * screen (or attached to a parent) for any of the bound widgets to be visible.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup or copy happens here: the stored root is returned as is, so repeated calls give
    // the same object.
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the layout as its own content and has no parent to
   * attach to.
   */
  @NonNull
  public static ActivityQuickSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; with a null root the LayoutInflater cannot build
    // parent-specific layout params, so the layout_ attributes on the top element are not applied
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because it is dereferenced
   * for addView; a null parent with false is accepted and behaves like the one-argument form.
   */
  @NonNull
  public static ActivityQuickSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is asked for, so that inflate
    // returns the new layout root rather than the parent; passing parent still lets the inflater
    // create layout params that fit that parent type.
    View root = inflater.inflate(R.layout.activity_quick_sales_entry, parent, false);
    // Attaching is done by hand here so the return value stays the layout root that bind needs.
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the partly
      // useless root has already been added to the parent.
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind; inflate adds nothing beyond creating
    // and optionally attaching the root.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one created by inflate; the root must be a
   * ViewGroup for its children to be searched, so a non-group root makes the first lookup return
   * null and the call fails naming backButtonImgID.
   */
  @NonNull
  public static ActivityQuickSalesEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The return at the end of this block is the only normal way out of bind; every other path
    // leaves the block by break and ends in the exception below it.
    missingId: {
      // The id is stored before the lookup so that, if the lookup fails, the id of exactly this
      // view is what the error message reports.
      id = R.id.backButtonImgID;
      // findChildViewById searches the children of the root and their subtrees but not the root
      // itself, and returns the first match in child order, so if an id appears twice the first
      // child subtree that holds it wins; the result is cast to the declared type, so a view of an
      // unrelated class under this id throws ClassCastException instead of the missing-view error.
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and stop at the first null; for example, if both btnNew
      // and txtUnit are missing from the layout, only btnNew is reported, and the next run after
      // restoring it would then report txtUnit.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteDetails;
      TextView btnDeleteDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDetails == null) {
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

      id = R.id.btnSaveAndNewDetails;
      TextView btnSaveAndNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndNewDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveDetails;
      TextView btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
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

      id = R.id.chkPOS;
      CheckBox chkPOS = ViewBindings.findChildViewById(rootView, id);
      if (chkPOS == null) {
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

      id = R.id.cmbItemName;
      AutoCompleteTextView cmbItemName = ViewBindings.findChildViewById(rootView, id);
      if (cmbItemName == null) {
        break missingId;
      }

      id = R.id.cmbWarranty;
      AutoCompleteTextView cmbWarranty = ViewBindings.findChildViewById(rootView, id);
      if (cmbWarranty == null) {
        break missingId;
      }

      id = R.id.expDate;
      TextInputEditText expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      // From here on several LinearLayout containers are required; only the id and the
      // LinearLayout class (or a subclass) are checked, not what the container holds.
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

      id = R.id.layoutClientHide;
      LinearLayout layoutClientHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutClientHide == null) {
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

      id = R.id.layoutHiddenWorks;
      LinearLayout layoutHiddenWorks = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiddenWorks == null) {
        break missingId;
      }

      id = R.id.layoutLossAlart;
      LinearLayout layoutLossAlart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLossAlart == null) {
        break missingId;
      }

      id = R.id.layoutNewClient;
      LinearLayout layoutNewClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewClient == null) {
        break missingId;
      }

      id = R.id.layoutRadioButtonHide;
      LinearLayout layoutRadioButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioButtonHide == null) {
        break missingId;
      }

      id = R.id.layoutSalesPriceHide;
      LinearLayout layoutSalesPriceHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesPriceHide == null) {
        break missingId;
      }

      id = R.id.layoutSalesReturn;
      LinearLayout layoutSalesReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesReturn == null) {
        break missingId;
      }

      id = R.id.layoutTotalVatDiscountHide;
      LinearLayout layoutTotalVatDiscountHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalVatDiscountHide == null) {
        break missingId;
      }

      // A view under this id must be a TextInputLayout or a subclass of it for the cast to pass.
      id = R.id.layoutcheckNo;
      TextInputLayout layoutcheckNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutcheckNo == null) {
        break missingId;
      }

      // Label lookups accept any subclass of TextView, so an EditText or Button placed under one
      // of these ids would still bind.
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

      id = R.id.lblItemCode;
      TextView lblItemCode = ViewBindings.findChildViewById(rootView, id);
      if (lblItemCode == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblLossAlart;
      TextView lblLossAlart = ViewBindings.findChildViewById(rootView, id);
      if (lblLossAlart == null) {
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

      id = R.id.lblPrintPos;
      TextView lblPrintPos = ViewBindings.findChildViewById(rootView, id);
      if (lblPrintPos == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.lblTotalQty;
      TextView lblTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalQty == null) {
        break missingId;
      }

      // This lookup is typed LinearLayout, so the view under this id must be a LinearLayout or
      // subclass, not a TextView.
      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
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

      // The resource id here is list_view while the local variable and field use listView; the id,
      // not the field name, is what must exist in the layout.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById never matches the root
      // itself; if the root is not a ConstraintLayout, this throws ClassCastException, but only
      // after all earlier lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume under the same root after main is taken from it; main needs no null check
      // because the root argument is NonNull.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // Each radio button is bound on its own; the binding holds no group view for them, so code
      // that wants the checked choice has to read these fields one by one.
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

      id = R.id.rdbDealer;
      RadioButton rdbDealer = ViewBindings.findChildViewById(rootView, id);
      if (rdbDealer == null) {
        break missingId;
      }

      id = R.id.rdbRetailsPrice;
      RadioButton rdbRetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (rdbRetailsPrice == null) {
        break missingId;
      }

      id = R.id.rdbWholeSales;
      RadioButton rdbWholeSales = ViewBindings.findChildViewById(rootView, id);
      if (rdbWholeSales == null) {
        break missingId;
      }

      id = R.id.scrollView20;
      ScrollView scrollView20 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView20 == null) {
        break missingId;
      }

      // A SwitchCompat or a Material switch under this id would fail the cast, since neither is a
      // subclass of android.widget.Switch.
      id = R.id.switchToggleSendMessage;
      Switch switchToggleSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSendMessage == null) {
        break missingId;
      }

      id = R.id.switchToggleShowHide;
      Switch switchToggleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleShowHide == null) {
        break missingId;
      }

      // Fields typed EditText also accept a TextInputEditText, which extends EditText, while
      // fields typed TextInputEditText reject a plain EditText; moving a widget between the two
      // kinds in the layout therefore breaks bind in one direction only.
      id = R.id.txtAutoDiscount;
      EditText txtAutoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoDiscount == null) {
        break missingId;
      }

      // Typed AutoCompleteTextView, so a Material drop-down text view, which is a subclass, also
      // passes this cast.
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

      id = R.id.txtBuyPrice;
      TextInputEditText txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtCardAmount;
      EditText txtCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCardAmount == null) {
        break missingId;
      }

      // Typed only as TextView, so either a TextView or an EditText under this id binds; callers
      // get just the TextView API.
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

      id = R.id.txtItemNetQty;
      TextInputEditText txtItemNetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNetQty == null) {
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

      // Another TextView-typed lookup among the edit fields; the declared type decides what
      // callers can call, whatever subclass the layout actually uses.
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

      id = R.id.txtQuantity;
      TextInputEditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRedQty;
      TextInputEditText txtRedQty = ViewBindings.findChildViewById(rootView, id);
      if (txtRedQty == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtReplaceQty;
      TextInputEditText txtReplaceQty = ViewBindings.findChildViewById(rootView, id);
      if (txtReplaceQty == null) {
        break missingId;
      }

      id = R.id.txtSalesAmount;
      TextInputEditText txtSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesAmount == null) {
        break missingId;
      }

      id = R.id.txtSalesPrice;
      TextInputEditText txtSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesPrice == null) {
        break missingId;
      }

      id = R.id.txtSearchItemCode;
      TextInputEditText txtSearchItemCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItemCode == null) {
        break missingId;
      }

      id = R.id.txtSearchValueClientName;
      TextInputEditText txtSearchValueClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValueClientName == null) {
        break missingId;
      }

      id = R.id.txtSearchValueItem;
      TextInputEditText txtSearchValueItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValueItem == null) {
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

      id = R.id.txtTotalAmountDetails;
      TextView txtTotalAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmountDetails == null) {
        break missingId;
      }

      id = R.id.txtTotalDiscount;
      EditText txtTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextInputEditText txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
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

      id = R.id.txtWholeSalesPrice;
      TextInputEditText txtWholeSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtWholeSalesPrice == null) {
        break missingId;
      }

      // As a plain View lookup, any widget type passes the cast, so this step only checks that the
      // id exists under the root.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the arguments must follow the
      // constructor's parameter order exactly, and the root appears twice, once as rootView and
      // once as main.
      return new ActivityQuickSalesEntryBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDelete, btnDeleteDetails, btnNew, btnPrint, btnSave, btnSaveAndNewDetails,
          btnSaveDetails, btnScanItems, btnShare, chkPOS, chkPaid, cmbClientName, cmbItemName,
          cmbWarranty, expDate, layoutAddItemEntrySection, layoutAddItems, layoutAdmin,
          layoutBank, layoutBilledItmes, layoutCard, layoutCash, layoutClientHide,
          layoutClientReceive, layoutForList, layoutHiddenWorks, layoutLossAlart, layoutNewClient,
          layoutRadioButtonHide, layoutSalesPriceHide, layoutSalesReturn, layoutTotalVatDiscountHide,
          layoutcheckNo, lblAddress, lblClientBalance, lblClientID, lblDate, lblInvoiceNo,
          lblItemCode, lblItemName, lblLossAlart, lblMobile, lblNumberofItem, lblPrintPos,
          lblStock, lblTotalQty, lblTutorialLink, lblType, linearLayout53, linearLayout54, listView,
          main, materialCardView, rdbBoth, rdbCard, rdbCash, rdbDealer, rdbRetailsPrice,
          rdbWholeSales, scrollView20, switchToggleSendMessage, switchToggleShowHide,
          txtAutoDiscount, txtBank, txtBankCharge, txtBuyPrice, txtCardAmount, txtChanage,
          txtCheckNo, txtDiscount, txtDiscountParcentage, txtDue, txtItemNetQty, txtMachineName,
          txtMechineID, txtNetReceive, txtNetTotalAmount, txtPayMode, txtPaymentAmount, txtQuantity,
          txtRedQty, txtRemarks, txtReplaceQty, txtSalesAmount, txtSalesPrice, txtSearchItemCode,
          txtSearchValueClientName, txtSearchValueItem, txtSelect, txtTotalAmount,
          txtTotalAmountDetails, txtTotalDiscount, txtUnit, txtVatAmount, txtVatPar, txtVechileNo,
          txtWholeSalesPrice, view3);
    }
    // Reached only by a break, so id holds the resource id of the view whose lookup returned null;
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // :id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a readable name, for example "Missing required view with
    // ID: " followed by that resource name; nothing is bound and no instance is returned when this
    // happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
