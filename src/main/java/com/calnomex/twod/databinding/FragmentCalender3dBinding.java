/*
 * Gives typed access to the navigation layouts, the list, and the remark and year labels of an
 * inflated page layout. bind checks five children in a fixed order and stops at the first missing
 * one, and inflate only adds the inflating step in front of it.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Holds the views of fragment_calender_3d, the year view of 3D and 4D results. Every field is
 * required, so a missing view fails the bind instead of leaving a field null.
 */
public final class FragmentCalender3dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final RecyclerView rv3DCalender;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so every instance comes from bind, which passes in only views it has found.
   */
  private FragmentCalender3dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPre, @NonNull RecyclerView rv3DCalender, @NonNull TextView tvRemark,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llPre = llPre;
    this.rv3DCalender = rv3DCalender;
    this.tvRemark = tvRemark;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalender3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The actual attach, if requested, is
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_calender_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalender3dBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block jumps past the return to the exception code, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llPre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.rv3DCalender;
      RecyclerView rv3DCalender = ViewBindings.findChildViewById(rootView, id);
      if (rv3DCalender == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups pass, so a root of another type fails
      // with ClassCastException instead.
      return new FragmentCalender3dBinding((LinearLayout) rootView, llNext, llPre, rv3DCalender,
          tvRemark, tvYear);
    }
    // If llNext, llPre and rv3DCalender are found but tvRemark is not, id is R.id.tvRemark and
    // tvYear is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
