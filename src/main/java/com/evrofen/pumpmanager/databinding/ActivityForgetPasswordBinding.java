/*
 * Gives typed access to the views of the activity_forget_password layout and is built the same way
 * as the other binding classes. inflate creates the view tree and forwards its root to bind, and
 * bind resolves every required child by id before the private constructor stores them. The fields
 * are final, so an instance keeps pointing at one view tree; binding another tree needs a new bind
 * call. When a lookup fails, bind throws a NullPointerException naming the first missing id
 * instead of returning a partly filled object.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.pumpmanager.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addPasswordLayout;

    @NonNull
    public final TextView btnGetOTP;

    @NonNull
    public final TextView btnNewPassword;

    @NonNull
    public final TextView btnSignIn;

    @NonNull
    public final TextView btnSubmitOTP;

    @NonNull
    public final TextInputEditText edtMobile;

    /**
     * This is the text field itself; the field named password below is its TextInputLayout
     * container, so entered text is read through edtPassword.
     */
    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final TextInputEditText edtSubmitOTP;

    @NonNull
    public final LinearLayout layoutOTPSubmit;

    @NonNull
    public final TextView lblSendOTP;

    /**
     * Filled from the root view rather than a child lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * A TextInputLayout wrapper bound to the id password, not an input field.
     */
    @NonNull
    public final TextInputLayout password;

    @NonNull
    public final TextView textView;

    /**
     * Reached only from bind, after each view argument has passed its null check.
     */
    private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addPasswordLayout, @NonNull TextView btnGetOTP,
            @NonNull TextView btnNewPassword, @NonNull TextView btnSignIn,
            @NonNull TextView btnSubmitOTP, @NonNull TextInputEditText edtMobile,
            @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtSubmitOTP,
            @NonNull LinearLayout layoutOTPSubmit, @NonNull TextView lblSendOTP,
            @NonNull ConstraintLayout main, @NonNull TextInputLayout password,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.addPasswordLayout = addPasswordLayout;
        this.btnGetOTP = btnGetOTP;
        this.btnNewPassword = btnNewPassword;
        this.btnSignIn = btnSignIn;
        this.btnSubmitOTP = btnSubmitOTP;
        this.edtMobile = edtMobile;
        this.edtPassword = edtPassword;
        this.edtSubmitOTP = edtSubmitOTP;
        this.layoutOTPSubmit = layoutOTPSubmit;
        this.lblSendOTP = lblSendOTP;
        this.main = main;
        this.password = password;
        this.textView = textView;
    }

    /**
     * Returns the top-level ConstraintLayout of the layout, shared with main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked in this order, with the first null ending the search. If edtSubmitOTP and
            // textView are both absent, id stays at R.id.edtSubmitOTP and only that id is
            // reported.
            id = R.id.addPasswordLayout;
            LinearLayout addPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (addPasswordLayout == null) {
                break missingId;
            }

            id = R.id.btnGetOTP;
            TextView btnGetOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnGetOTP == null) {
                break missingId;
            }

            id = R.id.btnNewPassword;
            TextView btnNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnNewPassword == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btnSubmitOTP;
            TextView btnSubmitOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitOTP == null) {
                break missingId;
            }

            id = R.id.edtMobile;
            TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edtSubmitOTP;
            TextInputEditText edtSubmitOTP = ViewBindings.findChildViewById(rootView, id);
            if (edtSubmitOTP == null) {
                break missingId;
            }

            id = R.id.layoutOTPSubmit;
            LinearLayout layoutOTPSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutOTPSubmit == null) {
                break missingId;
            }

            id = R.id.lblSendOTP;
            TextView lblSendOTP = ViewBindings.findChildViewById(rootView, id);
            if (lblSendOTP == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with ClassCastException here rather than
            // with the missing-view message.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.password;
            TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The argument order has to follow the constructor: the four TextView buttons and the
            // three TextInputEditText fields sit side by side, so a swap compiles but binds the
            // wrong views.
            return new ActivityForgetPasswordBinding((ConstraintLayout) rootView,
                    addPasswordLayout, btnGetOTP, btnNewPassword, btnSignIn, btnSubmitOTP, edtMobile,
                    edtPassword, edtSubmitOTP, layoutOTPSubmit, lblSendOTP, main, password,
                    textView);
        }
        // id names the failed lookup, in the form com.evrofen.pumpmanager:id/edtMobile.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception comes from bind, so a layout change that drops one of these ids shows up
        // as soon as the screen is inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
