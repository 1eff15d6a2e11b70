/*
 * Turns the fragment_play_2d layout into one object holding the root LinearLayout and twenty-one
 * typed child views. inflate creates the tree detached, adds it to parent when asked, and hands
 * the root to bind. bind resolves the children one by one in declaration order. It returns a
 * binding only when every lookup succeeds; otherwise it throws, naming the first ID that was not
 * found. The returned object stores references only and sets no listener, text or adapter on any
 * view.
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
 * Typed references to the views of the fragment_play_2d layout, whose root must be a LinearLayout.
 * Instances come only from inflate or bind, so every field is set and non-null.
 */
public final class FragmentPlay2dBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCashIn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llRound;

  /**
   * This class sets no adapter or layout manager on it; it only stores the reference found by
   * R.id.rv2DNumber.
   */
  @NonNull
  public final RecyclerView rv2DNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBetting;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvDate2D;

  @NonNull
  public final TextView tvLuckyNumber;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuickSelect;

  @NonNull
  public final TextView tvRound;

  /**
   * Bound by its own ID, separate from tvRound; bind checks tvRound first, so if both are missing
   * only tvRound is reported.
   */
  @NonNull
  public final TextView tvRound2D;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Twenty-two parameters in the same order as bind's lookups. Most are TextView, so swapping two
   * arguments at the call in bind would compile and silently bind the wrong views.
   */
  private FragmentPlay2dBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCashIn, @NonNull ImageView ivClear, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout llRound, @NonNull RecyclerView rv2DNumber,
      @NonNull TextView tvBalance, @NonNull TextView tvBetting, @NonNull TextView tvCashBack,
      @NonNull TextView tvCloseTime, @NonNull TextView tvDate2D, @NonNull TextView tvLuckyNumber,
      @NonNull TextView tvMultiply, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvQuickSelect, @NonNull TextView tvRound, @NonNull TextView tvRound2D,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    // Each field is final and written only here, so a binding never switches to a different view
    // after construction.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCashIn = ivCashIn;
    this.ivClear = ivClear;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llRound = llRound;
    this.rv2DNumber = rv2DNumber;
    this.tvBalance = tvBalance;
    this.tvBetting = tvBetting;
    this.tvCashBack = tvCashBack;
    this.tvCloseTime = tvCloseTime;
    this.tvDate2D = tvDate2D;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvMultiply = tvMultiply;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvQuickSelect = tvQuickSelect;
    this.tvRound = tvRound;
    this.tvRound2D = tvRound2D;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For an inflate result this is the newly inflated view, whether or not it was attached to
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentPlay2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_play_2d, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      // addView puts root after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlay2dBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById is generic, so ImageView here acts as an unchecked cast. A view with
      // this ID but another class throws ClassCastException at this assignment rather than
      // breaking to the missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCashIn;
      ImageView ivCashIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIn == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.llRound;
      LinearLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.rv2DNumber;
      // A RecyclerView is required at this ID; a different view class with the same ID fails the
      // cast described above.
      RecyclerView rv2DNumber = ViewBindings.findChildViewById(rootView, id);
      if (rv2DNumber == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBetting;
      TextView tvBetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBetting == null) {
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

      id = R.id.tvLuckyNumber;
      TextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQuickSelect;
      TextView tvQuickSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSelect == null) {
        break missingId;
      }

      id = R.id.tvRound;
      // Example: if tvRound and tvTotalAmount are both absent, the break here fires for tvRound,
      // so the error names tvRound alone and tvTotalAmount is never searched.
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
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

      // The cast runs only after all twenty-one lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPlay2dBinding((LinearLayout) rootView, ivBack, ivCashIn, ivClear, ivMinus,
          ivPlus, llRound, rv2DNumber, tvBalance, tvBetting, tvCashBack, tvCloseTime, tvDate2D,
          tvLuckyNumber, tvMultiply, tvPrice, tvQty, tvQuickSelect, tvRound, tvRound2D, tvTitle,
          tvTotalAmount);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the package-qualified resource name, for example one ending in
    // :id/tvBetting when the seven views before it were found but tvBetting was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
