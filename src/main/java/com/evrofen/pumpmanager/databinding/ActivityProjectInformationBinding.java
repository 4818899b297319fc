/*
 * Binds the views of the activity_project_information layout: a scrollable form of
 * TextInputEditText fields, a save control and header elements, all held as typed final fields.
 * inflate builds the tree from the layout resource, and bind then resolves each child by id. bind
 * fails with an exception naming the first missing id, and otherwise returns a fully populated
 * binding. Since fields are set once in the private constructor, they keep pointing at the views
 * found at bind time.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.pumpmanager.R;

/**
 * Constructed only by bind; getRoot exposes the ConstraintLayout that is also held as main.
 */
public final class ActivityProjectInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackImg;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView lblTopHeading;

  /**
   * A LinearLayout despite its lbl prefix; click or visibility changes act on the container, which
   * has no text of its own.
   */
  @NonNull
  public final LinearLayout lblTutorialLink;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The input fields are looked up from the root, not from this ScrollView, so they are found
   * wherever they sit in the tree.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * The four TextInputEditText fields come from the Material components library; their getText can
   * return null by contract, so check it before reading the value.
   */
  @NonNull
  public final TextInputEditText txtAddress;

  @NonNull
  public final TextInputEditText txtMobile;

  @NonNull
  public final TextInputEditText txtPrinterName;

  @NonNull
  public final TextInputEditText txtProjectName;

  /**
   * Argument order must match the call in bind. Most parameters share the type LinearLayout or
   * TextInputEditText, so a misordered call would still compile.
   */
  private ActivityProjectInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackImg, @NonNull TextView btnSave, @NonNull TextView lblTopHeading,
      @NonNull LinearLayout lblTutorialLink, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView2, @NonNull TextInputEditText txtAddress,
      @NonNull TextInputEditText txtMobile, @NonNull TextInputEditText txtPrinterName,
      @NonNull TextInputEditText txtProjectName) {
    this.rootView = rootView;
    this.btnBackImg = btnBackImg;
    this.btnSave = btnSave;
    this.lblTopHeading = lblTopHeading;
    this.lblTutorialLink = lblTutorialLink;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.scrollView2 = scrollView2;
    this.txtAddress = txtAddress;
    this.txtMobile = txtMobile;
    this.txtPrinterName = txtPrinterName;
    this.txtProjectName = txtProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, with parent used only for
    // layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_project_information, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id left at that view's id; only when
    // all eleven child lookups succeed does control reach the return. Lookups are ordered, so if
    // txtMobile and txtProjectName are both missing, txtMobile is the one reported.
    missingId: {
      id = R.id.btnBackImg;
      ImageView btnBackImg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackImg == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lblTopHeading;
      TextView lblTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (lblTopHeading == null) {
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

      // Taken from the root itself, because findChildViewById looks only at the root's
      // descendants; a root of another class throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextInputEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtPrinterName;
      TextInputEditText txtPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (txtPrinterName == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextInputEditText txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      return new ActivityProjectInformationBinding((ConstraintLayout) rootView, btnBackImg, btnSave,
          lblTopHeading, lblTutorialLink, linearLayout, linearLayout4, main, scrollView2, txtAddress,
          txtMobile, txtPrinterName, txtProjectName);
    }
    // getResourceName gives the full name, for example com.evrofen.pumpmanager:id/txtMobile, which
    // is appended to the message so the missing id can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
