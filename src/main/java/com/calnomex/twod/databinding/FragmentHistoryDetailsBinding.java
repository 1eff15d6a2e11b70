/*
 * Binds the fragment_history_details layout. inflate creates the tree and passes its root to bind,
 * which fetches eleven child views in a fixed order. bind stops at the first absent view and
 * throws a NullPointerException whose message carries that view's resource name. The fields are
 * final and set only in the private constructor, which bind calls after every lookup has
 * succeeded, so a binding is either complete or never built. llContent is the root cast to
 * LinearLayout, the same object getRoot() returns.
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

public final class FragmentHistoryDetailsBinding implements ViewBinding {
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
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvCommission,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAmount, @NonNull TextView tvCashBack,
      @NonNull TextView tvDate, @NonNull TextView tvMultiply, @NonNull TextView tvQty,
      @NonNull TextView tvRewardAmount, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.tvAmount = tvAmount;
    this.tvCashBack = tvCashBack;
    this.tvDate = tvDate;
    this.tvMultiply = tvMultiply;
    this.tvQty = tvQty;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTitle = tvTitle;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root. The manual
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's value, and the success path
    // returns inside the block, so the throw after it runs only on failure. Example: if tvDate and
    // tvQty are both absent, the break happens at tvDate and the message names tvDate.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches beneath rootView rather than rootView itself and gives null
      // when nothing matches. Its generic result is cast to the variable's type, so a view with
      // this id but another class raises ClassCastException instead of a null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, reached only after ivBack was
      // found.
      LinearLayout llContent = (LinearLayout) rootView;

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

      return new FragmentHistoryDetailsBinding((LinearLayout) rootView, ivBack, llContent,
          rvCommission, srl, tvAmount, tvCashBack, tvDate, tvMultiply, tvQty, tvRewardAmount,
          tvTitle, vgToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
