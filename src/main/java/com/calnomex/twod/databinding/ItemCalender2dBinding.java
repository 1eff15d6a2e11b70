/*
 * Gives typed access to the date cell of an inflated item layout: the open and close layouts and
 * the date, AM and PM labels. bind finds five children by ID, takes llDate from the root itself,
 * and throws on the first child it cannot find. inflate creates the root and delegates to bind.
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
 * Holds typed references to the views of R.layout.item_calender_2d, one day of the month grid. The
 * root doubles as llDate, so getRoot() and llDate are the same object.
 */
public final class ItemCalender2dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvAM;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPM;

  private ItemCalender2dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llOpen, @NonNull TextView tvAM,
      @NonNull TextView tvDate, @NonNull TextView tvPM) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llDate = llDate;
    this.llOpen = llOpen;
    this.tvAM = tvAM;
    this.tvDate = tvDate;
    this.tvPM = tvPM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalender2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated without attaching. Passing the parent still gives the root layout
    // params, and attachToParent true adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calender_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalender2dBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it on the ID that was not found.
    int id;
    missingId: {
      id = R.id.llClose;
      // findChildViewById searches only the root's descendants, which is why llDate, being the
      // root, is not looked up by ID.
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // llDate is the root itself, so the root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout llDate = (LinearLayout) rootView;

      id = R.id.llOpen;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tvAM;
      TextView tvAM = ViewBindings.findChildViewById(rootView, id);
      if (tvAM == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPM;
      TextView tvPM = ViewBindings.findChildViewById(rootView, id);
      if (tvPM == null) {
        break missingId;
      }

      return new ItemCalender2dBinding((LinearLayout) rootView, llClose, llDate, llOpen, tvAM,
          tvDate, tvPM);
    }
    // If llClose, llOpen and tvAM are found but tvDate is not, id is R.id.tvDate. llDate needs no
    // ID and never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
