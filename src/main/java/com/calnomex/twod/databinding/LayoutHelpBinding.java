/*
 * Binds a help section rooted at a LinearLayout, holding a label and two text views named
 * btnTelegram and btnViber. bind is the only factory and needs an existing view tree. It checks
 * the three IDs in order and builds the holder only when all exist.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so any view found under this ID must be a TextView.
   */
  @NonNull
  public final TextView btnTelegram;

  @NonNull
  public final TextView btnViber;

  @NonNull
  public final TextView lblHelp;

  private LayoutHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTelegram,
      @NonNull TextView btnViber, @NonNull TextView lblHelp) {
    this.rootView = rootView;
    this.btnTelegram = btnTelegram;
    this.btnViber = btnViber;
    this.lblHelp = lblHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup. If btnViber and lblHelp are both missing, id is still
    // R.id.btnViber when the block ends, and that is the ID reported.
    missingId: {
      id = R.id.btnTelegram;
      TextView btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnViber;
      TextView btnViber = ViewBindings.findChildViewById(rootView, id);
      if (btnViber == null) {
        break missingId;
      }

      id = R.id.lblHelp;
      TextView lblHelp = ViewBindings.findChildViewById(rootView, id);
      if (lblHelp == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // though every child was found.
      return new LayoutHelpBinding((LinearLayout) rootView, btnTelegram, btnViber, lblHelp);
    }
    // Builds the message from the full resource name of whichever ID broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
