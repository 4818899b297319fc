/*
 * Holds direct, typed references to the views of the user collection report screen so callers skip
 * repeated id lookups. An instance comes from inflate, which builds the
 * activity_user_collection_report layout and hands its root to bind, or from bind on a tree that
 * is already inflated. bind resolves thirteen child views by id in a fixed order and then either
 * returns a complete instance whose final fields never change or throws on the first id it cannot
 * find. The root must be a ConstraintLayout, and it fills both getRoot and the main field.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class ActivityUserCollectionReportBinding implements ViewBinding {
  /**
   * Same object as main; kept private and reached through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImgID;

  @NonNull
  public final TextView btnDateSearch;

  @NonNull
  public final TextView btnDateTimeSearch;

  @NonNull
  public final AutoCompleteTextView cmbUserName;

  /**
   * Filled from R.id.from_Date, so the layout id and this field name differ; search the layout XML
   * for from_Date.
   */
  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout layoutDateSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Filled from R.id.list_view.
   */
  @NonNull
  public final ListView listView;

  /**
   * Never looked up by id: bind casts the root itself into this field, so main and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Filled from R.id.to_Date.
   */
  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtExpense;

  /**
   * Private, so every instance comes from bind, after each argument has been found non-null.
   */
  private ActivityUserCollectionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImgID, @NonNull TextView btnDateSearch,
      @NonNull TextView btnDateTimeSearch, @NonNull AutoCompleteTextView cmbUserName,
      @NonNull TextView fromDate, @NonNull LinearLayout layoutDateSearch,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull ListView listView, @NonNull ConstraintLayout main, @NonNull TextView toDate,
      @NonNull TextView txtBalance, @NonNull TextView txtCollection, @NonNull TextView txtExpense) {
    this.rootView = rootView;
    this.backButtonImgID = backButtonImgID;
    this.btnDateSearch = btnDateSearch;
    this.btnDateTimeSearch = btnDateTimeSearch;
    this.cmbUserName = cmbUserName;
    this.fromDate = fromDate;
    this.layoutDateSearch = layoutDateSearch;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.listView = listView;
    this.main = main;
    this.toDate = toDate;
    this.txtBalance = txtBalance;
    this.txtCollection = txtCollection;
    this.txtExpense = txtExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCollectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCollectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout parameters for the
    // root, while the actual adding is left to the check below; attachToParent true with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_collection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; nothing is inflated here, and
   * the fields point at the views already in that tree.
   */
  @NonNull
  public static ActivityUserCollectionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first, starting from
      // backButtonImgID, is named in the error.
      id = R.id.backButtonImgID;
      ImageView backButtonImgID = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImgID == null) {
        break missingId;
      }

      id = R.id.btnDateSearch;
      TextView btnDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSearch == null) {
        break missingId;
      }

      id = R.id.btnDateTimeSearch;
      TextView btnDateTimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTimeSearch == null) {
        break missingId;
      }

      id = R.id.cmbUserName;
      AutoCompleteTextView cmbUserName = ViewBindings.findChildViewById(rootView, id);
      if (cmbUserName == null) {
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

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root that is a ViewGroup of another type passes the nine lookups above and fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.to_Date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCollection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, id);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txtExpense;
      TextView txtExpense = ViewBindings.findChildViewById(rootView, id);
      if (txtExpense == null) {
        break missingId;
      }

      return new ActivityUserCollectionReportBinding((ConstraintLayout) rootView, backButtonImgID,
          btnDateSearch, btnDateTimeSearch, cmbUserName, fromDate, layoutDateSearch, linearLayout,
          linearLayout4, listView, main, toDate, txtBalance, txtCollection, txtExpense);
    }
    // id still holds the value set just before the break. For a missing txtBalance the message
    // reads "Missing required view with ID: com.evrofen.pumpmanager:id/txtBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
