/*
 * Gives typed access to every view of the activity_package_subscription layout: buttons, a
 * dropdown-style AutoCompleteTextView, a remarks input and a set of labels. inflate creates the
 * tree from the layout resource and hands its root to bind. bind resolves each required child by
 * id and either builds the binding or throws, naming the first id that is absent. The private
 * constructor only stores what bind found, so a binding is complete or it does not exist. Field
 * types must agree with the view classes in the layout, or the matching assignment in bind fails
 * with a ClassCastException.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

/**
 * Only bind creates instances. All public fields are final, so reassigning a view means building a
 * new binding from a tree.
 */
public final class ActivityPackageSubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it and main is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackImg;

  @NonNull
  public final Button btnHowToPay;

  /**
   * btnNew and btnSave are declared as TextView, while btnHowToPay and btnSubscribe are Button.
   * Code that treats all four alike can rely only on TextView methods, which Button inherits.
   */
  @NonNull
  public final TextView btnNew;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final Button btnSubscribe;

  /**
   * Typed as AutoCompleteTextView, so callers can attach an adapter and read the chosen text
   * directly without casting.
   */
  @NonNull
  public final AutoCompleteTextView cmbSelect;

  @NonNull
  public final LinearLayout layoutRemarks;

  @NonNull
  public final TextView lblBillingAmount;

  @NonNull
  public final TextView lblCurrentPackage;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblNetBillingAmount;

  @NonNull
  public final TextView lblNextPayDate;

  @NonNull
  public final TextView lblPackageDuration;

  @NonNull
  public final TextView lblPackageID;

  @NonNull
  public final TextView lblPackageName;

  @NonNull
  public final TextView lblPackageType;

  /**
   * Despite the lbl prefix this is a LinearLayout, so it has no text setters. Handlers or
   * visibility changes apply to the whole container.
   */
  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final TextView lblbillingBDT;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Same object as rootView. bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A TextInputEditText from the Material components library; getText may return null by its
   * declared contract, so callers should check before converting it to a string.
   */
  @NonNull
  public final TextInputEditText txtRemarks;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * The long parameter list must stay in the same order as the argument list in bind. The two
   * differ only in position, and many parameters share the type TextView, so a swap would compile
   * and silently mislabel views.
   */
  private ActivityPackageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackImg, @NonNull Button btnHowToPay, @NonNull TextView btnNew,
      @NonNull TextView btnSave, @NonNull Button btnSubscribe,
      @NonNull AutoCompleteTextView cmbSelect, @NonNull LinearLayout layoutRemarks,
      @NonNull TextView lblBillingAmount, @NonNull TextView lblCurrentPackage,
      @NonNull TextView lblDiscount, @NonNull TextView lblNetBillingAmount,
      @NonNull TextView lblNextPayDate, @NonNull TextView lblPackageDuration,
      @NonNull TextView lblPackageID, @NonNull TextView lblPackageName,
      @NonNull TextView lblPackageType, @NonNull LinearLayout lblTutorialLink,
      @NonNull TextView lblbillingBDT, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText txtRemarks, @NonNull View view3) {
    this.rootView = rootView;
    this.btnBackImg = btnBackImg;
    this.btnHowToPay = btnHowToPay;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.btnSubscribe = btnSubscribe;
    this.cmbSelect = cmbSelect;
    this.layoutRemarks = layoutRemarks;
    this.lblBillingAmount = lblBillingAmount;
    this.lblCurrentPackage = lblCurrentPackage;
    this.lblDiscount = lblDiscount;
    this.lblNetBillingAmount = lblNetBillingAmount;
    this.lblNextPayDate = lblNextPayDate;
    this.lblPackageDuration = lblPackageDuration;
    this.lblPackageID = lblPackageID;
    this.lblPackageName = lblPackageName;
    this.lblPackageType = lblPackageType;
    this.lblTutorialLink = lblTutorialLink;
    this.lblbillingBDT = lblbillingBDT;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.txtRemarks = txtRemarks;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller attaches the returned root
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root instead of
    // parent, and attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_package_subscription, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id holding the id that
    // was not found. All twenty-two children must be present before the return is reached. Because
    // lookups run in declaration order, removing both cmbSelect and view3 from the layout reports
    // only cmbSelect.
    missingId: {
      id = R.id.btnBackImg;
      ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackImg == null) {
        break missingId;
      }

      id = R.id.btnHowToPay;
      // The assignment to a Button-typed local checks the view's class. A plain TextView with this
      // id throws ClassCastException here rather than a missing-view error.
      Button btnHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToPay == null) {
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

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cmbSelect;
      AutoCompleteTextView cmbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cmbSelect == null) {
        break missingId;
      }

      id = R.id.layoutRemarks;
      LinearLayout layoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarks == null) {
        break missingId;
      }

      id = R.id.lblBillingAmount;
      TextView lblBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblBillingAmount == null) {
        break missingId;
      }

      id = R.id.lblCurrentPackage;
      TextView lblCurrentPackage = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentPackage == null) {
        break missingId;
      }

      id = R.id.lblDiscount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lblNetBillingAmount;
      TextView lblNetBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblNetBillingAmount == null) {
        break missingId;
      }

      id = R.id.lblNextPayDate;
      TextView lblNextPayDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNextPayDate == null) {
        break missingId;
      }

      id = R.id.lblPackageDuration;
      TextView lblPackageDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblPackageDuration == null) {
        break missingId;
      }

      id = R.id.lblPackageID;
      TextView lblPackageID = ViewBindings.findChildViewById(rootView, id);
      if (lblPackageID == null) {
        break missingId;
      }

      id = R.id.lblPackageName;
      TextView lblPackageName = ViewBindings.findChildViewById(rootView, id);
      if (lblPackageName == null) {
        break missingId;
      }

      id = R.id.lblPackageType;
      TextView lblPackageType = ViewBindings.findChildViewById(rootView, id);
      if (lblPackageType == null) {
        break missingId;
      }

      id = R.id.lblTutorialLink;
      LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorialLink == null) {
        break missingId;
      }

      id = R.id.lblbillingBDT;
      TextView lblbillingBDT = ViewBindings.findChildViewById(rootView, id);
      if (lblbillingBDT == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root is the main view itself, and findChildViewById searches only its descendants, so
      // the root is cast instead of looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityPackageSubscriptionBinding((ConstraintLayout) rootView, btnBackImg,
          btnHowToPay, btnNew, btnSave, btnSubscribe, cmbSelect, layoutRemarks, lblBillingAmount,
          lblCurrentPackage, lblDiscount, lblNetBillingAmount, lblNextPayDate, lblPackageDuration,
          lblPackageID, lblPackageName, lblPackageType, lblTutorialLink, lblbillingBDT, linearLayout,
          linearLayout4, main, txtRemarks, view3);
    }
    // The id is turned into a readable package:type/entry name, such as
    // com.evrofen.pumpmanager:id/view3, so the error message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
