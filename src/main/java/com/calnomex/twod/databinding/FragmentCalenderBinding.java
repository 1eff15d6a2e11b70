/*
 * Gives typed access to the two children of an inflated layout, a TabLayout and a ViewPager.
 * inflate creates the root, and bind finds both children or throws.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luckkong.twod.R;

/**
 * Binding for fragment_calender: the tab strip and the pager that holds one calendar page per tab.
 */
public final class FragmentCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager vpg;

  private FragmentCalenderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tl,
      @NonNull ViewPager vpg) {
    this.rootView = rootView;
    this.tl = tl;
    this.vpg = vpg;
  }

  /**
   * The override returns LinearLayout rather than View, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand below, so setting attachToParent to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vpg;
      ViewPager vpg = ViewBindings.findChildViewById(rootView, id);
      if (vpg == null) {
        break missingId;
      }

      return new FragmentCalenderBinding((LinearLayout) rootView, tl, vpg);
    }
    // id holds whichever of tl or vpg was looked up last before the break, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
