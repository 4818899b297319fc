package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

/**
 * A view binding for the activity_buy_reports.xml layout file.
 */
public final class ActivityBuyReportsBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The back button image view.
     */
    @NonNull
    public final ImageView backButtonImgID;

    /**
     * The search button image view.
     */
    @NonNull
    public final ImageView btnSearch;

    /**
     * The advanced search button image view.
     */
    @NonNull
    public final ImageView btnSearchAdvance;

    /**
     * The autocomplete text view for selecting a client name.
     */
    @NonNull
    public final AutoCompleteTextView cmbClientName;

    /**
     * The text view for displaying the start of a date range.
     */
    @NonNull
    public final TextView fromDate;

    /**
     * The linear layout for the date search.
     */
    @NonNull
    public final LinearLayout layoutDateSearch;

    /**
     * The text view for displaying the client address.
     */
    @NonNull
    public final TextView lblAddress;

    /**
     * The text view for displaying the client balance.
     */
    @NonNull
    public final TextView lblClientBalance;

    /**
     * The text view for displaying the client ID.
     */
    @NonNull
    public final TextView lblClientID;

    /**
     * The text view for displaying the client mobile number.
     */
    @NonNull
    public final TextView lblMobile;

    /**
     * The text view for displaying the invoice total.
     */
    @NonNull
    public final TextView lblTotalInvoice;

    /**
     * Bound from R.id.linearLayout. Like every public field here, it is never null once bind has
     * returned.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Bound from R.id.linearLayout4 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * Bound from R.id.linearLayout5 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * The list view of the report.
     */
    @NonNull
    public final ListView listView;

    /**
     * The root constraint layout, also bound as "main".
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * The text view for displaying the end of a date range.
     */
    @NonNull
    public final TextView toDate;

    /**
     * The text view for displaying the total discount amount.
     */
    @NonNull
    public final TextView txtDiscountTotal;

    /**
     * The text view for displaying the total due amount.
     */
    @NonNull
    public final TextView txtDueTotal;

    /**
     * The text view for displaying the grand total amount.
     */
    @NonNull
    public final TextView txtGrandTotal;

    /**
     * The edit text for entering the invoice search term.
     */
    @NonNull
    public final EditText txtInvoiceSerach;

    /**
     * The text view for displaying the total payment amount.
     */
    @NonNull
    public final TextView txtPaymentTotal;

    /**
     * The text input edit text for entering the client name search term.
     */
    @NonNull
    public final TextInputEditText txtSearchValueClientName;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so every argument is
     * non-null. rootView and main receive the same object.
     */
    private ActivityBuyReportsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButtonImgID,
            @NonNull ImageView btnSearch,
            @NonNull ImageView btnSearchAdvance,
            @NonNull AutoCompleteTextView cmbClientName,
            @NonNull TextView fromDate,
            @NonNull LinearLayout layoutDateSearch,
            @NonNull TextView lblAddress,
            @NonNull TextView lblClientBalance,
            @NonNull TextView lblClientID,
            @NonNull TextView lblMobile,
            @NonNull TextView lblTotalInvoice,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5,
            @NonNull ListView listView,
            @NonNull ConstraintLayout main,
            @NonNull TextView toDate,
            @NonNull TextView txtDiscountTotal,
            @NonNull TextView txtDueTotal,
            @NonNull TextView txtGrandTotal,
            @NonNull EditText txtInvoiceSerach,
            @NonNull TextView txtPaymentTotal,
            @NonNull TextInputEditText txtSearchValueClientName) {
        this.rootView = rootView;
        this.backButtonImgID = backButtonImgID;
        this.btnSearch = btnSearch;
        this.btnSearchAdvance = btnSearchAdvance;
        this.cmbClientName = cmbClientName;
        this.fromDate = fromDate;
        this.layoutDateSearch = layoutDateSearch;
        this.lblAddress = lblAddress;
        this.lblClientBalance = lblClientBalance;
        this.lblClientID = lblClientID;
        this.lblMobile = lblMobile;
        this.lblTotalInvoice = lblTotalInvoice;
        this.linearLayout = linearLayout;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.listView = listView;
        this.main = main;
        this.toDate = toDate;
        this.txtDiscountTotal = txtDiscountTotal;
        this.txtDueTotal = txtDueTotal;
        this.txtGrandTotal = txtGrandTotal;
        this.txtInvoiceSerach = txtInvoiceSerach;
        this.txtPaymentTotal = txtPaymentTotal;
        this.txtSearchValueClientName = txtSearchValueClientName;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ActivityBuyReportsBinding from the given LayoutInflater.
     *
     * @param inflater The LayoutInflater to use for inflating the view.
     * @return A new instance of ActivityBuyReportsBinding.
     */
    @NonNull
    public static ActivityBuyReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ActivityBuyReportsBinding from the given LayoutInflater and ViewGroup.
     *
     * @param inflater The LayoutInflater to use for inflating the view.
     * @param parent   The parent ViewGroup to which the new view will be attached (may be null).
     * @param attachToParent Whether the new view should be attached to the parent (true) or not (false).
     * @return A new instance of ActivityBuyReportsBinding.
     */
    @NonNull
    public static ActivityBuyReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent.
        // bind relies on that when it casts the root to ConstraintLayout. Attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_buy_reports, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a given view to an instance of ActivityBuyReportsBinding.
     *
     * @param rootView The view to bind
     * @return An instance of ActivityBuyReportsBinding.
     */
    @NonNull
    public static ActivityBuyReportsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried. After a break it therefore names the first missing
        // view, in the order of the lookups below.
        int id;
        // Any break jumps past the return to the exception at the end. A full pass returns from
        // inside the block.
        missingId:
        {
            id = R.id.backButtonImgID;
            // The result is cast to the declared type without a check. If the layout gives this id
            // a different view class, a ClassCastException is thrown here instead of the
            // missing-view error.
            ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
            if (backButtonImgID == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSearchAdvance;
            ImageView btnSearchAdvance = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchAdvance == null) {
                break missingId;
            }

            id = R.id.cmbClientName;
            AutoCompleteTextView cmbClientName = ViewBindings.findChildViewById(rootView, id);
            if (cmbClientName == null) {
                break missingId;
            }

            // The layout id from_Date becomes the field fromDate. Renaming the id in the layout
            // renames the field, and every caller must follow.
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

            id = R.id.lblTotalInvoice;
            TextView lblTotalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (lblTotalInvoice == null) {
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

            // The layout id list_view becomes the field listView.
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // main is the root itself, so no lookup can fail for it. If the layout root is not a
            // ConstraintLayout, this cast throws a ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The layout id to_Date becomes the field toDate.
            id = R.id.to_Date;
            TextView toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.txtDiscountTotal;
            TextView txtDiscountTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountTotal == null) {
                break missingId;
            }

            id = R.id.txtDueTotal;
            TextView txtDueTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtDueTotal == null) {
                break missingId;
            }

            id = R.id.txtGrandTotal;
            TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtGrandTotal == null) {
                break missingId;
            }

            id = R.id.txtInvoiceSerach;
            EditText txtInvoiceSerach = ViewBindings.findChildViewById(rootView, id);
            if (txtInvoiceSerach == null) {
                break missingId;
            }

            id = R.id.txtPaymentTotal;
            TextView txtPaymentTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentTotal == null) {
                break missingId;
            }

            id = R.id.txtSearchValueClientName;
            TextInputEditText txtSearchValueClientName = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchValueClientName == null) {
                break missingId;
            }

            return new ActivityBuyReportsBinding((ConstraintLayout) rootView, backButtonImgID,
                    btnSearch, btnSearchAdvance, cmbClientName, fromDate, layoutDateSearch,
                    lblAddress, lblClientBalance, lblClientID, lblMobile, lblTotalInvoice,
                    linearLayout, linearLayout4, linearLayout5, listView, main, toDate,
                    txtDiscountTotal, txtDueTotal, txtGrandTotal, txtInvoiceSerach, txtPaymentTotal,
                    txtSearchValueClientName);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null, so callers never get a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
