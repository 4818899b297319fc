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
 * <p>This class represents the binding for the activity_change_password layout.</p>
 * <p>It holds non-null references to the views of the layout.</p>
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An imageview that represents the backbutton image.
     */
    @NonNull
    public final ImageView btnBackImg;

    /**
     * A text view that represents the change password button.
     */
    @NonNull
    public final TextView btnChanagePassword;

    /**
     * A linear layout that represents the tutorial link in the layout.
     */
    @NonNull
    public final LinearLayout lblTutorialLink;

    /**
     * Bound from R.id.linearLayout4 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * The root constraint layout, also bound as "main".
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Bound from R.id.scrollView2 and required by bind.
     */
    @NonNull
    public final ScrollView scrollView2;

    /**
     * A text input edit text for the confirm password.
     */
    @NonNull
    public final TextInputEditText txtConfirmPassword;

    /**
     * A text input edit text for the current password.
     */
    @NonNull
    public final TextInputEditText txtCurrentPassword;

    /**
     * A text input edit text for the new password.
     */
    @NonNull
    public final TextInputEditText txtNewPassword;

    /**
     * A text input edit text for the user id.
     */
    @NonNull
    public final TextInputEditText txtUserID;

    /**
     * Only bind calls this, after every lookup has succeeded. rootView and main are the same
     * object.
     */
    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView btnBackImg, @NonNull TextView btnChanagePassword,
                                         @NonNull LinearLayout lblTutorialLink,
                                         @NonNull LinearLayout linearLayout4,
                                         @NonNull ConstraintLayout main, @NonNull ScrollView scrollView2,
                                         @NonNull TextInputEditText txtConfirmPassword,
                                         @NonNull TextInputEditText txtCurrentPassword,
                                         @NonNull TextInputEditText txtNewPassword,
                                         @NonNull TextInputEditText txtUserID) {
        this.rootView = rootView;
        this.btnBackImg = btnBackImg;
        this.btnChanagePassword = btnChanagePassword;
        this.lblTutorialLink = lblTutorialLink;
        this.linearLayout4 = linearLayout4;
        this.main = main;
        this.scrollView2 = scrollView2;
        this.txtConfirmPassword = txtConfirmPassword;
        this.txtCurrentPassword = txtCurrentPassword;
        this.txtNewPassword = txtNewPassword;
        this.txtUserID = txtUserID;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new ActivityChangePasswordBinding object using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new ActivityChangePasswordBinding object.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new ActivityChangePasswordBinding object using the provided LayoutInflater
     * and ViewGroup.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup of the inflated layout.
     * @param attachToRoot If true, the inflated layout will be attached to the parent ViewGroup.
     * @return A new ActivityChangePasswordBinding object.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches, so the returned root is the layout's own ConstraintLayout,
        // not the parent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // Despite its name, attachToRoot only controls this addView call. parent must be non-null
        // when it is true.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new ActivityChangePasswordBinding object.
     *
     * @param rootView The root view of the layout.
     * @return A new ActivityChangePasswordBinding object.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the first missing view.
        int id;
        missingId:
        {
            id = R.id.btnBackImg;
            ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
            if (btnBackImg == null) {
                break missingId;
            }

            id = R.id.btnChanagePassword;
            TextView btnChanagePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChanagePassword == null) {
                break missingId;
            }

            id = R.id.lblTutorialLink;
            LinearLayout lblTutorialLink = ViewBindings.findChildViewById(rootView, id);
            if (lblTutorialLink == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself. This cast throws a
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.txtConfirmPassword;
            TextInputEditText txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirmPassword == null) {
                break missingId;
            }

            id = R.id.txtCurrentPassword;
            TextInputEditText txtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentPassword == null) {
                break missingId;
            }

            id = R.id.txtNewPassword;
            TextInputEditText txtNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtNewPassword == null) {
                break missingId;
            }

            id = R.id.txtUserID;
            TextInputEditText txtUserID = ViewBindings.findChildViewById(rootView, id);
            if (txtUserID == null) {
                break missingId;
            }

            // The root is cast a second time here for the rootView field, so main and rootView
            // always refer to the same view.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnBackImg,
                    btnChanagePassword, lblTutorialLink, linearLayout4, main,
                    scrollView2, txtConfirmPassword, txtCurrentPassword,
                    txtNewPassword, txtUserID);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws rather than yielding a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
