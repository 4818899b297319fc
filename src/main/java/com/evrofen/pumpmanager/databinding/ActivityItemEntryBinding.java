/*
 * Connects the activity_item_entry layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required descendant by id in a
 * fixed order and either returns one complete binding or throws a NullPointerException that names
 * the first view it could not find. Callers then reach the form's text inputs, dropdowns,
 * checkboxes, buttons and containers through the public final fields, and reach the whole tree
 * through getRoot.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * An instance can only come from bind, so holding one means every listed view was found; the
 * fields keep references to views inside the one inflated tree and are never reassigned.
 */
public final class ActivityItemEntryBinding implements ViewBinding {
/**
 * Top view of the bound layout, kept private and handed out through getRoot; it is the same object
 * as main.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Each public view field is a descendant of rootView, found in bind by the id of the same name,
 * and is non-null for the life of the binding.
 */
@NonNull
public final ImageView backButtonImgID;

@NonNull
public final Button btnDelete;

@NonNull
public final TextView btnNew;

@NonNull
public final TextView btnSave;

@NonNull
public final CheckBox chkActive;

@NonNull
public final CheckBox chkExpired;

@NonNull
public final CheckBox chkNonCountStock;

@NonNull
public final ImageView imgScanQR;

@NonNull
public final LinearLayout layoutAdmin;

@NonNull
public final LinearLayout layoutDealer;

@NonNull
public final LinearLayout lblTutorialLink;

@NonNull
public final LinearLayout linearLayout51;

@NonNull
public final LinearLayout linearLayout52;

/**
 * Not looked up by id: bind casts rootView itself, so main and getRoot() return the same
 * ConstraintLayout.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final ScrollView scrollView19;

@NonNull
public final TextInputEditText txtBuyPrice;

@NonNull
public final AutoCompleteTextView txtCategory;

@NonNull
public final AutoCompleteTextView txtCompany;

@NonNull
public final AutoCompleteTextView txtDepartment;

@NonNull
public final TextView txtImportItem;

@NonNull
public final TextInputEditText txtItemCode;

@NonNull
public final TextInputEditText txtItemName;

@NonNull
public final TextInputEditText txtLowStock;

@NonNull
public final TextInputEditText txtNetQty;

@NonNull
public final TextInputEditText txtOpeningStock;

@NonNull
public final TextInputEditText txtReduceQty;

@NonNull
public final TextInputEditText txtSalesPrice;

@NonNull
public final AutoCompleteTextView txtSelect;

@NonNull
public final AutoCompleteTextView txtUnit;

@NonNull
public final TextInputEditText txtUpStock;

@NonNull
public final TextInputEditText txtWholeSalesPrice;

/**
 * Private, so construction goes only through bind, which has already checked every argument; the
 * constructor itself stores references and validates nothing.
 */
private ActivityItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButtonImgID,
    @NonNull Button btnDelete, @NonNull TextView btnNew, @NonNull TextView btnSave,
    @NonNull CheckBox chkActive, @NonNull CheckBox chkExpired, @NonNull CheckBox chkNonCountStock,
    @NonNull ImageView imgScanQR, @NonNull LinearLayout layoutAdmin,
    @NonNull LinearLayout layoutDealer, @NonNull LinearLayout lblTutorialLink,
    @NonNull LinearLayout linearLayout51, @NonNull LinearLayout linearLayout52,
    @NonNull ConstraintLayout main, @NonNull ScrollView scrollView19,
    @NonNull TextInputEditText txtBuyPrice, @NonNull AutoCompleteTextView txtCategory,
    @NonNull AutoCompleteTextView txtCompany, @NonNull AutoCompleteTextView txtDepartment,
    @NonNull TextView txtImportItem, @NonNull TextInputEditText txtItemCode,
    @NonNull TextInputEditText txtItemName, @NonNull TextInputEditText txtLowStock,
    @NonNull TextInputEditText txtNetQty, @NonNull TextInputEditText txtOpeningStock,
    @NonNull TextInputEditText txtReduceQty, @NonNull TextInputEditText txtSalesPrice,
    @NonNull AutoCompleteTextView txtSelect, @NonNull AutoCompleteTextView txtUnit,
    @NonNull TextInputEditText txtUpStock, @NonNull TextInputEditText txtWholeSalesPrice) {
  this.rootView = rootView;
  this.backButtonImgID = backButtonImgID;
  this.btnDelete = btnDelete;
  this.btnNew = btnNew;
  this.btnSave = btnSave;
  this.chkActive = chkActive;
  this.chkExpired = chkExpired;
  this.chkNonCountStock = chkNonCountStock;
  this.imgScanQR = imgScanQR;
  this.layoutAdmin = layoutAdmin;
  this.layoutDealer = layoutDealer;
  this.lblTutorialLink = lblTutorialLink;
  this.linearLayout51 = linearLayout51;
  this.linearLayout52 = linearLayout52;
  this.main = main;
  this.scrollView19 = scrollView19;
  this.txtBuyPrice = txtBuyPrice;
  this.txtCategory = txtCategory;
  this.txtCompany = txtCompany;
  this.txtDepartment = txtDepartment;
  this.txtImportItem = txtImportItem;
  this.txtItemCode = txtItemCode;
  this.txtItemName = txtItemName;
  this.txtLowStock = txtLowStock;
  this.txtNetQty = txtNetQty;
  this.txtOpeningStock = txtOpeningStock;
  this.txtReduceQty = txtReduceQty;
  this.txtSalesPrice = txtSalesPrice;
  this.txtSelect = txtSelect;
  this.txtUnit = txtUnit;
  this.txtUpStock = txtUpStock;
  this.txtWholeSalesPrice = txtWholeSalesPrice;
}

/**
 * Returns the top view typed as ConstraintLayout, narrowing ViewBinding's View return type so
 * callers need no cast.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Shorthand for inflating with no parent: the root gets no layout params from a parent and is left
 * detached.
 */
@NonNull
public static ActivityItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, because addView is called on it directly.
 */
@NonNull
public static ActivityItemEntryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false here makes inflate return the layout's own root rather than parent, which bind
  // needs; parent is still used to build the root's layout params, and attaching is done by hand
  // on the next line.
  View root = inflater.inflate(R.layout.activity_item_entry, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind throws if any required view is missing, so a failed bind can leave root already added to
  // parent.
  return bind(root);
}

/**
 * Looks up the required views in a fixed order and returns a binding only if all are found; the
 * first absent one ends the search. rootView must be a ConstraintLayout, or the cast further down
 * throws ClassCastException.
 */
@NonNull
public static ActivityItemEntryBinding bind(@NonNull View rootView) {
  // Holds the id being looked up, so after a break it still names the view that was not found.
  int id;
  // Labeled block: break missingId jumps past the return to the error code below, which is the
  // only other way out of the method.
  missingId: {
    // Assigning id before each lookup is what lets the error message name the right view; a lookup
    // added without this assignment would report the previous id.
    id = R.id.backButtonImgID;
    // findChildViewById searches rootView's descendants by id and returns null when none matches;
    // the result is cast to the declared type, so a view of another class under this id fails with
    // ClassCastException.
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

    id = R.id.btnSave;
    TextView btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    id = R.id.chkActive;
    CheckBox chkActive = ViewBindings.findChildViewById(rootView, id);
    if (chkActive == null) {
      break missingId;
    }

    id = R.id.chkExpired;
    CheckBox chkExpired = ViewBindings.findChildViewById(rootView, id);
    if (chkExpired == null) {
      break missingId;
    }

    id = R.id.chkNonCountStock;
    CheckBox chkNonCountStock = ViewBindings.findChildViewById(rootView, id);
    if (chkNonCountStock == null) {
      break missingId;
    }

    id = R.id.imgScanQR;
    ImageView imgScanQR = ViewBindings.findChildViewById(rootView, id);
    if (imgScanQR == null) {
      break missingId;
    }

    id = R.id.layoutAdmin;
    LinearLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
    if (layoutAdmin == null) {
      break missingId;
    }

    id = R.id.layoutDealer;
    LinearLayout layoutDealer = ViewBindings.findChildViewById(rootView, id);
    if (layoutDealer == null) {
      break missingId;
    }

    id = R.id.lblTutorialLink;
    LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
    if (lblTutorialLink == null) {
      break missingId;
    }

    id = R.id.linearLayout51;
    LinearLayout linearLayout51 = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout51 == null) {
      break missingId;
    }

    id = R.id.linearLayout52;
    LinearLayout linearLayout52 = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout52 == null) {
      break missingId;
    }

    // The root is cast directly and not looked up among its children; a root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.scrollView19;
    ScrollView scrollView19 = ViewBindings.findChildViewById(rootView, id);
    if (scrollView19 == null) {
      break missingId;
    }

    id = R.id.txtBuyPrice;
    TextInputEditText txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
    if (txtBuyPrice == null) {
      break missingId;
    }

    id = R.id.txtCategory;
    AutoCompleteTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
    if (txtCategory == null) {
      break missingId;
    }

    id = R.id.txtCompany;
    AutoCompleteTextView txtCompany = ViewBindings.findChildViewById(rootView, id);
    if (txtCompany == null) {
      break missingId;
    }

    id = R.id.txtDepartment;
    AutoCompleteTextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
    if (txtDepartment == null) {
      break missingId;
    }

    id = R.id.txtImportItem;
    TextView txtImportItem = ViewBindings.findChildViewById(rootView, id);
    if (txtImportItem == null) {
      break missingId;
    }

    id = R.id.txtItemCode;
    TextInputEditText txtItemCode = ViewBindings.findChildViewById(rootView, id);
    if (txtItemCode == null) {
      break missingId;
    }

    id = R.id.txtItemName;
    TextInputEditText txtItemName = ViewBindings.findChildViewById(rootView, id);
    if (txtItemName == null) {
      break missingId;
    }

    id = R.id.txtLowStock;
    TextInputEditText txtLowStock = ViewBindings.findChildViewById(rootView, id);
    if (txtLowStock == null) {
      break missingId;
    }

    id = R.id.txtNetQty;
    TextInputEditText txtNetQty = ViewBindings.findChildViewById(rootView, id);
    if (txtNetQty == null) {
      break missingId;
    }

    id = R.id.txtOpeningStock;
    TextInputEditText txtOpeningStock = ViewBindings.findChildViewById(rootView, id);
    if (txtOpeningStock == null) {
      break missingId;
    }

    id = R.id.txtReduceQty;
    TextInputEditText txtReduceQty = ViewBindings.findChildViewById(rootView, id);
    if (txtReduceQty == null) {
      break missingId;
    }

    id = R.id.txtSalesPrice;
    TextInputEditText txtSalesPrice = ViewBindings.findChildViewById(rootView, id);
    if (txtSalesPrice == null) {
      break missingId;
    }

    id = R.id.txtSelect;
    AutoCompleteTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
    if (txtSelect == null) {
      break missingId;
    }

    id = R.id.txtUnit;
    AutoCompleteTextView txtUnit = ViewBindings.findChildViewById(rootView, id);
    if (txtUnit == null) {
      break missingId;
    }

    id = R.id.txtUpStock;
    TextInputEditText txtUpStock = ViewBindings.findChildViewById(rootView, id);
    if (txtUpStock == null) {
      break missingId;
    }

    id = R.id.txtWholeSalesPrice;
    TextInputEditText txtWholeSalesPrice = ViewBindings.findChildViewById(rootView, id);
    if (txtWholeSalesPrice == null) {
      break missingId;
    }

    // Reached only when every lookup above returned a view; rootView goes in twice, as the private
    // root and again as main.
    return new ActivityItemEntryBinding((ConstraintLayout) rootView, backButtonImgID, btnDelete,
        btnNew, btnSave, chkActive, chkExpired, chkNonCountStock, imgScanQR, layoutAdmin,
        layoutDealer, lblTutorialLink, linearLayout51, linearLayout52, main, scrollView19,
        txtBuyPrice, txtCategory, txtCompany, txtDepartment, txtImportItem, txtItemCode,
        txtItemName, txtLowStock, txtNetQty, txtOpeningStock, txtReduceQty, txtSalesPrice,
        txtSelect, txtUnit, txtUpStock, txtWholeSalesPrice);
  }
  // This gives the full resource name, for example "com.evrofen.pumpmanager:id/txtUnit", so the
  // message says which view the layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  // Failing with an exception rather than returning null keeps every binding complete; the message
  // is the fixed prefix followed by the resource name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
