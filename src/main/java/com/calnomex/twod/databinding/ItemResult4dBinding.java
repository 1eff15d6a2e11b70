/*
 * Wraps an item_result_4d view tree in a binding whose six child fields are typed and never null.
 * The two factories chain: inflate creates the root without attaching it, optionally adds it to
 * parent, and delegates to bind. bind resolves the children in declaration order and returns a
 * complete binding, or throws NullPointerException carrying the resource name of the first ID that
 * was not found.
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
 * Binds item_result_4d, the 4D result card.
 */
public final class ItemResult4dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBet4d;

  @NonNull
  public final ImageView ivResult4d;

  @NonNull
  public final LinearLayout llResult4d;

  @NonNull
  public final TextView tvDate4d;

  @NonNull
  public final TextView tvMultiply4d;

  @NonNull
  public final TextView tvResult4d;

  /**
   * Only bind calls this, after every lookup succeeded, so callers never see a partial binding.
   */
  private ItemResult4dBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBet4d,
      @NonNull ImageView ivResult4d, @NonNull LinearLayout llResult4d, @NonNull TextView tvDate4d,
      @NonNull TextView tvMultiply4d, @NonNull TextView tvResult4d) {
    this.rootView = rootView;
    this.btnBet4d = btnBet4d;
    this.ivResult4d = ivResult4d;
    this.llResult4d = llResult4d;
    this.tvDate4d = tvDate4d;
    this.tvMultiply4d = tvMultiply4d;
    this.tvResult4d = tvResult4d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResult4dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the call returns the new root, not parent, so bind can search it; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_result_4d, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResult4dBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id and then searches; a null result breaks out, leaving
    // id on the failing view. If, say, llResult4d is missing, id ends as R.id.llResult4d and the
    // later views are never searched.
    missingId: {
      id = R.id.btnBet4d;
      TextView btnBet4d = ViewBindings.findChildViewById(rootView, id);
      if (btnBet4d == null) {
        break missingId;
      }

      id = R.id.ivResult4d;
      ImageView ivResult4d = ViewBindings.findChildViewById(rootView, id);
      if (ivResult4d == null) {
        break missingId;
      }

      id = R.id.llResult4d;
      LinearLayout llResult4d = ViewBindings.findChildViewById(rootView, id);
      if (llResult4d == null) {
        break missingId;
      }

      id = R.id.tvDate4d;
      TextView tvDate4d = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4d == null) {
        break missingId;
      }

      id = R.id.tvMultiply4d;
      TextView tvMultiply4d = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply4d == null) {
        break missingId;
      }

      id = R.id.tvResult4d;
      TextView tvResult4d = ViewBindings.findChildViewById(rootView, id);
      if (tvResult4d == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemResult4dBinding((LinearLayout) rootView, btnBet4d, ivResult4d, llResult4d,
          tvDate4d, tvMultiply4d, tvResult4d);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
