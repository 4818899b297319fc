/*
 * Binds the nav_header resource, exposing its root LinearLayout and two text labels; inflate hands
 * the new root to bind, which finds both labels by id or throws naming the missing one.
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

import com.evrofen.pumpmanager.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAppsName;

  @NonNull
  public final TextView lblVersion;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAppsName,
      @NonNull TextView lblVersion) {
    this.rootView = rootView;
    this.lblAppsName = lblAppsName;
    this.lblVersion = lblVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone header with no parent, leaving the caller to place getRoot wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // lblAppsName is checked before lblVersion, so if both are absent only lblAppsName is
    // reported.
    missingId: {
      id = R.id.lblAppsName;
      TextView lblAppsName = ViewBindings.findChildViewById(rootView, id);
      if (lblAppsName == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      TextView lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      // Reached only when both labels were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new NavHeaderBinding((LinearLayout) rootView, lblAppsName, lblVersion);
    }
    // The message carries the resource name of whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
