/*
 * Binds the views of the activity_sales_add_item_to_details layout to typed, final fields, so
 * callers can reach each widget without calling findViewById. A caller gets an instance in one of
 * two ways: inflate inflates the layout and passes its root to bind, or bind is called on a root
 * that is already inflated. bind looks up each required child by id in a fixed order and builds
 * the binding only when every lookup succeeds. Otherwise it throws, naming the first id it could
 * not find. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the field main.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

/**
 * Holds one final reference per widget, each set once by the private constructor. Instances come
 * only from the static inflate and bind factories, so a binding never exists with a view left
 * unfilled.
 */
public final class ActivitySalesAddItemToDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind casts the same rootView for both this
   * field and main, so the two always refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnImeiSerial;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSaveAndNew;

  @NonNull
  public final AutoCompleteTextView cmbItemName;

  @NonNull
  public final AutoCompleteTextView cmbWarranty;

  @NonNull
  public final TextInputEditText expDate;

  @NonNull
  public final ImageView imgItemScanQR;

  @NonNull
  public final LinearLayout layoutHiddenWorks;

  @NonNull
  public final LinearLayout layoutLossAlart;

  @NonNull
  public final TextView lblInvoiceNo;

  @NonNull
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblLossAlart;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final TextView lblTopHeading;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final LinearLayout linearLayout62;

  @NonNull
  public final LinearLayout linearLayout63;

  /**
   * Not found by id like the other fields: bind fills it by casting the root itself, so it is
   * identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton rdbDealer;

  @NonNull
  public final RadioButton rdbRetailsPrice;

  @NonNull
  public final RadioButton rdbWholeSales;

  @NonNull
  public final ScrollView scrollView23;

  @NonNull
  public final TextInputEditText txtBuyPrice;

  /**
   * Typed as a plain EditText, unlike most inputs here, so bind accepts any EditText subclass
   * under this id.
   */
  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final EditText txtDiscountParcentage;

  @NonNull
  public final TextInputEditText txtItemNetQty;

  @NonNull
  public final TextInputEditText txtQuantity;

  @NonNull
  public final TextInputEditText txtRedQty;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtReplaceQty;

  @NonNull
  public final TextInputEditText txtSalesPrice;

  @NonNull
  public final TextInputEditText txtSearchItemCode;

  @NonNull
  public final TextInputEditText txtSearchValueItem;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextInputEditText txtUnit;

  @NonNull
  public final TextInputEditText txtWholeSalesPrice;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View view3;

  /**
   * Private and called only from bind, after every lookup has returned non-null. That is why no
   * argument is checked here, yet no field can end up null.
   */
  private ActivitySalesAddItemToDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull TextView btnDelete,
      @NonNull ImageView btnImeiSerial, @NonNull TextView btnSave, @NonNull TextView btnSaveAndNew,
      @NonNull AutoCompleteTextView cmbItemName, @NonNull AutoCompleteTextView cmbWarranty,
      @NonNull TextInputEditText expDate, @NonNull ImageView imgItemScanQR,
      @NonNull LinearLayout layoutHiddenWorks, @NonNull LinearLayout layoutLossAlart,
      @NonNull TextView lblInvoiceNo, @NonNull TextView lblItemCode, @NonNull TextView lblLossAlart,
      @NonNull TextView lblStock, @NonNull TextView lblTopHeading, @NonNull TextView lblType,
      @NonNull LinearLayout linearLayout62, @NonNull LinearLayout linearLayout63,
      @NonNull ConstraintLayout main, @NonNull RadioButton rdbDealer,
      @NonNull RadioButton rdbRetailsPrice, @NonNull RadioButton rdbWholeSales,
      @NonNull ScrollView scrollView23, @NonNull TextInputEditText txtBuyPrice,
      @NonNull EditText txtDiscount, @NonNull EditText txtDiscountParcentage,
      @NonNull TextInputEditText txtItemNetQty, @NonNull TextInputEditText txtQuantity,
      @NonNull TextInputEditText txtRedQty, @NonNull TextInputEditText txtRemarks,
      @NonNull TextInputEditText txtReplaceQty, @NonNull TextInputEditText txtSalesPrice,
      @NonNull TextInputEditText txtSearchItemCode, @NonNull TextInputEditText txtSearchValueItem,
      @NonNull TextView txtTotalAmount, @NonNull TextInputEditText txtUnit,
      @NonNull TextInputEditText txtWholeSalesPrice, @NonNull View view3) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnImeiSerial = btnImeiSerial;
    this.btnSave = btnSave;
    this.btnSaveAndNew = btnSaveAndNew;
    this.cmbItemName = cmbItemName;
    this.cmbWarranty = cmbWarranty;
    this.expDate = expDate;
    this.imgItemScanQR = imgItemScanQR;
    this.layoutHiddenWorks = layoutHiddenWorks;
    this.layoutLossAlart = layoutLossAlart;
    this.lblInvoiceNo = lblInvoiceNo;
    this.lblItemCode = lblItemCode;
    this.lblLossAlart = lblLossAlart;
    this.lblStock = lblStock;
    this.lblTopHeading = lblTopHeading;
    this.lblType = lblType;
    this.linearLayout62 = linearLayout62;
    this.linearLayout63 = linearLayout63;
    this.main = main;
    this.rdbDealer = rdbDealer;
    this.rdbRetailsPrice = rdbRetailsPrice;
    this.rdbWholeSales = rdbWholeSales;
    this.scrollView23 = scrollView23;
    this.txtBuyPrice = txtBuyPrice;
    this.txtDiscount = txtDiscount;
    this.txtDiscountParcentage = txtDiscountParcentage;
    this.txtItemNetQty = txtItemNetQty;
    this.txtQuantity = txtQuantity;
    this.txtRedQty = txtRedQty;
    this.txtRemarks = txtRemarks;
    this.txtReplaceQty = txtReplaceQty;
    this.txtSalesPrice = txtSalesPrice;
    this.txtSearchItemCode = txtSearchItemCode;
    this.txtSearchValueItem = txtSearchValueItem;
    this.txtTotalAmount = txtTotalAmount;
    this.txtUnit = txtUnit;
    this.txtWholeSalesPrice = txtWholeSalesPrice;
    this.view3 = view3;
  }

  /**
   * Returns the root handed to bind. For the one-argument inflate, this root has no parent until
   * the caller attaches it, for example through setContentView(getRoot()).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached. With no parent,
   * LayoutInflater cannot build LayoutParams for the root, so any layout_ attributes on the root
   * element are dropped.
   */
  @NonNull
  public static ActivitySalesAddItemToDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivitySalesAddItemToDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent still
    // lets the inflater build the root's LayoutParams, and the explicit addView below does the
    // attaching. Because attachToRoot is false, the call returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_sales_add_item_to_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the layout root, not the parent, so bind's cast to ConstraintLayout holds whether or
    // not the view was attached.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. A different root type fails with
   * ClassCastException when main is assigned, and a root lacking any listed id fails with
   * NullPointerException. Lookups search only the views under rootView.
   */
  @NonNull
  public static ActivitySalesAddItemToDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The labeled block splits success from failure. The success path returns from inside the
    // block, so the code after the closing brace runs only after a break, when a lookup came back
    // null.
    missingId: {
      // Lookups run in this fixed order, so only the earliest missing view is reported. For
      // example, if both btnDelete and txtUnit are absent, the loop stops at btnDelete, the
      // exception names btnDelete, and txtUnit is never looked up.
      id = R.id.backButtonImgID;
      // findChildViewById is generic, so the cast to ImageView happens on assignment. A view of an
      // unrelated type under this id throws ClassCastException rather than counting as missing.
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnImeiSerial;
      ImageView btnImeiSerial = ViewBindings.findChildViewById(rootView, id);
      if (btnImeiSerial == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveAndNew;
      TextView btnSaveAndNew = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndNew == null) {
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

      id = R.id.imgItemScanQR;
      ImageView imgItemScanQR = ViewBindings.findChildViewById(rootView, id);
      if (imgItemScanQR == null) {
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

      id = R.id.lblLossAlart;
      TextView lblLossAlart = ViewBindings.findChildViewById(rootView, id);
      if (lblLossAlart == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.lblTopHeading;
      TextView lblTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (lblTopHeading == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.linearLayout62;
      LinearLayout linearLayout62 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout62 == null) {
        break missingId;
      }

      id = R.id.linearLayout63;
      LinearLayout linearLayout63 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout63 == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root itself is the view. The cast sits
      // between the linearLayout63 and rdbDealer lookups, so a non-ConstraintLayout root passes
      // the earlier checks and then throws ClassCastException here, before the later ones run.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.scrollView23;
      // Typed as ScrollView, so a view under this id whose class does not extend ScrollView fails
      // the assignment with ClassCastException.
      ScrollView scrollView23 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView23 == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextInputEditText txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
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

      id = R.id.txtItemNetQty;
      TextInputEditText txtItemNetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNetQty == null) {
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

      id = R.id.txtSearchValueItem;
      TextInputEditText txtSearchValueItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchValueItem == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextInputEditText txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txtWholeSalesPrice;
      TextInputEditText txtWholeSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtWholeSalesPrice == null) {
        break missingId;
      }

      id = R.id.view3;
      // The last lookup. Passing it means every field has a non-null value for the constructor
      // call below.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already stored in main, so getRoot and
      // main agree.
      return new ActivitySalesAddItemToDetailsBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDelete, btnImeiSerial, btnSave, btnSaveAndNew, cmbItemName, cmbWarranty, expDate,
          imgItemScanQR, layoutHiddenWorks, layoutLossAlart, lblInvoiceNo, lblItemCode,
          lblLossAlart, lblStock, lblTopHeading, lblType, linearLayout62, linearLayout63, main,
          rdbDealer, rdbRetailsPrice, rdbWholeSales, scrollView23, txtBuyPrice, txtDiscount,
          txtDiscountParcentage, txtItemNetQty, txtQuantity, txtRedQty, txtRemarks, txtReplaceQty,
          txtSalesPrice, txtSearchItemCode, txtSearchValueItem, txtTotalAmount, txtUnit,
          txtWholeSalesPrice, view3);
    }
    // id always holds the last id tried, which is the one that was not found. getResourceName
    // gives the full "package:type/entry" form, so the message reads like "Missing required view
    // with ID: com.evrofen.pumpmanager:id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need not declare or catch it. For layouts that
    // match their ids it never fires, and any miss surfaces on the first bind rather than later at
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
