/*
 * Turns an inflated item_result_3d view tree into typed references. inflate builds the tree
 * detached, adds it to parent when asked, then hands the root to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first view it could not find.
 * Because a binding only ever holds what bind found, every field stays non-null.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds item_result_3d, the 3D result card.
 */
public final class ItemResult3dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBet3d;

  @NonNull
  public final ImageView ivResult3d;

  @NonNull
  public final LinearLayout llResult3d;

  @NonNull
  public final TextView tvDate3d;

  @NonNull
  public final TextView tvMultiply3d;

  @NonNull
  public final TextView tvResult3d;

  /**
   * Private so that the only way to get an instance is bind, which has already null-checked every
   * view.
   */
  private ItemResult3dBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBet3d,
      @NonNull ImageView ivResult3d, @NonNull LinearLayout llResult3d, @NonNull TextView tvDate3d,
      @NonNull TextView tvMultiply3d, @NonNull TextView tvResult3d) {
    this.rootView = rootView;
    this.btnBet3d = btnBet3d;
    this.ivResult3d = ivResult3d;
    this.llResult3d = llResult3d;
    this.tvDate3d = tvDate3d;
    this.tvMultiply3d = tvMultiply3d;
    this.tvResult3d = tvResult3d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResult3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself rather than parent, and bind needs
    // that root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_result_3d, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResult3dBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the failed lookup.
    // For example, if ivResult3d is absent, btnBet3d has passed and id holds R.id.ivResult3d.
    missingId: {
      id = R.id.btnBet3d;
      TextView btnBet3d = ViewBindings.findChildViewById(rootView, id);
      if (btnBet3d == null) {
        break missingId;
      }

      id = R.id.ivResult3d;
      ImageView ivResult3d = ViewBindings.findChildViewById(rootView, id);
      if (ivResult3d == null) {
        break missingId;
      }

      id = R.id.llResult3d;
      LinearLayout llResult3d = ViewBindings.findChildViewById(rootView, id);
      if (llResult3d == null) {
        break missingId;
      }

      id = R.id.tvDate3d;
      TextView tvDate3d = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3d == null) {
        break missingId;
      }

      id = R.id.tvMultiply3d;
      TextView tvMultiply3d = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply3d == null) {
        break missingId;
      }

      id = R.id.tvResult3d;
      TextView tvResult3d = ViewBindings.findChildViewById(rootView, id);
      if (tvResult3d == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with ClassCastException.
      return new ItemResult3dBinding((LinearLayout) rootView, btnBet3d, ivResult3d, llResult3d,
          tvDate3d, tvMultiply3d, tvResult3d);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
