/*
 * Binds the item_play_confirmation row. inflate creates the view, and bind finds three ImageViews
 * (ivMinus, ivPlus, ivRemove) and three TextViews by id, then stores them with the LinearLayout
 * root. A missing view stops bind with an exception that names its id.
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

/**
 * Holds typed references to the views of R.layout.item_play_confirmation, a row shared by the 2D
 * confirmation and the 3D list. Every field is non-null because bind throws rather than return a
 * partial binding.
 */
public final class ItemPlayConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's views with these ids must be ImageViews or subclasses, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvNumber;

  private ItemPlayConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivRemove, @NonNull TextView tvAmount,
      @NonNull TextView tvMultiply, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivRemove = ivRemove;
    this.tvAmount = tvAmount;
    this.tvMultiply = tvMultiply;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the row itself. Attaching is done afterwards and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The ImageViews are checked before the TextViews. Each step records its id first, so after a
    // break id holds the first one that was absent.
    missingId: {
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

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All six views were found at this point. A root of any type other than LinearLayout now
      // throws ClassCastException.
      return new ItemPlayConfirmationBinding((LinearLayout) rootView, ivMinus, ivPlus, ivRemove,
          tvAmount, tvMultiply, tvNumber);
    }
    // Example: if ivMinus, ivPlus and ivRemove exist but tvAmount does not, the message names
    // R.id.tvAmount's resource name, and tvMultiply and tvNumber are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
