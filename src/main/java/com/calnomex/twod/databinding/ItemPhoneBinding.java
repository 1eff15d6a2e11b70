/*
 * Wraps an inflated item_phone row. inflate builds the view tree and hands its root to bind. bind
 * looks up tvPhoneNumber and then tvViber, and it either returns a binding holding the root and
 * both texts or throws with the first ID it could not find.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds item_phone, one service phone number with its Viber link.
 */
public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvViber;

  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvViber) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvViber = tvViber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, and bind
    // needs that root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, so the lines after the block run only
    // when a lookup returned null.
    missingId: {
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvViber;
      TextView tvViber = ViewBindings.findChildViewById(rootView, id);
      if (tvViber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPhoneBinding((LinearLayout) rootView, tvPhoneNumber, tvViber);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
