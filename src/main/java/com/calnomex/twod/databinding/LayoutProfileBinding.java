/*
 * Binds a profile card rooted at a LinearLayout, exposing a photo and three text views for code,
 * name and phone. bind is the only factory, so the view tree must already exist. It looks up the
 * four children in order and builds the holder only when all are present. Otherwise it throws,
 * naming the first ID it could not find.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First child checked in bind; if it is absent, none of the text views are searched.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LayoutProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, a layout missing only tvPhone passes three checks and reports tvPhone.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type raises ClassCastException only after all
      // four children are found.
      return new LayoutProfileBinding((LinearLayout) rootView, ivPhoto, tvCode, tvName, tvPhone);
    }
    // The unchecked exception carries the full resource name of the missing ID, pointing at the
    // layout rather than the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
