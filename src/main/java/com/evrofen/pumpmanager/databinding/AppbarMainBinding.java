/*
 * Binds the appbar_main layout: a LinearLayout root holding a Toolbar, two images, a help
 * container, address and project-name labels, another container and one more TextView, all
 * required. inflate builds the layout and passes its root to bind. bind looks up the eight
 * children by id in field order and either returns an instance whose final fields reference those
 * views or throws naming the first absent id. Nothing is cached between calls, so each bind on a
 * new tree produces a new, independent instance.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class AppbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblProjectName;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView22;

  /**
   * findChildViewById is generic, so the layout view with id toolbarId must be an androidx Toolbar
   * or a subclass; any other type throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarId;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private AppbarMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull LinearLayout layoutHelp, @NonNull TextView lblAddress,
      @NonNull TextView lblProjectName, @NonNull LinearLayout linearLayout6,
      @NonNull TextView textView22, @NonNull Toolbar toolbarId) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.layoutHelp = layoutHelp;
    this.lblAddress = lblAddress;
    this.lblProjectName = lblProjectName;
    this.linearLayout6 = linearLayout6;
    this.textView22 = textView22;
    this.toolbarId = toolbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in field order; for a layout lacking both imageView9 and toolbarId, only
      // imageView9 is reported.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblProjectName;
      TextView lblProjectName = ViewBindings.findChildViewById(rootView, id);
      if (lblProjectName == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      Toolbar toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }

      // A ViewGroup root of a type other than LinearLayout passes every lookup and fails with
      // ClassCastException at this cast.
      return new AppbarMainBinding((LinearLayout) rootView, imageView10, imageView9, layoutHelp,
          lblAddress, lblProjectName, linearLayout6, textView22, toolbarId);
    }
    // For a missing lblProjectName the message reads "Missing required view with ID:
    // com.evrofen.pumpmanager:id/lblProjectName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
