/*
 * Binds a balance panel rooted at a LinearLayout that also carries a cash-in icon, alongside the
 * container, show and hide icons, a label and the balance text. It has no tvKs, unlike
 * LayoutBalanceBinding. bind is the only factory. It looks up six children in a fixed order, then
 * casts the root and returns the holder. If any lookup fails it throws, naming the first ID that
 * was not found.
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

public final class LayoutBalanceWithCashInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBalance;

  /**
   * Unlike the other fields, this icon is checked second in bind, right after the container.
   */
  @NonNull
  public final ImageView ivCashIn;

  @NonNull
  public final ImageView ivHideBalance;

  @NonNull
  public final ImageView ivShowBalance;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView tvBalance;

  private LayoutBalanceWithCashInBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull ImageView ivCashIn,
      @NonNull ImageView ivHideBalance, @NonNull ImageView ivShowBalance,
      @NonNull TextView lblBalance, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.ivCashIn = ivCashIn;
    this.ivHideBalance = ivHideBalance;
    this.ivShowBalance = ivShowBalance;
    this.lblBalance = lblBalance;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceWithCashInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If ivCashIn is absent, the four later views are never
    // searched, and id stays R.id.ivCashIn for the message below.
    missingId: {
      id = R.id.clBalance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.ivCashIn;
      ImageView ivCashIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIn == null) {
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

      // The cast to LinearLayout happens only after every child is found, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new LayoutBalanceWithCashInBinding((LinearLayout) rootView, clBalance, ivCashIn,
          ivHideBalance, ivShowBalance, lblBalance, tvBalance);
    }
    // Resolves the numeric ID to its full resource name, so the unchecked exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
