/*
 * Binds the views of the activity_help_line layout to final fields so activity code can use them
 * without its own lookups. The two inflate methods build the view tree and forward its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves each child id in a
 * fixed order, leaves a labelled block at the first one that is absent, and otherwise passes all
 * the views with the root to the private constructor. Besides TextView, ImageView and LinearLayout
 * children, it holds a HorizontalScrollView, an androidx RecyclerView and a plain View.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class ActivityHelpLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAll;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final TextView btnClient;

    /**
     * Not every btn-prefixed field is a TextView: btnHelpLine and btnWhatsapp are LinearLayouts
     * and btnBack is an ImageView. Click listeners attach to any View, but setText works only on
     * the TextView ones.
     */
    @NonNull
    public final LinearLayout btnHelpLine;

    @NonNull
    public final TextView btnItem;

    @NonNull
    public final TextView btnOthers;

    @NonNull
    public final TextView btnPayment;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final TextView btnSales;

    @NonNull
    public final LinearLayout btnWhatsapp;

    @NonNull
    public final HorizontalScrollView hscroll;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Set from the root itself in bind, so it aliases rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtHelpline;

    /**
     * Typed only as View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Called only from bind, once every view argument has been found non-null.
     */
    private ActivityHelpLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAll,
            @NonNull ImageView btnBack, @NonNull TextView btnBuy, @NonNull TextView btnClient,
            @NonNull LinearLayout btnHelpLine, @NonNull TextView btnItem,
            @NonNull TextView btnOthers, @NonNull TextView btnPayment, @NonNull TextView btnReceive,
            @NonNull TextView btnSales, @NonNull LinearLayout btnWhatsapp,
            @NonNull HorizontalScrollView hscroll, @NonNull LinearLayout linearLayout14,
            @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtHelpline,
            @NonNull View view) {
        this.rootView = rootView;
        this.btnAll = btnAll;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnClient = btnClient;
        this.btnHelpLine = btnHelpLine;
        this.btnItem = btnItem;
        this.btnOthers = btnOthers;
        this.btnPayment = btnPayment;
        this.btnReceive = btnReceive;
        this.btnSales = btnSales;
        this.btnWhatsapp = btnWhatsapp;
        this.hscroll = hscroll;
        this.linearLayout14 = linearLayout14;
        this.linearLayout2 = linearLayout2;
        this.main = main;
        this.recyclerView = recyclerView;
        this.txtHelpline = txtHelpline;
        this.view = view;
    }

    /**
     * Returns the shared root, the same instance as main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root. With
        // true, LayoutInflater would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_help_line, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpLineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first null, so the order below decides which id is reported. For
            // example, with hscroll and view both absent, id stays at R.id.hscroll and view is
            // never looked up.
            id = R.id.btnAll;
            TextView btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnClient;
            TextView btnClient = ViewBindings.findChildViewById(rootView, id);
            if (btnClient == null) {
                break missingId;
            }

            id = R.id.btnHelpLine;
            LinearLayout btnHelpLine = ViewBindings.findChildViewById(rootView, id);
            if (btnHelpLine == null) {
                break missingId;
            }

            id = R.id.btnItem;
            TextView btnItem = ViewBindings.findChildViewById(rootView, id);
            if (btnItem == null) {
                break missingId;
            }

            id = R.id.btnOthers;
            TextView btnOthers = ViewBindings.findChildViewById(rootView, id);
            if (btnOthers == null) {
                break missingId;
            }

            id = R.id.btnPayment;
            TextView btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.btnReceive;
            TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btnSales;
            TextView btnSales = ViewBindings.findChildViewById(rootView, id);
            if (btnSales == null) {
                break missingId;
            }

            id = R.id.btnWhatsapp;
            LinearLayout btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.hscroll;
            // findChildViewById is generic and its result is cast on assignment. A view found
            // under this id that is not a HorizontalScrollView therefore throws ClassCastException
            // here instead of being reported as missing, and the same holds for every typed lookup
            // in this block.
            HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
            if (hscroll == null) {
                break missingId;
            }

            id = R.id.linearLayout14;
            LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout14 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root of another class throws ClassCastException
            // at this point, after the fourteen lookups above have passed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtHelpline;
            TextView txtHelpline = ViewBindings.findChildViewById(rootView, id);
            if (txtHelpline == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order. btnItem through btnSales are five
            // TextViews in a row, and linearLayout14 and linearLayout2 are adjacent LinearLayouts,
            // so a swap would compile and silently bind the wrong views.
            return new ActivityHelpLineBinding((ConstraintLayout) rootView, btnAll, btnBack, btnBuy,
                    btnClient, btnHelpLine, btnItem, btnOthers, btnPayment, btnReceive, btnSales,
                    btnWhatsapp, hscroll, linearLayout14, linearLayout2, main, recyclerView,
                    txtHelpline, view);
        }
        // id holds the failed lookup, reported in the form
        // com.evrofen.pumpmanager:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without one of these ids fails here when bound, so every view removed from
        // activity_help_line needs the matching field and lookup removed too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
