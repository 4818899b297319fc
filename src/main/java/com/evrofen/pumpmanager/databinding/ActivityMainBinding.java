/*
 * Binds the activity_main layout, whose only bound view is its ConstraintLayout root, exposed both
 * as main and through getRoot; no child views are looked up.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrofen.pumpmanager.R;

public final class ActivityMainBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout main;

private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
  this.rootView = rootView;
  this.main = main;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_main, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
  // With no lookups to dereference rootView, this check is the only thing stopping a null from
  // producing a binding whose root is null, since casting null succeeds.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // A root of another class throws ClassCastException here.
  ConstraintLayout main = (ConstraintLayout) rootView;

  return new ActivityMainBinding((ConstraintLayout) rootView, main);
}
}
