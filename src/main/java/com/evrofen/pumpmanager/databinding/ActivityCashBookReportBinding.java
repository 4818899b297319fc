package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrofen.pumpmanager.R;

/**
 * <p>A view binding for the activity_cash_book_report layout.</p>
 *
 * <p>This class provides direct references to the views of the layout,
 * without the need to call findViewById() for each view.</p>
 */
public final class ActivityCashBookReportBinding implements ViewBinding {
    /**
     * The layout root, which getRoot returns. No separate field exposes it, unlike layouts that
     * give the root its own id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The back button image view.
     */
    @NonNull
    public final ImageView backButtonImgID;

    /**
     * Bound from R.id.layoutId and required by bind, like every other view here.
     */
    @NonNull
    public final LinearLayout layoutId;

    /**
     * Bound from R.id.layoutId1 and required by bind.
     */
    @NonNull
    public final LinearLayout layoutId1;

    /**
     * The text view for displaying the cash differance.
     */
    @NonNull
    public final TextView lblCashDifferance;

    /**
     * The text view for displaying the closing cash.
     */
    @NonNull
    public final TextView lblClosingCash;

    /**
     * The text view for displaying the date.
     */
    @NonNull
    public final TextView lblDate;

    /**
     * The text view for displaying the total in amount.
     */
    @NonNull
    public final TextView lblInAmountTotal;

    /**
     * The text view for displaying the opening balance.
     */
    @NonNull
    public final TextView lblOpeningBalance;

    /**
     * The text view for displaying the total out amount.
     */
    @NonNull
    public final TextView lblOutAmountTotal;

    /**
     * The linear layout for the tutorial link.
     */
    @NonNull
    public final LinearLayout lblTutorialLink;

    /**
     * Bound from R.id.linearLayout and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Bound from R.id.linearLayout15 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout15;

    /**
     * Bound from R.id.linearLayout16 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout16;

    /**
     * Bound from R.id.linearLayout17 and required by bind.
     */
    @NonNull
    public final LinearLayout linearLayout17;

    /**
     * The list view for displaying the in amounts.
     */
    @NonNull
    public final ListView lstViewIn;

    /**
     * The list view for displaying the out amounts.
     */
    @NonNull
    public final ListView lstViewOut;

    /**
     * Bound from R.id.materialCardView2 and required by bind.
     */
    @NonNull
    public final MaterialCardView materialCardView2;

    /**
     * Bound from R.id.materialCardView3 and required by bind.
     */
    @NonNull
    public final MaterialCardView materialCardView3;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View view1;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View view3;

    /**
     * Only bind calls this, and only once all twenty lookups have succeeded, so no argument is
     * null.
     */
    private ActivityCashBookReportBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButtonImgID, @NonNull LinearLayout layoutId,
            @NonNull LinearLayout layoutId1, @NonNull TextView lblCashDifferance,
            @NonNull TextView lblClosingCash, @NonNull TextView lblDate,
            @NonNull TextView lblInAmountTotal, @NonNull TextView lblOpeningBalance,
            @NonNull TextView lblOutAmountTotal, @NonNull LinearLayout lblTutorialLink,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout15,
            @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
            @NonNull ListView lstViewIn, @NonNull ListView lstViewOut,
            @NonNull MaterialCardView materialCardView2,
            @NonNull MaterialCardView materialCardView3, @NonNull View view1, @NonNull View view3) {
        this.rootView = rootView;
        this.backButtonImgID = backButtonImgID;
        this.layoutId = layoutId;
        this.layoutId1 = layoutId1;
        this.lblCashDifferance = lblCashDifferance;
        this.lblClosingCash = lblClosingCash;
        this.lblDate = lblDate;
        this.lblInAmountTotal = lblInAmountTotal;
        this.lblOpeningBalance = lblOpeningBalance;
        this.lblOutAmountTotal = lblOutAmountTotal;
        this.lblTutorialLink = lblTutorialLink;
        this.linearLayout = linearLayout;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.lstViewIn = lstViewIn;
        this.lstViewOut = lstViewOut;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.view1 = view1;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ActivityCashBookReportBinding} using the provided
     * {@link LayoutInflater}, without a parent.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the new view hierarchy.
     * @return The new instance of {@link ActivityCashBookReportBinding}.
     */
    @NonNull
    public static ActivityCashBookReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ActivityCashBookReportBinding} using the provided
     * {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the new view hierarchy.
     * @param parent   The parent ViewGroup of the inflated view hierarchy.
     * @param attachToParent Whether to attach the inflated view hierarchy to the parent.
     * @return The new instance of {@link ActivityCashBookReportBinding}.
     */
    @NonNull
    public static ActivityCashBookReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root itself, which bind later casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_cash_book_report, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to an instance of {@link ActivityCashBookReportBinding}.
     *
     * @param rootView The root view of the inflated layout.
     * @return The bound {@link ActivityCashBookReportBinding} instance.
     */
    @NonNull
    public static ActivityCashBookReportBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the error names the first view missing in lookup order.
        int id;
        // A break skips the return and falls through to the exception after the block.
        missingId:
        {
            id = R.id.backButtonImgID;
            ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
            if (backButtonImgID == null) {
                break missingId;
            }

            id = R.id.layoutId;
            LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
            if (layoutId == null) {
                break missingId;
            }

            id = R.id.layoutId1;
            LinearLayout layoutId1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutId1 == null) {
                break missingId;
            }

            id = R.id.lblCashDifferance;
            TextView lblCashDifferance = ViewBindings.findChildViewById(rootView, id);
            if (lblCashDifferance == null) {
                break missingId;
            }

            id = R.id.lblClosingCash;
            TextView lblClosingCash = ViewBindings.findChildViewById(rootView, id);
            if (lblClosingCash == null) {
                break missingId;
            }

            id = R.id.lblDate;
            TextView lblDate = ViewBindings.findChildViewById(rootView, id);
            if (lblDate == null) {
                break missingId;
            }

            id = R.id.lblInAmountTotal;
            TextView lblInAmountTotal = ViewBindings.findChildViewById(rootView, id);
            if (lblInAmountTotal == null) {
                break missingId;
            }

            id = R.id.lblOpeningBalance;
            TextView lblOpeningBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblOpeningBalance == null) {
                break missingId;
            }

            id = R.id.lblOutAmountTotal;
            TextView lblOutAmountTotal = ViewBindings.findChildViewById(rootView, id);
            if (lblOutAmountTotal == null) {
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

            id = R.id.linearLayout15;
            LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout15 == null) {
                break missingId;
            }

            id = R.id.linearLayout16;
            LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout16 == null) {
                break missingId;
            }

            id = R.id.linearLayout17;
            LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout17 == null) {
                break missingId;
            }

            // The layout ids lst_viewIn and lst_viewOut become the fields lstViewIn and
            // lstViewOut.
            id = R.id.lst_viewIn;
            ListView lstViewIn = ViewBindings.findChildViewById(rootView, id);
            if (lstViewIn == null) {
                break missingId;
            }

            id = R.id.lst_viewOut;
            ListView lstViewOut = ViewBindings.findChildViewById(rootView, id);
            if (lstViewOut == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.materialCardView3;
            MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView3 == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a LinearLayout
            // throws a ClassCastException rather than the missing-view error.
            return new ActivityCashBookReportBinding((LinearLayout) rootView, backButtonImgID,
                    layoutId, layoutId1, lblCashDifferance, lblClosingCash, lblDate,
                    lblInAmountTotal, lblOpeningBalance, lblOutAmountTotal, lblTutorialLink,
                    linearLayout, linearLayout15, linearLayout16, linearLayout17, lstViewIn,
                    lstViewOut, materialCardView2, materialCardView3, view1, view3);
        }
        // Converts the numeric id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a binding is either complete or not created at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
