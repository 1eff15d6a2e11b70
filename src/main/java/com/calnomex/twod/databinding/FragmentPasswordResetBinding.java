/*
 * Wraps the inflated fragment_password_reset tree so callers reach its root LinearLayout, the
 * ivBack ImageView and the rvPhones RecyclerView as typed fields. inflate builds the tree
 * detached, adds it to parent on request and passes the root to bind. bind finds both children by
 * ID and is the only place an instance is built, because the constructor is private.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds fragment_password_reset. rvPhones gets its LayoutManager from the layout.
 */
public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPhones;

  /**
   * Private, so every instance passes through bind and all three fields are non-null.
   */
  private FragmentPasswordResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPhones) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPhones = rvPhones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs; parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of any other type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentPasswordResetBinding((LinearLayout) rootView, ivBack, rvPhones);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name, for example one ending in
    // :id/rvPhones when ivBack was found but rvPhones was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
