/*
 * Gives typed access to the back icon, the number list and six text views of an inflated
 * confirmation layout. bind looks up eight children one after another, stops at the first missing
 * one, and calls the private constructor only when all are found. inflate creates the root first
 * and then delegates to bind, so both entry points end in the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Typed references to the views of the fragment_play_2d_confirmation layout, whose root must be a
 * LinearLayout. Instances come only from inflate or bind, so every field is set and non-null.
 */
public final class FragmentPlay2dConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv3dNumber;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvRound2D;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentPlay2dConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv3dNumber, @NonNull TextView tvCloseTime,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate2D, @NonNull TextView tvRound2D,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv3dNumber = rv3dNumber;
    this.tvCloseTime = tvCloseTime;
    this.tvConfirm = tvConfirm;
    this.tvDate2D = tvDate2D;
    this.tvRound2D = tvRound2D;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Covariant override: the root is typed as LinearLayout, matching the cast that bind applies.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlay2dConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent supplies only layout params. A true
    // flag then attaches the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_2d_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlay2dConfirmationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that failed. The order of
    // the assignments decides which ID is reported when several views are missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv3dNumber;
      RecyclerView rv3dNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv3dNumber == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.tvRound2D;
      TextView tvRound2D = ViewBindings.findChildViewById(rootView, id);
      if (tvRound2D == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Cast last, after all eight lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPlay2dConfirmationBinding((LinearLayout) rootView, ivBack, rv3dNumber,
          tvCloseTime, tvConfirm, tvDate2D, tvRound2D, tvTitle, tvTotalAmount);
    }
    // For example, with tvDate2D and tvTitle both absent, the lookups stop at tvDate2D, so only
    // that resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
