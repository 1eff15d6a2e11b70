/*
 * Binds a balance panel rooted at a LinearLayout, exposing its ConstraintLayout container, the
 * show and hide balance icons, and three text views. bind is the only factory, so callers must
 * supply an already built view tree. It looks up the six children in declaration order and builds
 * the holder only when all are present. Otherwise it throws with the first ID it could not find.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ImageView ivHideBalance;

  @NonNull
  public final ImageView ivShowBalance;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvKs;

  private LayoutBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull ImageView ivHideBalance,
      @NonNull ImageView ivShowBalance, @NonNull TextView lblBalance, @NonNull TextView tvBalance,
      @NonNull TextView tvKs) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.ivHideBalance = ivHideBalance;
    this.ivShowBalance = ivShowBalance;
    this.lblBalance = lblBalance;
    this.tvBalance = tvBalance;
    this.tvKs = tvKs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Suppose clBalance is found but ivHideBalance is not. The break skips the remaining four
    // lookups, and id still equals R.id.ivHideBalance, so that is the name placed in the
    // exception.
    missingId: {
      id = R.id.clBalance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.ivHideBalance;
      ImageView ivHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBalance == null) {
        break missingId;
      }

      id = R.id.ivShowBalance;
      ImageView ivShowBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBalance == null) {
        break missingId;
      }

      id = R.id.lblBalance;
      TextView lblBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvKs;
      TextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      // The root is cast here, not checked earlier, so a root that is not a LinearLayout throws
      // ClassCastException only after all six lookups have succeeded.
      return new LayoutBalanceBinding((LinearLayout) rootView, clBalance, ivHideBalance,
          ivShowBalance, lblBalance, tvBalance, tvKs);
    }
    // A missing view surfaces as an unchecked NullPointerException carrying the full resource name
    // of the ID, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
