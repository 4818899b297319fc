/*
 * Binds the client entry screen's layout to typed fields, so callers can reach each view without
 * doing their own lookups. A caller gets an instance from either inflate overload, which inflates
 * R.layout.activity_client_entry and passes the result to bind, or calls bind directly on a view
 * that is already inflated. bind looks up every required child by ID, and only when all of them
 * are found does the private constructor store them. The instance then holds fixed references for
 * the life of that view tree.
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
 * Holds one final reference for each view with an ID in the layout. All of them are non-null once
 * construction succeeds, because bind refuses to build an instance while any view is missing.
 */
public final class ActivityClientEntryBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot. It is the same object as main, because bind
   * casts the root for both.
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
  public final CheckBox chkActive;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout36;

  /**
   * Refers to the same object as rootView, exposed publicly. It is not searched for by ID but cast
   * from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView12;

  @NonNull
  public final TextInputEditText txtAddress;

  @NonNull
  public final TextInputEditText txtClientID;

  @NonNull
  public final TextInputEditText txtClientName;

  @NonNull
  public final TextInputEditText txtClientNameBangla;

  @NonNull
  public final TextInputEditText txtMobile;

  @NonNull
  public final TextInputEditText txtOpeningBalance;

  @NonNull
  public final AutoCompleteTextView txtSelect;

  @NonNull
  public final AutoCompleteTextView txtType;

  @NonNull
  public final TextInputEditText txtVehicleNo;

  /**
   * Private so that only bind can create instances, after every view has been checked. It only
   * stores its arguments.
   */
  private ActivityClientEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull Button btnDelete, @NonNull TextView btnNew,
      @NonNull TextView btnSave, @NonNull CheckBox chkActive, @NonNull LinearLayout layoutAdmin,
      @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout30,
      @NonNull LinearLayout linearLayout36, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView12, @NonNull TextInputEditText txtAddress,
      @NonNull TextInputEditText txtClientID, @NonNull TextInputEditText txtClientName,
      @NonNull TextInputEditText txtClientNameBangla, @NonNull TextInputEditText txtMobile,
      @NonNull TextInputEditText txtOpeningBalance, @NonNull AutoCompleteTextView txtSelect,
      @NonNull AutoCompleteTextView txtType, @NonNull TextInputEditText txtVehicleNo) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.chkActive = chkActive;
    this.layoutAdmin = layoutAdmin;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout30 = linearLayout30;
    this.linearLayout36 = linearLayout36;
    this.main = main;
    this.scrollView12 = scrollView12;
    this.txtAddress = txtAddress;
    this.txtClientID = txtClientID;
    this.txtClientName = txtClientName;
    this.txtClientNameBangla = txtClientNameBangla;
    this.txtMobile = txtMobile;
    this.txtOpeningBalance = txtOpeningBalance;
    this.txtSelect = txtSelect;
    this.txtType = txtType;
    this.txtVehicleNo = txtVehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater uses parent only to build layout
    // params and the addView call below does the attaching. This keeps root as the layout's own
    // root view, which bind needs, instead of the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_client_entry, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are checked in the same order as the fields, and the first one not found ends the
    // search, so later missing views go unreported until it is present. For example, if both
    // btnNew and txtMobile are absent, id still holds R.id.btnNew when the block is left.
    missingId: {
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

      id = R.id.layoutAdmin;
      LinearLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdmin == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.linearLayout30;
      LinearLayout linearLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout36;
      LinearLayout linearLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout36 == null) {
        break missingId;
      }

      // The root is the main view itself, so it is cast rather than looked up. A root that is not
      // a ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView12;
      ScrollView scrollView12 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView12 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextInputEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtClientID;
      TextInputEditText txtClientID = ViewBindings.findChildViewById(rootView, id);
      if (txtClientID == null) {
        break missingId;
      }

      id = R.id.txtClientName;
      TextInputEditText txtClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtClientName == null) {
        break missingId;
      }

      id = R.id.txtClientNameBangla;
      TextInputEditText txtClientNameBangla = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameBangla == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtOpeningBalance;
      TextInputEditText txtOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtOpeningBalance == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      AutoCompleteTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtType;
      AutoCompleteTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtVehicleNo;
      TextInputEditText txtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so getRoot and main return the same object.
      return new ActivityClientEntryBinding((ConstraintLayout) rootView, backButtonImgID, btnDelete,
          btnNew, btnSave, chkActive, layoutAdmin, lblTutorialLink, linearLayout30, linearLayout36,
          main, scrollView12, txtAddress, txtClientID, txtClientName, txtClientNameBangla,
          txtMobile, txtOpeningBalance, txtSelect, txtType, txtVehicleNo);
    }
    // Runs only after a break, with id naming the view that failed. getResourceName gives the
    // package:type/entry form, so a missing btnNew is reported with a name ending in id/btnNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
