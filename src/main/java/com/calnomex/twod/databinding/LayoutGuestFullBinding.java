/*
 * Binds a login prompt rooted at a LinearLayout. It looks up the same btnLogin and vgLogin IDs as
 * LayoutGuestBinding, in the same order. bind is the only factory. It returns the holder when both
 * are found and otherwise throws with the first missing ID.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutGuestFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final LinearLayout vgLogin;

  private LayoutGuestFullBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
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
  public static LayoutGuestFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out with id still set to that ID. The login button
    // is checked first, so it is the one reported when both are gone.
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

      // Casting the root means a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutGuestFullBinding((LinearLayout) rootView, btnLogin, vgLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
