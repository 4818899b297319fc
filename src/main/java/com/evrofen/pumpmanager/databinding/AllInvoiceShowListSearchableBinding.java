/*
 * Binds the all_invoice_show_list_searchable layout, a LinearLayout root with a required EditText
 * and ListView. inflate builds it and calls bind, which looks up the EditText and then the
 * ListView. bind returns an instance or throws naming whichever id was missing first.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class AllInvoiceShowListSearchableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.edit_text.
   */
  @NonNull
  public final EditText editText;

  /**
   * Filled from R.id.list_view.
   */
  @NonNull
  public final ListView listView;

  private AllInvoiceShowListSearchableBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ListView listView) {
    this.rootView = rootView;
    this.editText = editText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllInvoiceShowListSearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllInvoiceShowListSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout parameters; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.all_invoice_show_list_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllInvoiceShowListSearchableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The EditText is checked before the ListView, so when both are absent the error names
      // edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new AllInvoiceShowListSearchableBinding((LinearLayout) rootView, editText, listView);
    }
    // For a missing ListView the message ends with com.evrofen.pumpmanager:id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
