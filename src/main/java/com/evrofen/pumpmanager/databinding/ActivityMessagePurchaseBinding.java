/*
 * Binds the activity_message_purchase layout to typed fields for its back image, five buy-now
 * buttons, a dropdown, several text views and some containers. inflate creates the tree from the
 * resource and hands its root to bind. bind looks up each required descendant by id in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * missing view. The root ConstraintLayout is exposed both as main and through getRoot.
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

import com.evrofen.pumpmanager.R;

/**
 * Holding an instance means every field below was found, since bind is the only path to the
 * private constructor.
 */
public final class ActivityMessagePurchaseBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Every public view field is a non-null descendant of rootView, located in bind by the id of the
 * same name; main is the exception, being rootView itself.
 */
@NonNull
public final ImageView btnBackImg;

@NonNull
public final Button btnBuyNowAffordable;

@NonNull
public final Button btnBuyNowBasic;

@NonNull
public final Button btnBuyNowPerfect;

@NonNull
public final Button btnBuyNowStandard;

@NonNull
public final Button btnBuyNowStarter;

@NonNull
public final TextView btnNew;

@NonNull
public final AutoCompleteTextView cmbSelect;

@NonNull
public final LinearLayout lblTutorialLink;

@NonNull
public final LinearLayout linearLayout;

@NonNull
public final LinearLayout linearLayout4;

@NonNull
public final ConstraintLayout main;

@NonNull
public final TextView txtBalanc0eQuantity;

@NonNull
public final TextView txtMessageBalance;

/**
 * Stores the references as given; bind has already checked each one.
 */
private ActivityMessagePurchaseBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView btnBackImg, @NonNull Button btnBuyNowAffordable,
    @NonNull Button btnBuyNowBasic, @NonNull Button btnBuyNowPerfect,
    @NonNull Button btnBuyNowStandard, @NonNull Button btnBuyNowStarter, @NonNull TextView btnNew,
    @NonNull AutoCompleteTextView cmbSelect, @NonNull LinearLayout lblTutorialLink,
    @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
    @NonNull ConstraintLayout main, @NonNull TextView txtBalanc0eQuantity,
    @NonNull TextView txtMessageBalance) {
  this.rootView = rootView;
  this.btnBackImg = btnBackImg;
  this.btnBuyNowAffordable = btnBuyNowAffordable;
  this.btnBuyNowBasic = btnBuyNowBasic;
  this.btnBuyNowPerfect = btnBuyNowPerfect;
  this.btnBuyNowStandard = btnBuyNowStandard;
  this.btnBuyNowStarter = btnBuyNowStarter;
  this.btnNew = btnNew;
  this.cmbSelect = cmbSelect;
  this.lblTutorialLink = lblTutorialLink;
  this.linearLayout = linearLayout;
  this.linearLayout4 = linearLayout4;
  this.main = main;
  this.txtBalanc0eQuantity = txtBalanc0eQuantity;
  this.txtMessageBalance = txtMessageBalance;
}

/**
 * Returns the ConstraintLayout root, the same object as main.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMessagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent may be null only when attachToParent is false; otherwise addView runs on it. Inflating
 * with attach set to false keeps the returned view the layout root that bind expects.
 */
@NonNull
public static ActivityMessagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_message_purchase, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMessagePurchaseBinding bind(@NonNull View rootView) {
  // Set before each lookup, so on a break it holds the id of the view that was not found.
  int id;
  // Any break skips the return and falls through to the exception below.
  missingId: {
    id = R.id.btnBackImg;
    ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
    if (btnBackImg == null) {
      break missingId;
    }

    id = R.id.btnBuyNowAffordable;
    Button btnBuyNowAffordable = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyNowAffordable == null) {
      break missingId;
    }

    id = R.id.btnBuyNowBasic;
    Button btnBuyNowBasic = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyNowBasic == null) {
      break missingId;
    }

    id = R.id.btnBuyNowPerfect;
    Button btnBuyNowPerfect = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyNowPerfect == null) {
      break missingId;
    }

    id = R.id.btnBuyNowStandard;
    Button btnBuyNowStandard = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyNowStandard == null) {
      break missingId;
    }

    id = R.id.btnBuyNowStarter;
    Button btnBuyNowStarter = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyNowStarter == null) {
      break missingId;
    }

    id = R.id.btnNew;
    TextView btnNew = ViewBindings.findChildViewById(rootView, id);
    if (btnNew == null) {
      break missingId;
    }

    id = R.id.cmbSelect;
    AutoCompleteTextView cmbSelect = ViewBindings.findChildViewById(rootView, id);
    if (cmbSelect == null) {
      break missingId;
    }

    id = R.id.lblTutorialLink;
    LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
    if (lblTutorialLink == null) {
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

    // Not a lookup: the root is cast, so a root of another class throws ClassCastException before
    // the remaining views are checked.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.txtBalanc0eQuantity;
    TextView txtBalanc0eQuantity = ViewBindings.findChildViewById(rootView, id);
    if (txtBalanc0eQuantity == null) {
      break missingId;
    }

    id = R.id.txtMessageBalance;
    TextView txtMessageBalance = ViewBindings.findChildViewById(rootView, id);
    if (txtMessageBalance == null) {
      break missingId;
    }

    // Reached only after all thirteen lookups returned views.
    return new ActivityMessagePurchaseBinding((ConstraintLayout) rootView, btnBackImg,
        btnBuyNowAffordable, btnBuyNowBasic, btnBuyNowPerfect, btnBuyNowStandard, btnBuyNowStarter,
        btnNew, cmbSelect, lblTutorialLink, linearLayout, linearLayout4, main,
        txtBalanc0eQuantity, txtMessageBalance);
  }
  // The resource name of the last id tried goes into the message, so the error identifies the
  // missing view without anyone having to look up the numeric id by hand.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
