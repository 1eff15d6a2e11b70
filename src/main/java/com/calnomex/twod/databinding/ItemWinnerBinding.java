/*
 * Holds direct references to the views of a winner row whose root is a LinearLayout: a profile
 * image and the name, rank and reward-amount text views. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by ID in a fixed order and returns the immutable
 * holder only when every lookup succeeds. getRoot and ll hand back the same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class ItemWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * Not looked up: bind fills this with rootView cast to LinearLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRewardAmount;

  private ItemWinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout ll, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvRewardAmount) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ll = ll;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRewardAmount = tvRewardAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the new root, while the caller's
    // attachToParent choice is applied separately just below.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same ID checks as a caller-supplied view, so a
    // layout lacking one of the views fails here.
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. If
    // tvName and tvRank were both absent, the loop stops at tvName, and only tvName is reported.
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // This is a cast, not a search, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      return new ItemWinnerBinding((LinearLayout) rootView, ivProfilePic, ll, tvName, tvRank,
          tvRewardAmount);
    }
    // Turns the numeric ID into its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
