/*
 * Gives typed access to the two navigation layouts, the list and the month label of an inflated
 * page layout. inflate creates the view tree and delegates to bind, and bind on its own serves a
 * root that is already inflated.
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
 * Holds the views of fragment_calender_2d, the month grid of 2D and TW results. Every field is
 * required, so a missing view fails the bind instead of leaving a field null.
 */
public final class FragmentCalender2dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMonth;

  private FragmentCalender2dBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llPre, @NonNull RecyclerView rv, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llPre = llPre;
    this.rv = rv;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalender2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with parent.addView
    // instead, which fails on a null parent, so a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_calender_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalender2dBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it on the first of llNext, llPre, rv
    // and tvMonth that was not found.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new FragmentCalender2dBinding((LinearLayout) rootView, llNext, llPre, rv, tvMonth);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, it
    // names tvMonth when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
