/*
 * Binds the views of the activity_how_to_payfrm layout, whose root must be a ConstraintLayout,
 * into one object of final references. An inflate overload inflates the layout and passes its root
 * to bind, or a caller passes a root straight to bind. bind checks each required id in field order
 * and builds the object only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.evrofen.pumpmanager.R;

public final class ActivityHowToPayfrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final TextView lblLinkPayment;

  @NonNull
  public final TextView lblNexusPayRefCode;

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

  /**
   * Filled by casting the root rather than by lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView19;

  /**
   * Private so that only bind creates instances, after it has checked each lookup for null.
   */
  private ActivityHowToPayfrmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull TextView lblLinkPayment,
      @NonNull TextView lblNexusPayRefCode, @NonNull TextView lblNumber,
      @NonNull TextView lblProjectCode, @NonNull LinearLayout lblTutorialLink,
      @NonNull TextView lblbKashRefCode, @NonNull LinearLayout linearLayout51,
      @NonNull LinearLayout linearLayout52, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView19) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.lblLinkPayment = lblLinkPayment;
    this.lblNexusPayRefCode = lblNexusPayRefCode;
    this.lblNumber = lblNumber;
    this.lblProjectCode = lblProjectCode;
    this.lblTutorialLink = lblTutorialLink;
    this.lblbKashRefCode = lblbKashRefCode;
    this.linearLayout51 = linearLayout51;
    this.linearLayout52 = linearLayout52;
    this.main = main;
    this.scrollView19 = scrollView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToPayfrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; false is
   * always passed to inflate so that root stays the layout's own root.
   */
  @NonNull
  public static ActivityHowToPayfrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_to_payfrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block exits at the first null lookup, with id still holding the failed id for the
   * message; a root that is not a ConstraintLayout throws a ClassCastException at the cast below.
   */
  @NonNull
  public static ActivityHowToPayfrmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      id = R.id.lblLinkPayment;
      TextView lblLinkPayment = ViewBindings.findChildViewById(rootView, id);
      if (lblLinkPayment == null) {
        break missingId;
      }

      id = R.id.lblNexusPayRefCode;
      TextView lblNexusPayRefCode = ViewBindings.findChildViewById(rootView, id);
      if (lblNexusPayRefCode == null) {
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

      // The root's own reference comes from this cast because the child search never matches the
      // root; it runs only after the nine lookups before it succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView19;
      ScrollView scrollView19 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView19 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root fills both rootView and main.
      return new ActivityHowToPayfrmBinding((ConstraintLayout) rootView, backButtonImgID,
          lblLinkPayment, lblNexusPayRefCode, lblNumber, lblProjectCode, lblTutorialLink,
          lblbKashRefCode, linearLayout51, linearLayout52, main, scrollView19);
    }
    // For example, a missing scrollView19 leaves id at R.id.scrollView19, and the message ends in
    // id/scrollView19.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
