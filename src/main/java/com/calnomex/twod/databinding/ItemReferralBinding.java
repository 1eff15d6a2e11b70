/*
 * Wraps the root of an inflated item_referral view. inflate builds the tree and passes its root to
 * bind, which stores it without searching for any child, so this binding can never report a
 * missing view.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luckkong.twod.R;

/**
 * Binds item_referral. Callers use only the root, so there are no lookups.
 */
public final class ItemReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemReferralBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBinding bind(@NonNull View rootView) {
    // The cast is the only check, and it throws ClassCastException when the given view is not a
    // LinearLayout.
    return new ItemReferralBinding((LinearLayout) rootView);
  }
}
