/*
 * Binds the fragment_home layout, whose children mix plain views with included sub-layouts.
 * inflate builds the tree and hands the root to bind, which looks up sixteen ids in a fixed order.
 * Each included sub-layout is found as a plain View and passed to the matching binding class's
 * bind. The object that call returns is stored in place of the raw view. The first missing id ends
 * the lookups with a NullPointerException naming it. Otherwise the private constructor receives
 * every view and nested binding at once, and the root LinearLayout is exposed through getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnViewHistory;

  @NonNull
  public final ImageView ivCheckVoucher;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SwipeRefreshLayout srlResult;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWinners;

  /**
   * Holds the nested binding for the included balance layout rather than a View, so its inner
   * views are reached through that object's own fields.
   */
  @NonNull
  public final LayoutBalanceWithCashInBinding vgBalance;

  @NonNull
  public final LayoutAdsBannerBinding vgBanner;

  @NonNull
  public final LayoutGuestBinding vgGuest;

  @NonNull
  public final LayoutHelpBinding vgHelp;

  /**
   * Unlike the other vg fields, this one is kept as the ConstraintLayout itself, with no nested
   * binding around it.
   */
  @NonNull
  public final ConstraintLayout vgHistory;

  @NonNull
  public final ItemResult2dBinding vgResult2D;

  @NonNull
  public final ItemResult3dBinding vgResult3D;

  @NonNull
  public final ItemResult4dBinding vgResult4D;

  @NonNull
  public final ItemResultTwBinding vgResultTW;

  @NonNull
  public final LayoutTutorialsBinding vgTutorials;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnViewHistory,
      @NonNull ImageView ivCheckVoucher, @NonNull ImageView ivLogo,
      @NonNull SwipeRefreshLayout srlResult, @NonNull TextView tvDate, @NonNull TextView tvWinners,
      @NonNull LayoutBalanceWithCashInBinding vgBalance, @NonNull LayoutAdsBannerBinding vgBanner,
      @NonNull LayoutGuestBinding vgGuest, @NonNull LayoutHelpBinding vgHelp,
      @NonNull ConstraintLayout vgHistory, @NonNull ItemResult2dBinding vgResult2D,
      @NonNull ItemResult3dBinding vgResult3D, @NonNull ItemResult4dBinding vgResult4D,
      @NonNull ItemResultTwBinding vgResultTW, @NonNull LayoutTutorialsBinding vgTutorials) {
    this.rootView = rootView;
    this.btnViewHistory = btnViewHistory;
    this.ivCheckVoucher = ivCheckVoucher;
    this.ivLogo = ivLogo;
    this.srlResult = srlResult;
    this.tvDate = tvDate;
    this.tvWinners = tvWinners;
    this.vgBalance = vgBalance;
    this.vgBanner = vgBanner;
    this.vgGuest = vgGuest;
    this.vgHelp = vgHelp;
    this.vgHistory = vgHistory;
    this.vgResult2D = vgResult2D;
    this.vgResult3D = vgResult3D;
    this.vgResult4D = vgResult4D;
    this.vgResultTW = vgResultTW;
    this.vgTutorials = vgTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the layout's own root comes back. addView then does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out with id left at the failing value, and success returns inside
    // the block. So the message below always names the first absent view in lookup order. Example:
    // if vgHelp and vgTutorials are both missing, the break occurs at vgHelp and only vgHelp is
    // reported.
    missingId: {
      id = R.id.btnViewHistory;
      // findChildViewById looks beneath rootView, not at rootView itself, and returns null on no
      // match. A match of another class fails the cast with ClassCastException rather than
      // producing null.
      ImageView btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.ivCheckVoucher;
      ImageView ivCheckVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckVoucher == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.srlResult;
      SwipeRefreshLayout srlResult = ViewBindings.findChildViewById(rootView, id);
      if (srlResult == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWinners;
      TextView tvWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvWinners == null) {
        break missingId;
      }

      id = R.id.vgBalance;
      // Fetched as a plain View because the nested binding's bind takes a View.
      View vgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vgBalance == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup here. Anything it throws therefore surfaces
      // before the later ids of this layout are checked.
      LayoutBalanceWithCashInBinding binding_vgBalance = LayoutBalanceWithCashInBinding.bind(vgBalance);

      id = R.id.vgBanner;
      View vgBanner = ViewBindings.findChildViewById(rootView, id);
      if (vgBanner == null) {
        break missingId;
      }
      LayoutAdsBannerBinding binding_vgBanner = LayoutAdsBannerBinding.bind(vgBanner);

      id = R.id.vgGuest;
      View vgGuest = ViewBindings.findChildViewById(rootView, id);
      if (vgGuest == null) {
        break missingId;
      }
      LayoutGuestBinding binding_vgGuest = LayoutGuestBinding.bind(vgGuest);

      id = R.id.vgHelp;
      View vgHelp = ViewBindings.findChildViewById(rootView, id);
      if (vgHelp == null) {
        break missingId;
      }
      LayoutHelpBinding binding_vgHelp = LayoutHelpBinding.bind(vgHelp);

      id = R.id.vgHistory;
      // Looked up directly as a ConstraintLayout because it gets no nested binding.
      ConstraintLayout vgHistory = ViewBindings.findChildViewById(rootView, id);
      if (vgHistory == null) {
        break missingId;
      }

      id = R.id.vgResult2D;
      View vgResult2D = ViewBindings.findChildViewById(rootView, id);
      if (vgResult2D == null) {
        break missingId;
      }
      ItemResult2dBinding binding_vgResult2D = ItemResult2dBinding.bind(vgResult2D);

      id = R.id.vgResult3D;
      View vgResult3D = ViewBindings.findChildViewById(rootView, id);
      if (vgResult3D == null) {
        break missingId;
      }
      ItemResult3dBinding binding_vgResult3D = ItemResult3dBinding.bind(vgResult3D);

      id = R.id.vgResult4D;
      View vgResult4D = ViewBindings.findChildViewById(rootView, id);
      if (vgResult4D == null) {
        break missingId;
      }
      ItemResult4dBinding binding_vgResult4D = ItemResult4dBinding.bind(vgResult4D);

      id = R.id.vgResultTW;
      View vgResultTW = ViewBindings.findChildViewById(rootView, id);
      if (vgResultTW == null) {
        break missingId;
      }
      ItemResultTwBinding binding_vgResultTW = ItemResultTwBinding.bind(vgResultTW);

      id = R.id.vgTutorials;
      View vgTutorials = ViewBindings.findChildViewById(rootView, id);
      if (vgTutorials == null) {
        break missingId;
      }
      LayoutTutorialsBinding binding_vgTutorials = LayoutTutorialsBinding.bind(vgTutorials);

      // The root is cast only after all sixteen lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, never with the missing-view message.
      return new FragmentHomeBinding((LinearLayout) rootView, btnViewHistory, ivCheckVoucher,
          ivLogo, srlResult, tvDate, tvWinners, binding_vgBalance, binding_vgBanner,
          binding_vgGuest, binding_vgHelp, vgHistory, binding_vgResult2D, binding_vgResult3D,
          binding_vgResult4D, binding_vgResultTW, binding_vgTutorials);
    }
    // Converts the failing id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
