/*
 * Gives typed access to the landing layout's bottom navigation and its history group. inflate
 * produces the unattached root, attaches it to parent when asked, and passes it to bind. bind
 * looks up navigation and then vgHistory, stopping at the first missing view and throwing
 * NullPointerException with that id's resource name. It builds the binding only when both views
 * are found.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luckkong.twod.R;

/**
 * Binds activity_landing. The fragment container R.id.container is reached by id only, so it has
 * no field here.
 */
public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final LinearLayout vgHistory;

  private ActivityLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navigation, @NonNull LinearLayout vgHistory) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.vgHistory = vgHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs; parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so when both views are missing the error names navigation.
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.vgHistory;
      LinearLayout vgHistory = ViewBindings.findChildViewById(rootView, id);
      if (vgHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActivityLandingBinding((ConstraintLayout) rootView, navigation, vgHistory);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
