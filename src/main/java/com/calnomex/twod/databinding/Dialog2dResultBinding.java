/*
 * Gives typed access to the 2D result dialog: its close icon, its date text and an included result
 * row. bind looks up ivClose, tvDate2D and vgResult2D in that order and stops at the first missing
 * view with a NullPointerException naming its id. It binds the included row through
 * ItemResult2dBinding before building the result. Only the three-argument inflate is offered, so
 * callers always choose the parent and whether to attach.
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
 * Binds dialog_2d_result. vgResult2D is an included item_result_2d exposed through its binding.
 */
public final class Dialog2dResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate2D;

  /**
   * A nested binding, so the included row's views are reached through it rather than as fields of
   * this class.
   */
  @NonNull
  public final ItemResult2dBinding vgResult2D;

  private Dialog2dResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDate2D, @NonNull ItemResult2dBinding vgResult2D) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDate2D = tvDate2D;
    this.vgResult2D = vgResult2D;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2dResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root that bind needs; parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_2d_result, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2dResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDate2D;
      TextView tvDate2D = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2D == null) {
        break missingId;
      }

      id = R.id.vgResult2D;
      View vgResult2D = ViewBindings.findChildViewById(rootView, id);
      if (vgResult2D == null) {
        break missingId;
      }
      // The include's root, found under its own id vgResult2D, is handed to
      // ItemResult2dBinding.bind to build the nested binding.
      ItemResult2dBinding binding_vgResult2D = ItemResult2dBinding.bind(vgResult2D);

      return new Dialog2dResultBinding((LinearLayout) rootView, ivClose, tvDate2D,
          binding_vgResult2D);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
