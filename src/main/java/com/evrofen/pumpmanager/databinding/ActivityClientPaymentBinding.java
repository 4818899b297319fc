/*
 * Holds typed references to the views of the client payment layout, so a screen can reach each
 * field without doing its own lookups. The inflate overloads build the view tree from
 * R.layout.activity_client_payment and hand its root to bind. bind finds every required child by
 * id and passes them all to the private constructor. bind also accepts a tree inflated by other
 * means. A built binding never changes, and getRoot returns the same ConstraintLayout that bind
 * received. A layout that lacks any listed id makes bind throw rather than return a partly filled
 * binding.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
 * Implementing ViewBinding lets generic code call getRoot without knowing this class; every public
 * field below is final and is set only by the constructor.
 */
public final class ActivityClientPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as main, because bind passes
   * the root view cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final Button btnDelete;

  /**
   * btnNew and btnSave are typed as TextView, not Button, so code that wires them up gets only
   * TextView members; btnDelete is the only btn field typed as Button.
   */
  @NonNull
  public final TextView btnNew;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnShare;

  /**
   * Looked up from the id ed_Date; view binding drops the underscore and capitalizes the next
   * letter, so ed_Date becomes edDate.
   */
  @NonNull
  public final TextInputEditText edDate;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final LinearLayout layoutBank;

  /**
   * layoutcheckNo is the only TextInputLayout here; txtCheckNo below is a separate
   * TextInputEditText looked up under its own id.
   */
  @NonNull
  public final TextInputLayout layoutcheckNo;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout35;

  @NonNull
  public final LinearLayout linearLayout38;

  /**
   * Not found by a lookup: bind stores the root view itself here, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView13;

  @NonNull
  public final Switch switchToggleSendMessage;

  @NonNull
  public final TextInputEditText txtAddress;

  /**
   * txtBank, txtPayMode and txtProjectName are AutoCompleteTextView rather than TextInputEditText,
   * so they can take an adapter of suggestions through setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView txtBank;

  @NonNull
  public final TextInputEditText txtBankCharge;

  @NonNull
  public final TextInputEditText txtCheckNo;

  @NonNull
  public final TextInputEditText txtDiscount;

  @NonNull
  public final TextInputEditText txtDue;

  @NonNull
  public final TextInputEditText txtInvoiceNo;

  @NonNull
  public final TextInputEditText txtLastAmount;

  @NonNull
  public final TextInputEditText txtLastTranscationDate;

  @NonNull
  public final TextInputEditText txtMobile;

  @NonNull
  public final TextInputEditText txtNewBalance;

  @NonNull
  public final AutoCompleteTextView txtPayMode;

  @NonNull
  public final TextInputEditText txtPaymentAmount;

  @NonNull
  public final TextInputEditText txtProjectCode;

  @NonNull
  public final AutoCompleteTextView txtProjectName;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtSearchValueClientName;

  @NonNull
  public final TextView txtSelect;

  /**
   * Private, so bind is the only way to build one; bind calls it only after every lookup returned
   * non-null, so no field of a built binding is null. Arguments are assigned in the order bind
   * passes them, so adding a view means changing the field, this parameter list and the bind call
   * together.
   */
  private ActivityClientPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete, @NonNull TextView btnNew,
      @NonNull ImageView btnPrint, @NonNull TextView btnSave, @NonNull ImageView btnShare,
      @NonNull TextInputEditText edDate, @NonNull LinearLayout layoutAdmin,
      @NonNull LinearLayout layoutBank, @NonNull TextInputLayout layoutcheckNo,
      @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout35,
      @NonNull LinearLayout linearLayout38, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView13, @NonNull Switch switchToggleSendMessage,
      @NonNull TextInputEditText txtAddress, @NonNull AutoCompleteTextView txtBank,
      @NonNull TextInputEditText txtBankCharge, @NonNull TextInputEditText txtCheckNo,
      @NonNull TextInputEditText txtDiscount, @NonNull TextInputEditText txtDue,
      @NonNull TextInputEditText txtInvoiceNo, @NonNull TextInputEditText txtLastAmount,
      @NonNull TextInputEditText txtLastTranscationDate, @NonNull TextInputEditText txtMobile,
      @NonNull TextInputEditText txtNewBalance, @NonNull AutoCompleteTextView txtPayMode,
      @NonNull TextInputEditText txtPaymentAmount, @NonNull TextInputEditText txtProjectCode,
      @NonNull AutoCompleteTextView txtProjectName, @NonNull TextInputEditText txtRemarks,
      @NonNull TextInputEditText txtSearchValueClientName, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.edDate = edDate;
    this.layoutAdmin = layoutAdmin;
    this.layoutBank = layoutBank;
    this.layoutcheckNo = layoutcheckNo;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout35 = linearLayout35;
    this.linearLayout38 = linearLayout38;
    this.main = main;
    this.scrollView13 = scrollView13;
    this.switchToggleSendMessage = switchToggleSendMessage;
    this.txtAddress = txtAddress;
    this.txtBank = txtBank;
    this.txtBankCharge = txtBankCharge;
    this.txtCheckNo = txtCheckNo;
    this.txtDiscount = txtDiscount;
    this.txtDue = txtDue;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtLastAmount = txtLastAmount;
    this.txtLastTranscationDate = txtLastTranscationDate;
    this.txtMobile = txtMobile;
    this.txtNewBalance = txtNewBalance;
    this.txtPayMode = txtPayMode;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtProjectCode = txtProjectCode;
    this.txtProjectName = txtProjectName;
    this.txtRemarks = txtRemarks;
    this.txtSearchValueClientName = txtSearchValueClientName;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed into bind, so re-parenting or removing it moves every bound
    // field along with it.
    return rootView;
  }

  @NonNull
  public static ActivityClientPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false the root has no parent yet, so the caller must
    // place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_client_payment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing id throws only once the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as its root is a
   * ConstraintLayout that holds every id looked up below.
   */
  @NonNull
  public static ActivityClientPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown error.
    int id;
    // The lookups run in a fixed order and the first null ends the block, so with several ids
    // missing the error names only the earliest one in this order, e.g. backButtonImgID before
    // btnDelete.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that was not found.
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

      id = R.id.layoutcheckNo;
      TextInputLayout layoutcheckNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutcheckNo == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.linearLayout35;
      LinearLayout linearLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout35 == null) {
        break missingId;
      }

      id = R.id.linearLayout38;
      LinearLayout linearLayout38 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout38 == null) {
        break missingId;
      }

      // The cast sits among the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when backButtonImgID through linearLayout38 were all found;
      // otherwise the missing-view error comes first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView13;
      ScrollView scrollView13 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView13 == null) {
        break missingId;
      }

      id = R.id.switchToggleSendMessage;
      Switch switchToggleSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSendMessage == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextInputEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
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
      TextInputEditText txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextInputEditText txtInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtLastAmount;
      TextInputEditText txtLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLastAmount == null) {
        break missingId;
      }

      id = R.id.txtLastTranscationDate;
      TextInputEditText txtLastTranscationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTranscationDate == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtNewBalance;
      TextInputEditText txtNewBalance = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtProjectCode;
      TextInputEditText txtProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectCode == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      AutoCompleteTextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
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

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as main.
      return new ActivityClientPaymentBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDelete, btnNew, btnPrint, btnSave, btnShare, edDate, layoutAdmin, layoutBank,
          layoutcheckNo, lblTutorialLink, linearLayout35, linearLayout38, main, scrollView13,
          switchToggleSendMessage, txtAddress, txtBank, txtBankCharge, txtCheckNo, txtDiscount,
          txtDue, txtInvoiceNo, txtLastAmount, txtLastTranscationDate, txtMobile, txtNewBalance,
          txtPayMode, txtPaymentAmount, txtProjectCode, txtProjectName, txtRemarks,
          txtSearchValueClientName, txtSelect);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
