/*
 * Binds the activity_client_receive layout to typed fields. inflate builds the view tree from that
 * layout and hands it to bind. bind looks up each required child by id, stops at the first one it
 * cannot find, and otherwise builds one instance holding every view. All fields are final and set
 * once in the private constructor, so a binding keeps the same views for its whole life. main and
 * the root returned by getRoot are the same ConstraintLayout.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.pumpmanager.R;

/**
 * Holds 40 public view references plus the root. No field can be null once construction succeeds,
 * because bind throws before it calls the constructor if any lookup fails.
 */
public final class ActivityClientReceiveBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires; it refers to the same
   * object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final Button btnDelete;

  /**
   * btnNew and btnSave are declared as TextView, not Button. The lookup in bind is generic and
   * takes the variable's type, so the layout's view must be a TextView or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnNew;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CheckBox chkPOS;

  @NonNull
  public final AutoCompleteTextView cmbClientName;

  /**
   * Found by the id ed_Date, not edDate, so a missing-view message names ed_Date rather than the
   * field name.
   */
  @NonNull
  public final TextInputEditText edDate;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutCashDiscount;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutInvoice;

  @NonNull
  public final LinearLayout layoutSalesReturn;

  @NonNull
  public final TextInputLayout layoutcheckNo;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblClientID;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblPrintPos;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout39;

  @NonNull
  public final LinearLayout linearLayout40;

  /**
   * Not a child lookup: bind fills it by casting rootView itself, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView14;

  @NonNull
  public final Switch switchToggleSendMessage;

  @NonNull
  public final Switch switchToggleShowHide;

  @NonNull
  public final AutoCompleteTextView txtBank;

  @NonNull
  public final TextInputEditText txtCheckNo;

  @NonNull
  public final TextInputEditText txtDiscount;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextInputEditText txtInvoiceNo;

  @NonNull
  public final TextView txtLastAmount;

  @NonNull
  public final TextView txtLastTranscationDate;

  @NonNull
  public final TextView txtNewBalance;

  @NonNull
  public final AutoCompleteTextView txtPayMode;

  @NonNull
  public final TextInputEditText txtPaymentAmount;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtSearchValueClientName;

  @NonNull
  public final TextView txtSelect;

  /**
   * Private, so instances come only from bind, and through it from inflate. It stores each
   * argument without checks and relies on bind to have rejected missing views first.
   */
  private ActivityClientReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete, @NonNull TextView btnNew,
      @NonNull ImageView btnPrint, @NonNull TextView btnSave, @NonNull ImageView btnShare,
      @NonNull CheckBox chkPOS, @NonNull AutoCompleteTextView cmbClientName,
      @NonNull TextInputEditText edDate, @NonNull LinearLayout layoutAdmin,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutCashDiscount,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutInvoice,
      @NonNull LinearLayout layoutSalesReturn, @NonNull TextInputLayout layoutcheckNo,
      @NonNull TextView lblAddress, @NonNull TextView lblClientID, @NonNull TextView lblMobile,
      @NonNull TextView lblPrintPos, @NonNull LinearLayout lblTutorialLink,
      @NonNull LinearLayout linearLayout39, @NonNull LinearLayout linearLayout40,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollView14,
      @NonNull Switch switchToggleSendMessage, @NonNull Switch switchToggleShowHide,
      @NonNull AutoCompleteTextView txtBank, @NonNull TextInputEditText txtCheckNo,
      @NonNull TextInputEditText txtDiscount, @NonNull TextView txtDue,
      @NonNull TextInputEditText txtInvoiceNo, @NonNull TextView txtLastAmount,
      @NonNull TextView txtLastTranscationDate, @NonNull TextView txtNewBalance,
      @NonNull AutoCompleteTextView txtPayMode, @NonNull TextInputEditText txtPaymentAmount,
      @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtSearchValueClientName,
      @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.chkPOS = chkPOS;
    this.cmbClientName = cmbClientName;
    this.edDate = edDate;
    this.layoutAdmin = layoutAdmin;
    this.layoutBank = layoutBank;
    this.layoutCashDiscount = layoutCashDiscount;
    this.layoutDetails = layoutDetails;
    this.layoutInvoice = layoutInvoice;
    this.layoutSalesReturn = layoutSalesReturn;
    this.layoutcheckNo = layoutcheckNo;
    this.lblAddress = lblAddress;
    this.lblClientID = lblClientID;
    this.lblMobile = lblMobile;
    this.lblPrintPos = lblPrintPos;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout39 = linearLayout39;
    this.linearLayout40 = linearLayout40;
    this.main = main;
    this.scrollView14 = scrollView14;
    this.switchToggleSendMessage = switchToggleSendMessage;
    this.switchToggleShowHide = switchToggleShowHide;
    this.txtBank = txtBank;
    this.txtCheckNo = txtCheckNo;
    this.txtDiscount = txtDiscount;
    this.txtDue = txtDue;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtLastAmount = txtLastAmount;
    this.txtLastTranscationDate = txtLastTranscationDate;
    this.txtNewBalance = txtNewBalance;
    this.txtPayMode = txtPayMode;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtRemarks = txtRemarks;
    this.txtSearchValueClientName = txtSearchValueClientName;
    this.txtSelect = txtSelect;
  }

  /**
   * Returns the stored root. Its type is ConstraintLayout, narrower than the View the interface
   * declares, which Java allows for an overriding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityClientReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true; the addView below does
    // the attaching. parent is still passed so LayoutInflater can build layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.activity_client_receive, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws for a missing child,
    // the root stays attached.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. rootView must be a ConstraintLayout,
   * since it is cast twice below, and must contain every listed id, or bind throws.
   */
  @NonNull
  public static ActivityClientReceiveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block lets the chain of lookups leave early with a single break. Only reaching
    // the return at its end means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. Example: if btnDelete and txtBank are both absent, the break at
      // btnDelete leaves id as R.id.btnDelete, and the message names btnDelete.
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

      id = R.id.cmbClientName;
      AutoCompleteTextView cmbClientName = ViewBindings.findChildViewById(rootView, id);
      if (cmbClientName == null) {
        break missingId;
      }

      id = R.id.ed_Date;
      TextInputEditText edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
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

      id = R.id.layoutCashDiscount;
      LinearLayout layoutCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashDiscount == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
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

      id = R.id.lblPrintPos;
      TextView lblPrintPos = ViewBindings.findChildViewById(rootView, id);
      if (lblPrintPos == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.linearLayout39;
      LinearLayout linearLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout39 == null) {
        break missingId;
      }

      id = R.id.linearLayout40;
      LinearLayout linearLayout40 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout40 == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup or null check is needed. This cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and it runs only after the
      // earlier lookups have all succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView14;
      ScrollView scrollView14 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView14 == null) {
        break missingId;
      }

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
      TextInputEditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDue;
      TextView txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextInputEditText txtInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtLastAmount;
      TextView txtLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLastAmount == null) {
        break missingId;
      }

      id = R.id.txtLastTranscationDate;
      TextView txtLastTranscationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTranscationDate == null) {
        break missingId;
      }

      id = R.id.txtNewBalance;
      TextView txtNewBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtNewBalance == null) {
        break missingId;
      }

      id = R.id.txtPayMode;
      AutoCompleteTextView txtPayMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMode == null) {
        break missingId;
      }

      id = R.id.txtPaymentAmount;
      TextInputEditText txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last required view. Passing this check means all 39 looked-up views are
      // non-null.
      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // rootView is cast again for the root field, the same object as main. The argument order
      // must match the constructor's parameter order: many neighbours share a type, so a swap
      // would still compile but bind the wrong view.
      return new ActivityClientReceiveBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDelete, btnNew, btnPrint, btnSave, btnShare, chkPOS, cmbClientName, edDate,
          layoutAdmin, layoutBank, layoutCashDiscount, layoutDetails, layoutInvoice,
          layoutSalesReturn, layoutcheckNo, lblAddress, lblClientID, lblMobile, lblPrintPos,
          lblTutorialLink, linearLayout39, linearLayout40, main, scrollView14,
          switchToggleSendMessage, switchToggleShowHide, txtBank, txtCheckNo, txtDiscount, txtDue,
          txtInvoiceNo, txtLastAmount, txtLastTranscationDate, txtNewBalance, txtPayMode,
          txtPaymentAmount, txtRemarks, txtSearchValueClientName, txtSelect);
    }
    // Reached only by a break. id holds the resource id of the first missing view, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return true, so callers fail
    // at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
