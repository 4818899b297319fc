/*
 * Binds the activity_login layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the two text inputs, the remember checkbox and the three text views by
 * id. bind throws a NullPointerException that names the first missing one. The root LinearLayout
 * doubles as main and is what getRoot returns.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

public final class ActivityLoginBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView btnLogin;

@NonNull
public final TextView btnSignUp;

@NonNull
public final CheckBox chkRemember;

@NonNull
public final TextView lblForgetPassword;

@NonNull
public final LinearLayout main;

@NonNull
public final TextInputEditText txtPassword;

@NonNull
public final TextInputEditText txtUserID;

/**
 * Private; only bind calls it, after every view has been found.
 */
private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
    @NonNull TextView btnSignUp, @NonNull CheckBox chkRemember,
    @NonNull TextView lblForgetPassword, @NonNull LinearLayout main,
    @NonNull TextInputEditText txtPassword, @NonNull TextInputEditText txtUserID) {
  this.rootView = rootView;
  this.btnLogin = btnLogin;
  this.btnSignUp = btnSignUp;
  this.chkRemember = chkRemember;
  this.lblForgetPassword = lblForgetPassword;
  this.main = main;
  this.txtPassword = txtPassword;
  this.txtUserID = txtUserID;
}

/**
 * Returns the same LinearLayout object as main.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * attachToParent true requires a non-null parent; the root is inflated unattached so bind receives
 * the layout root, then added to parent by hand.
 */
@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_login, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLoginBinding bind(@NonNull View rootView) {
  // Updated before each lookup so that, after a break, it names the view that was missing.
  int id;
  missingId: {
    id = R.id.btnLogin;
    TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
    if (btnLogin == null) {
      break missingId;
    }

    id = R.id.btnSignUp;
    TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
    if (btnSignUp == null) {
      break missingId;
    }

    id = R.id.chkRemember;
    CheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
    if (chkRemember == null) {
      break missingId;
    }

    id = R.id.lblForgetPassword;
    TextView lblForgetPassword = ViewBindings.findChildViewById(rootView, id);
    if (lblForgetPassword == null) {
      break missingId;
    }

    // The root is cast rather than searched for; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout main = (LinearLayout) rootView;

    id = R.id.txtPassword;
    TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
    if (txtPassword == null) {
      break missingId;
    }

    id = R.id.txtUserID;
    TextInputEditText txtUserID = ViewBindings.findChildViewById(rootView, id);
    if (txtUserID == null) {
      break missingId;
    }

    // Reached only when all six lookups succeeded.
    return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnSignUp, chkRemember,
        lblForgetPassword, main, txtPassword, txtUserID);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // Thrown instead of returning null, so no binding exists with a missing view; resolving the name
  // needs rootView's Resources.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
