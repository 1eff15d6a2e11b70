/*
 * Binds the item_history row. inflate creates the view tree and passes it to bind, which checks
 * eight views by id, btnDetails first, and stores them with the LinearLayout root in one immutable
 * object. Any missing view makes bind throw, naming that view's id.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Holds typed references to the views of R.layout.item_history. Every field is non-null because
 * bind throws rather than return a partial binding.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTransactionNo;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetails,
      @NonNull TextView tvAmount, @NonNull TextView tvCashBack, @NonNull TextView tvDate,
      @NonNull TextView tvMultiply, @NonNull TextView tvQty, @NonNull TextView tvRewardAmount,
      @NonNull TextView tvTransactionNo) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.tvAmount = tvAmount;
    this.tvCashBack = tvCashBack;
    this.tvDate = tvDate;
    this.tvMultiply = tvMultiply;
    this.tvQty = tvQty;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTransactionNo = tvTransactionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only borrows parent's layout params and returns the
    // row, not parent. When attachToParent is true the view is added below, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each sets id first, so whichever one returns
    // null leaves id pointing at it when control leaves the block. ViewBindings.findChildViewById
    // searches the root's children, not the root itself.
    missingId: {
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCashBack;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionNo;
      TextView tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The LinearLayout cast is the last check on
      // the root.
      return new ItemHistoryBinding((LinearLayout) rootView, btnDetails, tvAmount, tvCashBack,
          tvDate, tvMultiply, tvQty, tvRewardAmount, tvTransactionNo);
    }
    // Example: with btnDetails and tvAmount present but tvCashBack absent, id equals
    // R.id.tvCashBack, and getResourceName gives its package:id/tvCashBack name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
