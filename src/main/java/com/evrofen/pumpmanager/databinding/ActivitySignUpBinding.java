/*
 * Inflates the sign-up layout and collects its fourteen views into typed fields. bind looks each
 * one up by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when all are found does it build the object through the
 * private constructor. Both inflate methods end in bind, so they fail the same way.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.pumpmanager.R;

/**
 * Holds typed references to the views of R.layout.activity_sign_up. Every field is non-null once
 * bind has returned.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; a root of any other type makes that cast
   * throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actDesignation;

  @NonNull
  public final AutoCompleteTextView actProjectType;

  @NonNull
  public final AutoCompleteTextView actShopType;

  @NonNull
  public final AutoCompleteTextView actUserType;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CheckBox chkSetPassword;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtOwnerName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtProjectName;

  @NonNull
  public final TextInputEditText edtUserId;

  @NonNull
  public final TextInputLayout password;

  /**
   * Private, so bind is the only way in and every instance has all its views.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actDesignation, @NonNull AutoCompleteTextView actProjectType,
      @NonNull AutoCompleteTextView actShopType, @NonNull AutoCompleteTextView actUserType,
      @NonNull TextView btnSignIn, @NonNull TextView btnSignUp, @NonNull CheckBox chkSetPassword,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputEditText edtOwnerName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtProjectName, @NonNull TextInputEditText edtUserId,
      @NonNull TextInputLayout password) {
    this.rootView = rootView;
    this.actDesignation = actDesignation;
    this.actProjectType = actProjectType;
    this.actShopType = actShopType;
    this.actUserType = actUserType;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.chkSetPassword = chkSetPassword;
    this.edtAddress = edtAddress;
    this.edtMobile = edtMobile;
    this.edtOwnerName = edtOwnerName;
    this.edtPassword = edtPassword;
    this.edtProjectName = edtProjectName;
    this.edtUserId = edtUserId;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent and are
    // ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that the layout's own root is returned. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root even after attaching, so the lookups start from the layout
    // root and not from parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value is still readable at the throw after a
    // break.
    int id;
    // id always holds the last id tried, so a break reports the view that was missing.
    missingId: {
      id = R.id.actDesignation;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      AutoCompleteTextView actDesignation = ViewBindings.findChildViewById(rootView, id);
      if (actDesignation == null) {
        // Leaves the block, skipping every later lookup and the return, and goes straight to the
        // error below.
        break missingId;
      }

      id = R.id.actProjectType;
      // A view with the right id but another type fails on the assignment with a
      // ClassCastException, not with the missing-view error.
      AutoCompleteTextView actProjectType = ViewBindings.findChildViewById(rootView, id);
      if (actProjectType == null) {
        break missingId;
      }

      id = R.id.actShopType;
      AutoCompleteTextView actShopType = ViewBindings.findChildViewById(rootView, id);
      if (actShopType == null) {
        break missingId;
      }

      id = R.id.actUserType;
      AutoCompleteTextView actUserType = ViewBindings.findChildViewById(rootView, id);
      if (actUserType == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.chkSetPassword;
      CheckBox chkSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (chkSetPassword == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtOwnerName;
      TextInputEditText edtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (edtOwnerName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtProjectName;
      TextInputEditText edtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectName == null) {
        break missingId;
      }

      id = R.id.edtUserId;
      TextInputEditText edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      // password is the TextInputLayout around edtPassword.
      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the views are passed in field order.
      return new ActivitySignUpBinding((LinearLayout) rootView, actDesignation, actProjectType,
          actShopType, actUserType, btnSignIn, btnSignUp, chkSetPassword, edtAddress, edtMobile,
          edtOwnerName, edtPassword, edtProjectName, edtUserId, password);
    }
    // The missing id is shown by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in declaration order, only the first missing view is reported. If both
    // btnSignIn and edtMobile are missing, the message names btnSignIn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
