/*
 * Gives typed access to the root LinearLayout of the mo_srmo_summary_layout resource, five text
 * labels and a MaterialCardView. The single-argument inflate delegates with no parent, the
 * three-argument one inflates and optionally attaches, and both end in bind, which resolves all
 * six children before calling the private constructor. Callers reach the children through the
 * public final fields and the container through getRoot.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrofen.pumpmanager.R;

public final class MoSrmoSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Fields are assigned once here and never reassigned, since each is final.
   */
  private MoSrmoSummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAddress,
      @NonNull TextView lblBalance, @NonNull TextView lblCode, @NonNull TextView lblMobile,
      @NonNull TextView lblName, @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.lblAddress = lblAddress;
    this.lblBalance = lblBalance;
    this.lblCode = lblCode;
    this.lblMobile = lblMobile;
    this.lblName = lblName;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoSrmoSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the combination that never reaches the call on
    // parent below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoSrmoSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself, which is what bind expects; a
    // non-null parent is still used to produce its layout parameters.
    View root = inflater.inflate(R.layout.mo_srmo_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoSrmoSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each findChildViewById result is cast to the declared field type, so a child with the right
    // id but a different view class fails with ClassCastException rather than breaking out.
    missingId: {
      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblBalance;
      TextView lblBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      return new MoSrmoSummaryLayoutBinding((LinearLayout) rootView, lblAddress, lblBalance,
          lblCode, lblMobile, lblName, materialCardView);
    }
    // If lblMobile were the first child not found, id would be R.id.lblMobile here and the message
    // would end with its package:id/lblMobile name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
