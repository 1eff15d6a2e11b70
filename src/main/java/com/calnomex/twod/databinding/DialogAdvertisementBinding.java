/*
 * Gives typed access to the advertisement dialog's image and its close icon. inflate creates the
 * unattached root, adds it to parent when asked, and calls bind. bind finds iv and then ivClose,
 * and throws NullPointerException naming the first id not found. A root that is not a LinearLayout
 * fails the cast instead.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds dialog_advertisement: the advert image and its close icon.
 */
public final class DialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The advert image view; what it shows is set by callers, not here.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private DialogAdvertisementBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv is looked up first, so if both views are missing the message names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogAdvertisementBinding((LinearLayout) rootView, iv, ivClose);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
