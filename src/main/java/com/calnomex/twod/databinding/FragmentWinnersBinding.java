/*
 * Wraps fragment_winners: a back button, a SwipeRefreshLayout, a RecyclerView, and three parallel
 * sets of profile image, name and reward amount labelled First, Second and Third. inflate creates
 * the tree detached, optionally adds it to parent, then calls bind. bind resolves twelve children
 * in a fixed order and constructs the binding only when every one is found; otherwise it throws
 * NullPointerException with the missing ID. The private constructor sets every field once as
 * final.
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

/**
 * Binds fragment_winners: the top three winners above the paged list. Every field is required, so
 * a missing view fails the bind instead of leaving a field null.
 */
public final class FragmentWinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Fields come in First, Second and Third triples of image, name and reward amount; bind looks up
   * all three images before any name.
   */
  @NonNull
  public final ImageView ivProfilePicFirst;

  @NonNull
  public final ImageView ivProfilePicSecond;

  @NonNull
  public final ImageView ivProfilePicThird;

  /**
   * The binding holds only this reference, so adapter and layout manager setup is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvCommission;

  /**
   * Other bindings also use an ID named srl, but the lookup searches only this root's subtree, so
   * it cannot pick up a view from another inflated layout.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvRewardAmountFirst;

  @NonNull
  public final TextView tvRewardAmountSecond;

  @NonNull
  public final TextView tvRewardAmountThird;

  /**
   * Parameter order follows bind's lookup order and the field order. Many parameters share a type,
   * so swapping two TextView arguments would still compile; keep the three orders aligned when
   * editing.
   */
  private FragmentWinnersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProfilePicFirst, @NonNull ImageView ivProfilePicSecond,
      @NonNull ImageView ivProfilePicThird, @NonNull RecyclerView rvCommission,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvNameFirst,
      @NonNull TextView tvNameSecond, @NonNull TextView tvNameThird,
      @NonNull TextView tvRewardAmountFirst, @NonNull TextView tvRewardAmountSecond,
      @NonNull TextView tvRewardAmountThird) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProfilePicFirst = ivProfilePicFirst;
    this.ivProfilePicSecond = ivProfilePicSecond;
    this.ivProfilePicThird = ivProfilePicThird;
    this.rvCommission = rvCommission;
    this.srl = srl;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvRewardAmountFirst = tvRewardAmountFirst;
    this.tvRewardAmountSecond = tvRewardAmountSecond;
    this.tvRewardAmountThird = tvRewardAmountThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_winners, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinnersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      // Lookups run in field order, so the first missing view in this order is the one reported,
      // even if later ones are also missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfilePicFirst;
      ImageView ivProfilePicFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicFirst == null) {
        break missingId;
      }

      id = R.id.ivProfilePicSecond;
      ImageView ivProfilePicSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicSecond == null) {
        break missingId;
      }

      id = R.id.ivProfilePicThird;
      ImageView ivProfilePicThird = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicThird == null) {
        break missingId;
      }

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

      id = R.id.tvNameFirst;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountFirst;
      TextView tvRewardAmountFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountFirst == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountSecond;
      TextView tvRewardAmountSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountSecond == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountThird;
      TextView tvRewardAmountThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountThird == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as the missing-view error.
      return new FragmentWinnersBinding((LinearLayout) rootView, ivBack, ivProfilePicFirst,
          ivProfilePicSecond, ivProfilePicThird, rvCommission, srl, tvNameFirst, tvNameSecond,
          tvNameThird, tvRewardAmountFirst, tvRewardAmountSecond, tvRewardAmountThird);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // If only tvRewardAmountThird is missing, eleven lookups succeed, the last one breaks, and the
    // message ends with id/tvRewardAmountThird.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
