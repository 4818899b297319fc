/*
 * Binds the views of the activity_add_item_to_details layout to typed final fields. inflate builds
 * the view tree and hands it to bind, which looks up each required child id in a fixed order and
 * calls the private constructor only when all are found. If any lookup returns null, bind throws
 * NullPointerException naming the first missing id. The root itself must be a ConstraintLayout,
 * since it is cast and stored as both rootView and main.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Each public field is set once in the constructor and never reassigned, so the references stay
 * tied to the view tree they came from.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityAddItemToDetailsBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed through getRoot to satisfy ViewBinding.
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

  /**
   * Typed as AutoCompleteTextView, so the layout view with this id must be one, or bind fails with
   * ClassCastException at its lookup.
   */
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
  public final TextView lblInvoiceNo;

  @NonNull
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblTopHeading;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * Not looked up by id: bind assigns the root view itself, so main and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextInputEditText txtBuyPrice;

  @NonNull
  public final TextInputEditText txtQuantity;

  @NonNull
  public final TextInputEditText txtReceiveQuantity;

  @NonNull
  public final TextView txtReceiveTotalAmount;

  @NonNull
  public final TextInputEditText txtRemarks;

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
   * Plain View, so any view type carrying the id view3 is accepted.
   */
  @NonNull
  public final View view3;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddItemToDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull TextView btnDelete,
      @NonNull ImageView btnImeiSerial, @NonNull TextView btnSave, @NonNull TextView btnSaveAndNew,
      @NonNull AutoCompleteTextView cmbItemName, @NonNull AutoCompleteTextView cmbWarranty,
      @NonNull TextInputEditText expDate, @NonNull ImageView imgItemScanQR,
      @NonNull LinearLayout layoutHiddenWorks, @NonNull TextView lblInvoiceNo,
      @NonNull TextView lblItemCode, @NonNull TextView lblTopHeading, @NonNull TextView lblType,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout18,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollView4,
      @NonNull TextInputEditText txtBuyPrice, @NonNull TextInputEditText txtQuantity,
      @NonNull TextInputEditText txtReceiveQuantity, @NonNull TextView txtReceiveTotalAmount,
      @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtSalesPrice,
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
    this.lblInvoiceNo = lblInvoiceNo;
    this.lblItemCode = lblItemCode;
    this.lblTopHeading = lblTopHeading;
    this.lblType = lblType;
    this.linearLayout13 = linearLayout13;
    this.linearLayout18 = linearLayout18;
    this.main = main;
    this.scrollView4 = scrollView4;
    this.txtBuyPrice = txtBuyPrice;
    this.txtQuantity = txtQuantity;
    this.txtReceiveQuantity = txtReceiveQuantity;
    this.txtReceiveTotalAmount = txtReceiveTotalAmount;
    this.txtRemarks = txtRemarks;
    this.txtSalesPrice = txtSalesPrice;
    this.txtSearchItemCode = txtSearchItemCode;
    this.txtSearchValueItem = txtSearchValueItem;
    this.txtTotalAmount = txtTotalAmount;
    this.txtUnit = txtUnit;
    this.txtWholeSalesPrice = txtWholeSalesPrice;
    this.view3 = view3;
  }

  /**
   * Returns the root passed to bind, the object to hand to setContentView or to return from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAddItemToDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemToDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then adds the root
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_add_item_to_details, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView through ViewBindings.findChildViewById; the
   * generic result is cast to the declared local type at assignment, so a view of the wrong class
   * fails right there.
   */
  @NonNull
  public static ActivityAddItemToDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception; reaching the return means every view was found.
    missingId: {
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      // Example: if backButtonImgID is absent, id still equals R.id.backButtonImgID, the message
      // names that id, and later views are not searched.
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

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout; no lookup
      // is needed because main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment in the same order as the constructor's
      // parameters.
      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextInputEditText txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextInputEditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtReceiveQuantity;
      TextInputEditText txtReceiveQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveQuantity == null) {
        break missingId;
      }

      id = R.id.txtReceiveTotalAmount;
      TextView txtReceiveTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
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

      // Last required view; once it is found every check has passed.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many parameters
      // share a type and a swap would still compile.
      return new ActivityAddItemToDetailsBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDelete, btnImeiSerial, btnSave, btnSaveAndNew, cmbItemName, cmbWarranty, expDate,
          imgItemScanQR, layoutHiddenWorks, lblInvoiceNo, lblItemCode, lblTopHeading, lblType,
          linearLayout13, linearLayout18, main, scrollView4, txtBuyPrice, txtQuantity,
          txtReceiveQuantity, txtReceiveTotalAmount, txtRemarks, txtSalesPrice, txtSearchItemCode,
          txtSearchValueItem, txtTotalAmount, txtUnit, txtWholeSalesPrice, view3);
    }
    // getResourceName returns the full package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
