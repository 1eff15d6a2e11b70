/*
 * Collects typed references to the commission-details layout: an ImageView, a RecyclerView, a
 * SwipeRefreshLayout, seven TextViews and a LinearLayout toolbar group, plus the root. inflate
 * builds the tree and passes it to bind, which checks eleven children by id in declaration order
 * and throws on the first one missing, so every returned field is non-null. llContent is the root
 * itself rather than a child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class FragmentCommissionDetailsBinding implements ViewBinding {
  /**
   * Same object as llContent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCommission;

  @NonNull
  public final SwipeRefreshLayout srl;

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
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Only bind calls this, after null-checking every child argument.
   */
  private FragmentCommissionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvCommission, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAmount, @NonNull TextView tvCommissionAmount,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDate, @NonNull TextView tvPercentage,
      @NonNull TextView tvQty, @NonNull TextView tvTitle, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.tvAmount = tvAmount;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvPercentage = tvPercentage;
    this.tvQty = tvQty;
    this.tvTitle = tvTitle;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can supply matching layout parameters; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_commission_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Unlike the other members, llContent is the root itself and is cast here, after ivBack is
      // found but before the remaining lookups, so a root of the wrong type fails with
      // ClassCastException only once ivBack exists.
      LinearLayout llContent = (LinearLayout) rootView;

      // If, say, srl and tvDate are both missing, the break at srl fires first and the message
      // names srl.
      id = R.id.rvCommission;
      RecyclerView rvCommission = ViewBindings.findChildViewById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is cast again here, so llContent and the root field end up as one object.
      return new FragmentCommissionDetailsBinding((LinearLayout) rootView, ivBack, llContent,
          rvCommission, srl, tvAmount, tvCommissionAmount, tvCustomerName, tvDate, tvPercentage,
          tvQty, tvTitle, vgToolbar);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
