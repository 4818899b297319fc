/*
 * Binds the branch setting screen's layout to typed view references: inflate builds the layout
 * from R.layout.activity_branch_setting, bind looks up each required child by resource id, and the
 * private constructor stores the results in final public fields. A caller uses either inflate,
 * which calls bind itself, or bind on an already-built view tree. Binding is all or nothing: if
 * any required id is absent, bind throws and no instance is made. The fields are set once and are
 * never reassigned afterwards.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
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

public final class ActivityBranchSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBackImg;

    @NonNull
    public final TextView btnNew;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final CheckBox chkActive;

    @NonNull
    public final CheckBox chkSinglePrintUse;

    @NonNull
    public final AutoCompleteTextView cmbSelect;

    @NonNull
    public final TextInputEditText edDate;

    @NonNull
    public final LinearLayout layoutAdmin;

    @NonNull
    public final LinearLayout lblTutorialLink;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * Unlike the other fields, this is not looked up by id; bind fills it with the root view
     * itself.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextInputEditText txtAddress;

    @NonNull
    public final TextInputEditText txtBranchID;

    @NonNull
    public final TextInputEditText txtBranchName;

    @NonNull
    public final TextInputEditText txtEstablishedYear;

    @NonNull
    public final TextInputEditText txtMobile;

    @NonNull
    public final TextInputEditText txtNID;

    @NonNull
    public final TextInputEditText txtOwnerName;

    @NonNull
    public final AutoCompleteTextView txtPrinterName;

    @NonNull
    public final AutoCompleteTextView txtSelect;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null when stored.
     */
    private ActivityBranchSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBackImg, @NonNull TextView btnNew, @NonNull TextView btnSave,
            @NonNull CheckBox chkActive, @NonNull CheckBox chkSinglePrintUse,
            @NonNull AutoCompleteTextView cmbSelect, @NonNull TextInputEditText edDate,
            @NonNull LinearLayout layoutAdmin, @NonNull LinearLayout lblTutorialLink,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
            @NonNull ConstraintLayout main, @NonNull TextInputEditText txtAddress,
            @NonNull TextInputEditText txtBranchID, @NonNull TextInputEditText txtBranchName,
            @NonNull TextInputEditText txtEstablishedYear, @NonNull TextInputEditText txtMobile,
            @NonNull TextInputEditText txtNID, @NonNull TextInputEditText txtOwnerName,
            @NonNull AutoCompleteTextView txtPrinterName,
            @NonNull AutoCompleteTextView txtSelect) {
        this.rootView = rootView;
        this.btnBackImg = btnBackImg;
        this.btnNew = btnNew;
        this.btnSave = btnSave;
        this.chkActive = chkActive;
        this.chkSinglePrintUse = chkSinglePrintUse;
        this.cmbSelect = cmbSelect;
        this.edDate = edDate;
        this.layoutAdmin = layoutAdmin;
        this.lblTutorialLink = lblTutorialLink;
        this.linearLayout = linearLayout;
        this.linearLayout4 = linearLayout4;
        this.main = main;
        this.txtAddress = txtAddress;
        this.txtBranchID = txtBranchID;
        this.txtBranchName = txtBranchName;
        this.txtEstablishedYear = txtEstablishedYear;
        this.txtMobile = txtMobile;
        this.txtNID = txtNID;
        this.txtOwnerName = txtOwnerName;
        this.txtPrinterName = txtPrinterName;
        this.txtSelect = txtSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBranchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBranchSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always makes LayoutInflater return the layout's own
        // top view rather than the parent. bind relies on this when it casts the result to
        // ConstraintLayout. The parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_branch_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBranchSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break out of this labelled block leaves id
        // holding the view that was not found. Control then skips the return and reaches the throw
        // below.
        missingId: {
            id = R.id.btnBackImg;
            // findChildViewById searches under rootView for the id and yields null when no match
            // exists; every null result ends the binding at once.
            ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
            if (btnBackImg == null) {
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

            id = R.id.chkActive;
            CheckBox chkActive = ViewBindings.findChildViewById(rootView, id);
            if (chkActive == null) {
                break missingId;
            }

            id = R.id.chkSinglePrintUse;
            CheckBox chkSinglePrintUse = ViewBindings.findChildViewById(rootView, id);
            if (chkSinglePrintUse == null) {
                break missingId;
            }

            id = R.id.cmbSelect;
            AutoCompleteTextView cmbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cmbSelect == null) {
                break missingId;
            }

            // The resource id here is spelled ed_Date while the field is edDate, so this entry
            // must be searched in the layout under ed_Date.
            id = R.id.ed_Date;
            TextInputEditText edDate = ViewBindings.findChildViewById(rootView, id);
            if (edDate == null) {
                break missingId;
            }

            id = R.id.layoutAdmin;
            LinearLayout layoutAdmin = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdmin == null) {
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

            // The root is cast rather than looked up. A layout whose top view is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-id
            // error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.txtAddress;
            TextInputEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txtBranchID;
            TextInputEditText txtBranchID = ViewBindings.findChildViewById(rootView, id);
            if (txtBranchID == null) {
                break missingId;
            }

            id = R.id.txtBranchName;
            TextInputEditText txtBranchName = ViewBindings.findChildViewById(rootView, id);
            if (txtBranchName == null) {
                break missingId;
            }

            id = R.id.txtEstablishedYear;
            TextInputEditText txtEstablishedYear = ViewBindings.findChildViewById(rootView, id);
            if (txtEstablishedYear == null) {
                break missingId;
            }

            id = R.id.txtMobile;
            TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtMobile == null) {
                break missingId;
            }

            id = R.id.txtNID;
            TextInputEditText txtNID = ViewBindings.findChildViewById(rootView, id);
            if (txtNID == null) {
                break missingId;
            }

            id = R.id.txtOwnerName;
            TextInputEditText txtOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (txtOwnerName == null) {
                break missingId;
            }

            id = R.id.txtPrinterName;
            AutoCompleteTextView txtPrinterName = ViewBindings.findChildViewById(rootView, id);
            if (txtPrinterName == null) {
                break missingId;
            }

            id = R.id.txtSelect;
            AutoCompleteTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
            if (txtSelect == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The root is passed twice, once as
            // rootView and once as main.
            return new ActivityBranchSettingBinding((ConstraintLayout) rootView, btnBackImg, btnNew,
                    btnSave, chkActive, chkSinglePrintUse, cmbSelect, edDate, layoutAdmin,
                    lblTutorialLink, linearLayout, linearLayout4, main, txtAddress, txtBranchID,
                    txtBranchName, txtEstablishedYear, txtMobile, txtNID, txtOwnerName,
                    txtPrinterName, txtSelect);
        }
        // Lookups run in a fixed order, and the first missing id stops the rest. For example, if
        // both btnNew and txtMobile were absent, btnNew is checked second and breaks out first, so
        // only its name appears. getResourceName turns the numeric id into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
