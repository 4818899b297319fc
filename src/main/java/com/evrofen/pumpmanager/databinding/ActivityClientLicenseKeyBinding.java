/*
 * Binds the client license key screen's layout to typed fields, giving callers direct access to
 * its labels, buttons and the license key, machine code and month input fields. Both inflate
 * overloads inflate R.layout.activity_client_license_key and hand the root to bind, which can also
 * be called on a view inflated elsewhere. bind resolves each required child by ID and constructs
 * an instance only when none is absent. Otherwise it throws, naming the first missing ID.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances exist only through bind, so every public field refers to a view found under the same
 * root and none is null.
 */
public final class ActivityClientLicenseKeyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and to main, so both fields name one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutMonthlyLicenseKey;

  @NonNull
  public final TextView lblHowToPay;

  @NonNull
  public final TextView lblMessageLicense;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblProjectCode;

  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final TextView lblbKashRefCode;

  @NonNull
  public final LinearLayout linearLayout51;

  @NonNull
  public final LinearLayout linearLayout52;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView19;

  @NonNull
  public final TextInputEditText txtLicenseKey;

  @NonNull
  public final TextInputEditText txtMachineCode;

  @NonNull
  public final TextInputEditText txtOctalMonth;

  /**
   * Private and assignment-only; all checking happens in bind before this is called.
   */
  private ActivityClientLicenseKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull TextView btnClose, @NonNull TextView btnSave,
      @NonNull LinearLayout layoutMonthlyLicenseKey, @NonNull TextView lblHowToPay,
      @NonNull TextView lblMessageLicense, @NonNull TextView lblNumber,
      @NonNull TextView lblProjectCode, @NonNull LinearLayout lblTutorialLink,
      @NonNull TextView lblbKashRefCode, @NonNull LinearLayout linearLayout51,
      @NonNull LinearLayout linearLayout52, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView19, @NonNull TextInputEditText txtLicenseKey,
      @NonNull TextInputEditText txtMachineCode, @NonNull TextInputEditText txtOctalMonth) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.layoutMonthlyLicenseKey = layoutMonthlyLicenseKey;
    this.lblHowToPay = lblHowToPay;
    this.lblMessageLicense = lblMessageLicense;
    this.lblNumber = lblNumber;
    this.lblProjectCode = lblProjectCode;
    this.lblTutorialLink = lblTutorialLink;
    this.lblbKashRefCode = lblbKashRefCode;
    this.linearLayout51 = linearLayout51;
    this.linearLayout52 = linearLayout52;
    this.main = main;
    this.scrollView19 = scrollView19;
    this.txtLicenseKey = txtLicenseKey;
    this.txtMachineCode = txtMachineCode;
    this.txtOctalMonth = txtOctalMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientLicenseKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientLicenseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, which bind needs. When a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_client_license_key, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientLicenseKeyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup overwrites id before searching, so at any break id identifies exactly the view
    // that was missing. For instance, a layout lacking lblHowToPay leaves id equal to
    // R.id.lblHowToPay, even though earlier views such as btnSave were found.
    missingId: {
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutMonthlyLicenseKey;
      LinearLayout layoutMonthlyLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyLicenseKey == null) {
        break missingId;
      }

      id = R.id.lblHowToPay;
      TextView lblHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToPay == null) {
        break missingId;
      }

      id = R.id.lblMessageLicense;
      TextView lblMessageLicense = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageLicense == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblProjectCode;
      TextView lblProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (lblProjectCode == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.lblbKashRefCode;
      TextView lblbKashRefCode = ViewBindings.findChildViewById(rootView, id);
      if (lblbKashRefCode == null) {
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

      // main is the root, so no lookup is done. If the inflated root is another type, this cast
      // throws ClassCastException before any further lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView19;
      ScrollView scrollView19 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView19 == null) {
        break missingId;
      }

      id = R.id.txtLicenseKey;
      TextInputEditText txtLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseKey == null) {
        break missingId;
      }

      id = R.id.txtMachineCode;
      TextInputEditText txtMachineCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineCode == null) {
        break missingId;
      }

      id = R.id.txtOctalMonth;
      TextInputEditText txtOctalMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtOctalMonth == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root is cast again for the rootView
      // parameter.
      return new ActivityClientLicenseKeyBinding((ConstraintLayout) rootView, backButtonImgID,
          btnClose, btnSave, layoutMonthlyLicenseKey, lblHowToPay, lblMessageLicense, lblNumber,
          lblProjectCode, lblTutorialLink, lblbKashRefCode, linearLayout51, linearLayout52, main,
          scrollView19, txtLicenseKey, txtMachineCode, txtOctalMonth);
    }
    // Reached only through a break. The exception names the resource in package:type/entry form,
    // so a missing txtOctalMonth is reported by its id/txtOctalMonth name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
