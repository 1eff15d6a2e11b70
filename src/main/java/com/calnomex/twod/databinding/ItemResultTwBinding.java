/*
 * Gives typed, non-null access to the five named children of item_result_tw. inflate creates the
 * root detached, optionally appends it to parent, and always finishes through bind. bind searches
 * the root for each child by ID and builds the binding only when all are present; otherwise it
 * throws with the missing ID's resource name.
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
 * Binds item_result_tw, the TW result card.
 */
public final class ItemResultTwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBetTW;

  @NonNull
  public final ImageView ivResultTW;

  @NonNull
  public final LinearLayout llResultTW;

  @NonNull
  public final TextView tvResultTW;

  @NonNull
  public final TextView tvTimeTW;

  /**
   * Reached only from bind once all five lookups returned views.
   */
  private ItemResultTwBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBetTW,
      @NonNull ImageView ivResultTW, @NonNull LinearLayout llResultTW, @NonNull TextView tvResultTW,
      @NonNull TextView tvTimeTW) {
    this.rootView = rootView;
    this.btnBetTW = btnBetTW;
    this.ivResultTW = ivResultTW;
    this.llResultTW = llResultTW;
    this.tvResultTW = tvResultTW;
    this.tvTimeTW = tvTimeTW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultTwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout root, which bind must receive; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_result_tw, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultTwBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves id on the view that was absent. If
    // tvTimeTW alone is missing, the first four checks pass and the message names R.id.tvTimeTW.
    missingId: {
      id = R.id.btnBetTW;
      TextView btnBetTW = ViewBindings.findChildViewById(rootView, id);
      if (btnBetTW == null) {
        break missingId;
      }

      id = R.id.ivResultTW;
      ImageView ivResultTW = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTW == null) {
        break missingId;
      }

      id = R.id.llResultTW;
      LinearLayout llResultTW = ViewBindings.findChildViewById(rootView, id);
      if (llResultTW == null) {
        break missingId;
      }

      id = R.id.tvResultTW;
      TextView tvResultTW = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTW == null) {
        break missingId;
      }

      id = R.id.tvTimeTW;
      TextView tvTimeTW = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTW == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new ItemResultTwBinding((LinearLayout) rootView, btnBetTW, ivResultTW, llResultTW,
          tvResultTW, tvTimeTW);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
