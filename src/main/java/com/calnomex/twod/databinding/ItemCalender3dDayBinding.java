/*
 * Gives typed access to the close icon and number label of an inflated item layout. inflate
 * creates the root and passes it to bind, which finds both views or throws.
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
 * Holds typed references to the views of R.layout.item_calender_3d_day. Every field is non-null
 * because bind throws rather than return a partial binding.
 */
public final class ItemCalender3dDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNumber;

  private ItemCalender3dDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalender3dDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params. The attach, when
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calender_3d_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalender3dDayBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor, with id left on the
    // missing view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All lookups have passed at this point, but the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCalender3dDayBinding((LinearLayout) rootView, ivClose, tvNumber);
    }
    // For example, a layout lacking tvNumber reaches here with id equal to R.id.tvNumber, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
