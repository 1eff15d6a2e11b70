/*
 * Binds the item_commission row. inflate builds the view tree and passes it to bind, which looks
 * up seven TextViews by id and wraps them with the LinearLayout root in one immutable object.
 * Callers use inflate to create a new row and bind when a view already exists.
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
 * Holds typed references to the views of R.layout.item_commission. Every field is non-null because
 * bind throws rather than return a partial binding.
 */
public final class ItemCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTransactionNo;

  private ItemCommissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCommissionAmount, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDate, @NonNull TextView tvPercentage, @NonNull TextView tvQty,
      @NonNull TextView tvTransactionNo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvPercentage = tvPercentage;
    this.tvQty = tvQty;
    this.tvTransactionNo = tvTransactionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view, and makes inflate return the row itself rather than parent. The add is then
    // done by hand below. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. All seven must be found, in this order, before the cast and constructor run.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionAmount;
      TextView tvCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTransactionNo;
      TextView tvTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNo == null) {
        break missingId;
      }

      return new ItemCommissionBinding((LinearLayout) rootView, tvAmount, tvCommissionAmount,
          tvCustomerName, tvDate, tvPercentage, tvQty, tvTransactionNo);
    }
    // Example: if tvAmount and tvCommissionAmount exist but tvCustomerName does not, id is
    // R.id.tvCustomerName here. The message then ends with its full resource name, in
    // package:id/tvCustomerName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
