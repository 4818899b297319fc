/*
 * Holds typed references to the views of the activity_client_reports layout, so callers can reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, which pass the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order, and the private constructor
 * stores the results in public final fields. Every field in an instance that exists is therefore
 * set once and is non-null. A missing view stops construction with a NullPointerException naming
 * the first absent id, and getRoot returns the same ConstraintLayout that is also exposed as main.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

public final class ActivityClientReportsBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. It is the same object as main, because bind
     * passes the root, cast to ConstraintLayout, for both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButtonImgID;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final AutoCompleteTextView cmbClientName;

    /**
     * Bound to the layout id from_Date, so the field name and the resource id are spelled
     * differently. Renaming either side means updating the matching lookup in bind.
     */
    @NonNull
    public final TextView fromDate;

    @NonNull
    public final LinearLayout layoutDateSearch;

    @NonNull
    public final TextView lblAddress;

    @NonNull
    public final TextView lblBalanceTotal;

    @NonNull
    public final TextView lblClientBalance;

    @NonNull
    public final TextView lblClientID;

    @NonNull
    public final TextView lblMobile;

    @NonNull
    public final LinearLayout lblTutorialLink;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * Bound to the layout id list_view rather than an id spelled like the field.
     */
    @NonNull
    public final ListView listView;

    /**
     * Not found by a child lookup: bind fills it with the root view itself, so it aliases
     * rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RadioButton rdbLedger;

    @NonNull
    public final RadioButton rdbSummary;

    /**
     * Bound to the layout id to_Date.
     */
    @NonNull
    public final TextView toDate;

    @NonNull
    public final TextInputEditText txtSearchValueClientName;

    /**
     * Only bind calls this constructor, and only after every view argument has passed its null
     * check, so the fields need no further null handling.
     */
    private ActivityClientReportsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButtonImgID, @NonNull ImageView btnSearch,
            @NonNull AutoCompleteTextView cmbClientName, @NonNull TextView fromDate,
            @NonNull LinearLayout layoutDateSearch, @NonNull TextView lblAddress,
            @NonNull TextView lblBalanceTotal, @NonNull TextView lblClientBalance,
            @NonNull TextView lblClientID, @NonNull TextView lblMobile,
            @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
            @NonNull ListView listView, @NonNull ConstraintLayout main,
            @NonNull RadioButton rdbLedger, @NonNull RadioButton rdbSummary,
            @NonNull TextView toDate, @NonNull TextInputEditText txtSearchValueClientName) {
        this.rootView = rootView;
        this.backButtonImgID = backButtonImgID;
        this.btnSearch = btnSearch;
        this.cmbClientName = cmbClientName;
        this.fromDate = fromDate;
        this.layoutDateSearch = layoutDateSearch;
        this.lblAddress = lblAddress;
        this.lblBalanceTotal = lblBalanceTotal;
        this.lblClientBalance = lblClientBalance;
        this.lblClientID = lblClientID;
        this.lblMobile = lblMobile;
        this.lblTutorialLink = lblTutorialLink;
        this.linearLayout = linearLayout;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.listView = listView;
        this.main = main;
        this.rdbLedger = rdbLedger;
        this.rdbSummary = rdbSummary;
        this.toDate = toDate;
        this.txtSearchValueClientName = txtSearchValueClientName;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the same instance as main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClientReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attachment, so the inflated
        // root takes no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClientReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would
        // return the parent instead of the layout's own root, and bind needs the ConstraintLayout
        // at the top of activity_client_reports. A given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_client_reports, parent, false);
        // Passing attachToParent true needs a non-null parent, because addView is then called on
        // it directly. With a null parent, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClientReportsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so when several views are
            // absent only the earliest one is reported. For example, with lblMobile and toDate
            // both missing, id is left at R.id.lblMobile and toDate is never checked.
            id = R.id.backButtonImgID;
            ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
            if (backButtonImgID == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.cmbClientName;
            AutoCompleteTextView cmbClientName = ViewBindings.findChildViewById(rootView, id);
            if (cmbClientName == null) {
                break missingId;
            }

            id = R.id.from_Date;
            TextView fromDate = ViewBindings.findChildViewById(rootView, id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.layoutDateSearch;
            LinearLayout layoutDateSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutDateSearch == null) {
                break missingId;
            }

            id = R.id.lblAddress;
            TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblAddress == null) {
                break missingId;
            }

            id = R.id.lblBalanceTotal;
            TextView lblBalanceTotal = ViewBindings.findChildViewById(rootView, id);
            if (lblBalanceTotal == null) {
                break missingId;
            }

            id = R.id.lblClientBalance;
            TextView lblClientBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblClientBalance == null) {
                break missingId;
            }

            id = R.id.lblClientID;
            TextView lblClientID = ViewBindings.findChildViewById(rootView, id);
            if (lblClientID == null) {
                break missingId;
            }

            id = R.id.lblMobile;
            TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
            if (lblMobile == null) {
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

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the lookups above have already succeeded.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rdbLedger;
            RadioButton rdbLedger = ViewBindings.findChildViewById(rootView, id);
            if (rdbLedger == null) {
                break missingId;
            }

            id = R.id.rdbSummary;
            RadioButton rdbSummary = ViewBindings.findChildViewById(rootView, id);
            if (rdbSummary == null) {
                break missingId;
            }

            id = R.id.to_Date;
            TextView toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.txtSearchValueClientName;
            TextInputEditText txtSearchValueClientName = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchValueClientName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter order: many neighbouring parameters share a type, such as
            // the run of TextView labels and LinearLayouts, so a swap would still compile but bind
            // the wrong views.
            return new ActivityClientReportsBinding((ConstraintLayout) rootView, backButtonImgID,
                    btnSearch, cmbClientName, fromDate, layoutDateSearch, lblAddress,
                    lblBalanceTotal, lblClientBalance, lblClientID, lblMobile, lblTutorialLink,
                    linearLayout, linearLayout4, linearLayout5, listView, main, rdbLedger,
                    rdbSummary, toDate, txtSearchValueClientName);
        }
        // id still holds the lookup that failed. getResourceName returns the package:type/entry
        // form, e.g. com.evrofen.pumpmanager:id/btnSearch.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required id therefore fails here at bind time, so removing or
        // renaming a view in activity_client_reports needs a matching change in this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
