/*
 * Binds the views of the activity_share_code layout: a LinearLayout root holding a back image,
 * mobile and web address labels, an image slot for a QR code, and name and designation texts.
 * inflate builds the layout and hands its root to bind, which finds each child by id. bind stops
 * with a NullPointerException naming the first view it cannot find, so only a full set of views
 * reaches the private constructor.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class ActivityShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackImg;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblWebAddress;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView qrPlaceHolder;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtName;

  /**
   * Called only from bind, after each looked-up view has been checked for null.
   */
  private ActivityShareCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackImg,
      @NonNull TextView lblMobile, @NonNull TextView lblWebAddress,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout main, @NonNull ImageView qrPlaceHolder,
      @NonNull TextView txtDesignation, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnBackImg = btnBackImg;
    this.lblMobile = lblMobile;
    this.lblWebAddress = lblWebAddress;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.qrPlaceHolder = qrPlaceHolder;
    this.txtDesignation = txtDesignation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root bind expects;
    // parent, when given, only supplies LayoutParams, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCodeBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBackImg;
      ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackImg == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lblWebAddress;
      TextView lblWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblWebAddress == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // below rootView; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qrPlaceHolder;
      ImageView qrPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrPlaceHolder == null) {
        break missingId;
      }

      id = R.id.txtDesignation;
      TextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityShareCodeBinding((LinearLayout) rootView, btnBackImg, lblMobile, lblWebAddress,
          linearLayout4, main, qrPlaceHolder, txtDesignation, txtName);
    }
    // Reached only through a break; for example, a layout without qrPlaceHolder produces a message
    // ending in :id/qrPlaceHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
