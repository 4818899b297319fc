/*
 * Binds the user_collection_item_layout view tree to typed fields for a user's id, name and
 * designation, their collection, expense and balance, and the card around them. inflate creates
 * the tree and passes it to bind. bind resolves all seven children by id and returns a binding
 * only if none is absent; otherwise it throws with the first absent id's name. getRoot returns the
 * outer LinearLayout.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrofen.pumpmanager.R;

public final class UserCollectionItemLayoutBinding implements ViewBinding {
  /**
   * Outer view of the layout; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtExpense;

  @NonNull
  public final TextView txtUserID;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private: only bind builds instances, after it has checked each view for null.
   */
  private UserCollectionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView txtBalance,
      @NonNull TextView txtCollection, @NonNull TextView txtDesignation,
      @NonNull TextView txtExpense, @NonNull TextView txtUserID, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.txtBalance = txtBalance;
    this.txtCollection = txtCollection;
    this.txtDesignation = txtDesignation;
    this.txtExpense = txtExpense;
    this.txtUserID = txtUserID;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCollectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCollectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; attaching, when asked,
    // happens through addView on the next lines.
    View root = inflater.inflate(R.layout.user_collection_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCollectionItemLayoutBinding bind(@NonNull View rootView) {
    // The last id tried; after a break it is the id of the view that could not be found.
    int id;
    // The order matters only for which absent view is reported. If both txtExpense and txtUserName
    // are absent, the message names txtExpense, because it is checked first.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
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

      id = R.id.txtDesignation;
      TextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txtExpense;
      TextView txtExpense = ViewBindings.findChildViewById(rootView, id);
      if (txtExpense == null) {
        break missingId;
      }

      id = R.id.txtUserID;
      TextView txtUserID = ViewBindings.findChildViewById(rootView, id);
      if (txtUserID == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new UserCollectionItemLayoutBinding((LinearLayout) rootView, materialCardView,
          txtBalance, txtCollection, txtDesignation, txtExpense, txtUserID, txtUserName);
    }
    // Resolves the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
