/*
 * Wraps the commission layout's root, its RecyclerView and its SwipeRefreshLayout, built either by
 * inflate or from an existing tree through bind.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class FragmentCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCommission;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentCommissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvCommission,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvCommission = rvCommission;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commission, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContent is the root view itself, not a child, so it and the private rootView reference
      // the same object; this cast runs before any lookup and throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups run in order, so if both children are absent the error names rvCommission, the
      // first one checked.
      id = R.id.rvCommission;
      RecyclerView rvCommission = ViewBindings.findChildViewById(rootView, id);
      if (rvCommission == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentCommissionBinding((LinearLayout) rootView, llContent, rvCommission, srl);
    }
    // id holds the id of the failed lookup, and it is always assigned before any break because
    // llContent needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
