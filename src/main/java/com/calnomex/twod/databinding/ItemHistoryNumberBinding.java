/*
 * Binds the item_history_number row. inflate builds the view and calls bind, which finds tvAmount,
 * tvNumber and tvRewardAmount by id and keeps them with the LinearLayout root.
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
 * Holds typed references to the views of R.layout.item_history_number. Every field is non-null
 * because bind throws rather than return a partial binding.
 */
public final class ItemHistoryNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRewardAmount;

  private ItemHistoryNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvNumber, @NonNull TextView tvRewardAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
    this.tvRewardAmount = tvRewardAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the row itself rather than the parent,
    // which is what bind needs. When attachToParent is true the row is added afterwards, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.item_history_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this labeled block so it survives the break. After the three lookups
    // run in order, the first null one decides the id named in the exception.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRewardAmount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ItemHistoryNumberBinding((LinearLayout) rootView, tvAmount, tvNumber,
          tvRewardAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
