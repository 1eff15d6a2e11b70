/*
 * Binds a guest prompt rooted at a LinearLayout, with a login button and an inner LinearLayout
 * group. bind requires an existing view tree. It finds btnLogin and then vgLogin, and throws
 * naming the first one absent.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final LinearLayout vgLogin;

  private LayoutGuestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull LinearLayout vgLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.vgLogin = vgLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the failed ID. If both views are missing, btnLogin
    // is reported.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.vgLogin;
      LinearLayout vgLogin = ViewBindings.findChildViewById(rootView, id);
      if (vgLogin == null) {
        break missingId;
      }

      // The root is cast, so a non-LinearLayout root throws ClassCastException here.
      return new LayoutGuestBinding((LinearLayout) rootView, btnLogin, vgLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
