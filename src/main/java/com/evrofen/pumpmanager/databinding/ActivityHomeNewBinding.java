/*
 * Binds the views of the activity_home_new layout, whose root must be a DrawerLayout, into one
 * object of final references, so callers reach each view through a field instead of repeated
 * lookups. Callers start at either inflate overload, which inflates the layout and hands its root
 * to bind; bind can also be called directly on a root that is already inflated. bind looks up each
 * required id under the root in a fixed order and wraps the included app bar in its own
 * AppbarMainBinding. Only after every lookup succeeds does it call the private constructor, so no
 * instance exists with a missing view. A missing id ends binding with a NullPointerException
 * naming that id.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.evrofen.pumpmanager.R;

/**
 * Implements ViewBinding, whose one contract method getRoot is satisfied by returning the
 * DrawerLayout that bind received.
 */
public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it holds the same object as the public
   * drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Held as a plain view reference like the others; nothing in this class loads or configures an
   * ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout btnCollection;

  @NonNull
  public final ConstraintLayout btnSales;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the very same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  /**
   * Unlike the other fields this is a binding, not a View: it wraps the subtree found under
   * R.id.include, so its views are reached as include.<field>.
   */
  @NonNull
  public final AppbarMainBinding include;

  @NonNull
  public final LinearLayout layoutAddView;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutBuyReports;

  @NonNull
  public final LinearLayout layoutCashbook;

  @NonNull
  public final LinearLayout layoutClient;

  @NonNull
  public final LinearLayout layoutClientReports;

  @NonNull
  public final LinearLayout layoutCollection;

  @NonNull
  public final LinearLayout layoutCollection1;

  @NonNull
  public final LinearLayout layoutCollectionReports;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutDetails1;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutMonthlyLicenseKey;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutPaymentReports;

  @NonNull
  public final LinearLayout layoutSales;

  @NonNull
  public final LinearLayout layoutSalesReports;

  @NonNull
  public final LinearLayout layoutStockReports;

  @NonNull
  public final LinearLayout layoutUserCollection;

  @NonNull
  public final TextView lblBranchID;

  @NonNull
  public final TextView lblBranchName;

  @NonNull
  public final TextView lblBranchText;

  @NonNull
  public final TextView lblBuytotal;

  @NonNull
  public final TextView lblCollection;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblHowToPay;

  @NonNull
  public final TextView lblLoginTime;

  @NonNull
  public final TextView lblMessageLicense;

  @NonNull
  public final TextView lblPayment;

  @NonNull
  public final TextView lblTodaySales;

  @NonNull
  public final TextView lblTotalDue;

  @NonNull
  public final TextView lblTotalPatient;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwipeRefreshLayout swipeRef;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  /**
   * Private so that bind is the only way to build an instance; it stores each reference without
   * checking it, relying on bind having rejected null lookups first.
   */
  private ActivityHomeNewBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout btnCollection, @NonNull ConstraintLayout btnSales,
      @NonNull Button cardButton, @NonNull ImageView cardIcon, @NonNull TextView cardText,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imageView30,
      @NonNull ImageView imageView31, @NonNull AppbarMainBinding include,
      @NonNull LinearLayout layoutAddView, @NonNull LinearLayout layoutBuy,
      @NonNull LinearLayout layoutBuyReports, @NonNull LinearLayout layoutCashbook,
      @NonNull LinearLayout layoutClient, @NonNull LinearLayout layoutClientReports,
      @NonNull LinearLayout layoutCollection, @NonNull LinearLayout layoutCollection1,
      @NonNull LinearLayout layoutCollectionReports, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutDetails1, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutMonthlyLicenseKey, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutPaymentReports, @NonNull LinearLayout layoutSales,
      @NonNull LinearLayout layoutSalesReports, @NonNull LinearLayout layoutStockReports,
      @NonNull LinearLayout layoutUserCollection, @NonNull TextView lblBranchID,
      @NonNull TextView lblBranchName, @NonNull TextView lblBranchText,
      @NonNull TextView lblBuytotal, @NonNull TextView lblCollection, @NonNull TextView lblDate,
      @NonNull TextView lblHowToPay, @NonNull TextView lblLoginTime,
      @NonNull TextView lblMessageLicense, @NonNull TextView lblPayment,
      @NonNull TextView lblTodaySales, @NonNull TextView lblTotalDue,
      @NonNull TextView lblTotalPatient, @NonNull LinearLayout linearLayout14,
      @NonNull ScrollView mainScrollView, @NonNull NavigationView navView,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView textView30,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCollection = btnCollection;
    this.btnSales = btnSales;
    this.cardButton = cardButton;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.drawerLayout = drawerLayout;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.include = include;
    this.layoutAddView = layoutAddView;
    this.layoutBuy = layoutBuy;
    this.layoutBuyReports = layoutBuyReports;
    this.layoutCashbook = layoutCashbook;
    this.layoutClient = layoutClient;
    this.layoutClientReports = layoutClientReports;
    this.layoutCollection = layoutCollection;
    this.layoutCollection1 = layoutCollection1;
    this.layoutCollectionReports = layoutCollectionReports;
    this.layoutDetails = layoutDetails;
    this.layoutDetails1 = layoutDetails1;
    this.layoutItem = layoutItem;
    this.layoutMonthlyLicenseKey = layoutMonthlyLicenseKey;
    this.layoutPayment = layoutPayment;
    this.layoutPaymentReports = layoutPaymentReports;
    this.layoutSales = layoutSales;
    this.layoutSalesReports = layoutSalesReports;
    this.layoutStockReports = layoutStockReports;
    this.layoutUserCollection = layoutUserCollection;
    this.lblBranchID = lblBranchID;
    this.lblBranchName = lblBranchName;
    this.lblBranchText = lblBranchText;
    this.lblBuytotal = lblBuytotal;
    this.lblCollection = lblCollection;
    this.lblDate = lblDate;
    this.lblHowToPay = lblHowToPay;
    this.lblLoginTime = lblLoginTime;
    this.lblMessageLicense = lblMessageLicense;
    this.lblPayment = lblPayment;
    this.lblTodaySales = lblTodaySales;
    this.lblTotalDue = lblTotalDue;
    this.lblTotalPatient = lblTotalPatient;
    this.linearLayout14 = linearLayout14;
    this.mainScrollView = mainScrollView;
    this.navView = navView;
    this.swipeRef = swipeRef;
    this.textView30 = textView30;
    this.textView31 = textView31;
  }

  /**
   * The covariant return type lets callers use DrawerLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root is inflated without parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent;
    // the parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which is what
    // bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the fixed list of required ids under rootView and returns a filled binding, or throws as
   * soon as one id is absent; rootView must be a DrawerLayout, or the cast partway through throws
   * a ClassCastException.
   */
  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below, so the
    // success path needs no nesting and ends in the single return.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that
      // failed; the error path reads it to name the missing view.
      id = R.id.adView;
      // findChildViewById searches below the root rather than matching the root itself, which is
      // why the root's own reference is taken by a cast further down instead of by lookup.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCollection;
      ConstraintLayout btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btnSales;
      ConstraintLayout btnSales = ViewBindings.findChildViewById(rootView, id);
      if (btnSales == null) {
        break missingId;
      }

      id = R.id.card_button;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // The root is its own drawerLayout reference; this cast runs after the first six lookups, so
      // a wrong root type shows up as a ClassCastException only if those six views were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and checked for null, like the other
      // ids, before it is bound.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included root is handed to AppbarMainBinding.bind, and the resulting binding object,
      // not the raw View, is what goes into the include field.
      AppbarMainBinding binding_include = AppbarMainBinding.bind(include);

      id = R.id.layoutAddView;
      LinearLayout layoutAddView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddView == null) {
        break missingId;
      }

      id = R.id.layoutBuy;
      LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layoutBuyReports;
      LinearLayout layoutBuyReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyReports == null) {
        break missingId;
      }

      id = R.id.layoutCashbook;
      LinearLayout layoutCashbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashbook == null) {
        break missingId;
      }

      id = R.id.layoutClient;
      LinearLayout layoutClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutClient == null) {
        break missingId;
      }

      id = R.id.layoutClientReports;
      LinearLayout layoutClientReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutClientReports == null) {
        break missingId;
      }

      id = R.id.layoutCollection;
      LinearLayout layoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.layoutCollection1;
      LinearLayout layoutCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection1 == null) {
        break missingId;
      }

      id = R.id.layoutCollectionReports;
      LinearLayout layoutCollectionReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectionReports == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutDetails1;
      LinearLayout layoutDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails1 == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutMonthlyLicenseKey;
      LinearLayout layoutMonthlyLicenseKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyLicenseKey == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layoutPaymentReports;
      LinearLayout layoutPaymentReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentReports == null) {
        break missingId;
      }

      id = R.id.layoutSales;
      LinearLayout layoutSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutSales == null) {
        break missingId;
      }

      id = R.id.layoutSalesReports;
      LinearLayout layoutSalesReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalesReports == null) {
        break missingId;
      }

      id = R.id.layoutStockReports;
      LinearLayout layoutStockReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockReports == null) {
        break missingId;
      }

      id = R.id.layoutUserCollection;
      LinearLayout layoutUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCollection == null) {
        break missingId;
      }

      id = R.id.lblBranchID;
      TextView lblBranchID = ViewBindings.findChildViewById(rootView, id);
      if (lblBranchID == null) {
        break missingId;
      }

      id = R.id.lblBranchName;
      TextView lblBranchName = ViewBindings.findChildViewById(rootView, id);
      if (lblBranchName == null) {
        break missingId;
      }

      id = R.id.lblBranchText;
      TextView lblBranchText = ViewBindings.findChildViewById(rootView, id);
      if (lblBranchText == null) {
        break missingId;
      }

      id = R.id.lblBuytotal;
      TextView lblBuytotal = ViewBindings.findChildViewById(rootView, id);
      if (lblBuytotal == null) {
        break missingId;
      }

      id = R.id.lblCollection;
      TextView lblCollection = ViewBindings.findChildViewById(rootView, id);
      if (lblCollection == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblHowToPay;
      TextView lblHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToPay == null) {
        break missingId;
      }

      id = R.id.lblLoginTime;
      TextView lblLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (lblLoginTime == null) {
        break missingId;
      }

      id = R.id.lblMessageLicense;
      TextView lblMessageLicense = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageLicense == null) {
        break missingId;
      }

      id = R.id.lblPayment;
      TextView lblPayment = ViewBindings.findChildViewById(rootView, id);
      if (lblPayment == null) {
        break missingId;
      }

      id = R.id.lblTodaySales;
      TextView lblTodaySales = ViewBindings.findChildViewById(rootView, id);
      if (lblTodaySales == null) {
        break missingId;
      }

      id = R.id.lblTotalDue;
      TextView lblTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDue == null) {
        break missingId;
      }

      id = R.id.lblTotalPatient;
      TextView lblTotalPatient = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPatient == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields; if several ids were absent, only the
      // first one in this sequence is ever reported.
      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.swipeRef;
      SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, id);
      if (swipeRef == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for
      // rootView and also passed as drawerLayout, so both fields hold one object.
      return new ActivityHomeNewBinding((DrawerLayout) rootView, adView, btnCollection, btnSales,
          cardButton, cardIcon, cardText, drawerLayout, imageView30, imageView31, binding_include,
          layoutAddView, layoutBuy, layoutBuyReports, layoutCashbook, layoutClient,
          layoutClientReports, layoutCollection, layoutCollection1, layoutCollectionReports,
          layoutDetails, layoutDetails1, layoutItem, layoutMonthlyLicenseKey, layoutPayment,
          layoutPaymentReports, layoutSales, layoutSalesReports, layoutStockReports,
          layoutUserCollection, lblBranchID, lblBranchName, lblBranchText, lblBuytotal,
          lblCollection, lblDate, lblHowToPay, lblLoginTime, lblMessageLicense, lblPayment,
          lblTodaySales, lblTotalDue, lblTotalPatient, linearLayout14, mainScrollView, navView,
          swipeRef, textView30, textView31);
    }
    // getResourceName turns the numeric id into its package:type/name form; if, say, navView were
    // absent, id would still equal R.id.navView and the text would end in id/navView.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly instead of returning null, so a layout missing a required view stops at
    // bind rather than later at a field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
