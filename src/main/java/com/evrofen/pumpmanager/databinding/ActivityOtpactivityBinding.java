/*
 * Holds typed references to the views of the activity_otpactivity layout, so callers need neither
 * findViewById nor casts. A caller gets an instance from inflate, which builds the view tree and
 * passes its root to bind, or calls bind directly on a tree that already exists. bind looks up
 * each required child by id. It then either constructs the binding with all of them or throws,
 * naming the first id it could not find. Every field is final and set once, so a binding reflects
 * the tree it was built from and does not follow later changes to that tree.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances can only come from bind, because the constructor is private; getRoot and main return
 * the same ConstraintLayout.
 */
public final class ActivityOtpactivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind sets it to the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnVerify;

  /**
   * The six EditText fields are declared alphabetically (edFive, edFour, edOne, edSix, edThree,
   * edTwo), so their order here is not the order of the numbers in their names; combine their
   * input by name, not by position.
   */
  @NonNull
  public final EditText edFive;

  @NonNull
  public final EditText edFour;

  @NonNull
  public final EditText edOne;

  @NonNull
  public final EditText edSix;

  @NonNull
  public final EditText edThree;

  @NonNull
  public final EditText edTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Not a separate child: bind assigns it from the cast root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtResend;

  /**
   * Reached only after bind has checked every view for null; the argument order must match the
   * call at the end of bind exactly.
   */
  private ActivityOtpactivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnVerify, @NonNull EditText edFive, @NonNull EditText edFour,
      @NonNull EditText edOne, @NonNull EditText edSix, @NonNull EditText edThree,
      @NonNull EditText edTwo, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout main, @NonNull TextView textView, @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVerify = btnVerify;
    this.edFive = edFive;
    this.edFour = edFour;
    this.edOne = edOne;
    this.edSix = edSix;
    this.edThree = edThree;
    this.edTwo = edTwo;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout13 = linearLayout13;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.textView = textView;
    this.txtResend = txtResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root rather than parent, so bind always
    // receives the root it expects.
    View root = inflater.inflate(R.layout.activity_otpactivity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that was not found. Reaching the return means all sixteen child lookups
    // succeeded. Lookups run in a fixed order, so only the first missing view is reported: if
    // edOne and txtResend are both absent, the message names edOne.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edFive;
      EditText edFive = ViewBindings.findChildViewById(rootView, id);
      if (edFive == null) {
        break missingId;
      }

      id = R.id.edFour;
      EditText edFour = ViewBindings.findChildViewById(rootView, id);
      if (edFour == null) {
        break missingId;
      }

      id = R.id.edOne;
      EditText edOne = ViewBindings.findChildViewById(rootView, id);
      if (edOne == null) {
        break missingId;
      }

      id = R.id.edSix;
      EditText edSix = ViewBindings.findChildViewById(rootView, id);
      if (edSix == null) {
        break missingId;
      }

      id = R.id.edThree;
      EditText edThree = ViewBindings.findChildViewById(rootView, id);
      if (edThree == null) {
        break missingId;
      }

      id = R.id.edTwo;
      EditText edTwo = ViewBindings.findChildViewById(rootView, id);
      if (edTwo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast rather than
      // looked up; a root that is not a ConstraintLayout fails here with ClassCastException
      // instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      return new ActivityOtpactivityBinding((ConstraintLayout) rootView, btnBack, btnVerify,
          edFive, edFour, edOne, edSix, edThree, edTwo, imageView, linearLayout, linearLayout13,
          linearLayout2, linearLayout3, linearLayout4, main, textView, txtResend);
    }
    // getResourceName returns the full package:type/entry name, for example
    // com.evrofen.pumpmanager:id/edOne, so the message identifies the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
