/*
 * Binds the fragment_play_3d layout to typed fields. Its root is a LinearLayout that holds a
 * toolbar container, three images, a RecyclerView and several text views. inflate builds the view
 * tree from that resource and passes it to bind. bind looks up each required child by id in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The binding only holds references that are set once in the constructor, and callers read the
 * public final fields after bind returns.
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

public final class FragmentPlay3dBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView rv3dNumber;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so every instance comes from bind, which passes each view only after checking that it
   * is non-null.
   */
  private FragmentPlay3dBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivPlus, @NonNull RecyclerView rv3dNumber,
      @NonNull TextView tvAddNumber, @NonNull TextView tvCashBack, @NonNull TextView tvCloseTime,
      @NonNull TextView tvDate2D, @NonNull TextView tvNumberLabel, @NonNull TextView tvPlay,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalNumber,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivPlus = ivPlus;
    this.rv3dNumber = rv3dNumber;
    this.tvAddNumber = tvAddNumber;
    this.tvCashBack = tvCashBack;
    this.tvCloseTime = tvCloseTime;
    this.tvDate2D = tvDate2D;
    this.tvNumberLabel = tvNumberLabel;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalNumber = tvTotalNumber;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent with attach set to false, so the root takes its layout
   * params from parent without being added to it. The root is then added by hand only when
   * attachToParent is true, and parent may be null only in the false case, because addView is
   * called on it otherwise.
   */
  @NonNull
  public static FragmentPlay3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails here exactly as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before the constructor throws ClassCastException.
   * Children are found with ViewBindings.findChildViewById, which searches below rootView and does
   * not match rootView's own id.
   */
  @NonNull
  public static FragmentPlay3dBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view.
    // With ivBack present but ivClear missing, id is left as R.id.ivClear and no later view is
    // checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rv3dNumber;
      RecyclerView rv3dNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv3dNumber == null) {
        break missingId;
      }

      id = R.id.tvAddNumber;
      TextView tvAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tvCashBack;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.tvNumberLabel;
      TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, so every argument passed to the
      // constructor is non-null.
      return new FragmentPlay3dBinding((LinearLayout) rootView, ivBack, ivClear, ivPlus, rv3dNumber,
          tvAddNumber, tvCashBack, tvCloseTime, tvDate2D, tvNumberLabel, tvPlay, tvTitle,
          tvTotalAmount, tvTotalNumber, vgToolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so in the ivClear
    // case the message ends in id/ivClear rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
