/*
 * Holds typed references to a banner layout rooted at a ConstraintLayout: a ViewPager2 for images
 * and a SpringDotsIndicator. bind is the only factory, so callers pass a view tree they already
 * hold. bind checks dots and then vpgImage, and throws naming whichever one it finds missing
 * first.
 */
package com.calnomex.twod.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.luckkong.twod.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class LayoutAdsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator dots;

  /**
   * Not looked up: bind sets this to rootView cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vgAds;

  @NonNull
  public final ViewPager2 vpgImage;

  private LayoutAdsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator dots, @NonNull ConstraintLayout vgAds,
      @NonNull ViewPager2 vpgImage) {
    this.rootView = rootView;
    this.dots = dots;
    this.vgAds = vgAds;
    this.vpgImage = vpgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id equal to the ID that was not found; when both are absent,
    // dots is reported because it is checked first.
    missingId: {
      id = R.id.dots;
      SpringDotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before vpgImage is
      // searched.
      ConstraintLayout vgAds = (ConstraintLayout) rootView;

      id = R.id.vpgImage;
      ViewPager2 vpgImage = ViewBindings.findChildViewById(rootView, id);
      if (vpgImage == null) {
        break missingId;
      }

      return new LayoutAdsBannerBinding((ConstraintLayout) rootView, dots, vgAds, vpgImage);
    }
    // The message carries the full resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
