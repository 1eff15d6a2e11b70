/*
 * Binds the history layout: the root LinearLayout, also exposed as llContent, a TabLayout tl, a
 * ViewPager vpg, a LinearLayout vgUser, and vgGuest, which is wrapped in its own
 * LayoutGuestFullBinding rather than kept as a raw view. inflate builds the tree and calls bind,
 * which fails on the first missing id.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tl;

  /**
   * Holds the LayoutGuestFullBinding built in bind from the view found at vgGuest, not that view
   * itself.
   */
  @NonNull
  public final LayoutGuestFullBinding vgGuest;

  @NonNull
  public final LinearLayout vgUser;

  @NonNull
  public final ViewPager vpg;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TabLayout tl, @NonNull LayoutGuestFullBinding vgGuest,
      @NonNull LinearLayout vgUser, @NonNull ViewPager vpg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tl = tl;
    this.vgGuest = vgGuest;
    this.vgUser = vgUser;
    this.vpg = vpg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vgGuest;
      // Looked up as a plain View, since only LayoutGuestFullBinding.bind uses it; a null result
      // still breaks out with id set to the vgGuest id.
      View vgGuest = ViewBindings.findChildViewById(rootView, id);
      if (vgGuest == null) {
        break missingId;
      }
      // Runs after the null check, so it always receives a found view, and it leaves the id
      // variable unchanged.
      LayoutGuestFullBinding binding_vgGuest = LayoutGuestFullBinding.bind(vgGuest);

      id = R.id.vgUser;
      LinearLayout vgUser = ViewBindings.findChildViewById(rootView, id);
      if (vgUser == null) {
        break missingId;
      }

      id = R.id.vpg;
      ViewPager vpg = ViewBindings.findChildViewById(rootView, id);
      if (vpg == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, llContent, tl, binding_vgGuest,
          vgUser, vpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
