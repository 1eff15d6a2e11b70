/*
 * Binds fragment_wallet, a NestedScrollView holding one plain LinearLayout and six included
 * sections, each wrapped by its own binding class. inflate creates the tree and passes the root to
 * bind. For each include, bind finds the included root by ID and at once calls that layout's bind
 * on it, so the nested binding resolves its children before the next outer lookup. The result is a
 * tree of bindings over one view hierarchy: this class owns the outer root, and each nested
 * binding wraps a subtree of it.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds fragment_wallet. Included layouts are exposed through their own binding classes, while
 * vgWallet stays a plain LinearLayout.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Typed NestedScrollView to match the cast at the end of bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding for the included balance section; its views are reached through vgBalance's own
   * fields, not directly from this class.
   */
  @NonNull
  public final LayoutBalanceBinding vgBalance;

  @NonNull
  public final LayoutGuestBinding vgGuest;

  @NonNull
  public final LayoutHelpBinding vgHelp;

  @NonNull
  public final LayoutProfileBinding vgProfile;

  @NonNull
  public final LayoutTutorialsBinding vgTutorials;

  /**
   * The only plain view among the fields; no nested bind is run on it.
   */
  @NonNull
  public final LinearLayout vgWallet;

  @NonNull
  public final LayoutWalletActionsBinding vgWalletActions;

  private FragmentWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutBalanceBinding vgBalance, @NonNull LayoutGuestBinding vgGuest,
      @NonNull LayoutHelpBinding vgHelp, @NonNull LayoutProfileBinding vgProfile,
      @NonNull LayoutTutorialsBinding vgTutorials, @NonNull LinearLayout vgWallet,
      @NonNull LayoutWalletActionsBinding vgWalletActions) {
    this.rootView = rootView;
    this.vgBalance = vgBalance;
    this.vgGuest = vgGuest;
    this.vgHelp = vgHelp;
    this.vgProfile = vgProfile;
    this.vgTutorials = vgTutorials;
    this.vgWallet = vgWallet;
    this.vgWalletActions = vgWalletActions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached root returned here is the view that bind later casts to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgBalance;
      // Found as a plain View and handed to LayoutBalanceBinding.bind, which receives it as the
      // root of that binding.
      View vgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vgBalance == null) {
        break missingId;
      }
      // Any exception from a nested bind leaves this method at once, so later IDs such as vgGuest
      // are never looked up.
      LayoutBalanceBinding binding_vgBalance = LayoutBalanceBinding.bind(vgBalance);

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

      id = R.id.vgProfile;
      View vgProfile = ViewBindings.findChildViewById(rootView, id);
      if (vgProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding_vgProfile = LayoutProfileBinding.bind(vgProfile);

      id = R.id.vgTutorials;
      View vgTutorials = ViewBindings.findChildViewById(rootView, id);
      if (vgTutorials == null) {
        break missingId;
      }
      LayoutTutorialsBinding binding_vgTutorials = LayoutTutorialsBinding.bind(vgTutorials);

      id = R.id.vgWallet;
      LinearLayout vgWallet = ViewBindings.findChildViewById(rootView, id);
      if (vgWallet == null) {
        break missingId;
      }

      id = R.id.vgWalletActions;
      View vgWalletActions = ViewBindings.findChildViewById(rootView, id);
      if (vgWalletActions == null) {
        break missingId;
      }
      LayoutWalletActionsBinding binding_vgWalletActions = LayoutWalletActionsBinding.bind(vgWalletActions);

      // All six nested bindings exist by this point, and the cast to NestedScrollView is the last
      // step that can fail.
      return new FragmentWalletBinding((NestedScrollView) rootView, binding_vgBalance,
          binding_vgGuest, binding_vgHelp, binding_vgProfile, binding_vgTutorials, vgWallet,
          binding_vgWalletActions);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only an outer lookup reaches this throw, so id holds the ID of an include or of vgWallet,
    // never an ID from inside an included layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
