/*
 * Binds a tutorials section rooted at a LinearLayout: a label and four text views for the cash-in,
 * cash-out, how-to-play and how-to-use videos. bind is the only factory, so callers hand in a view
 * tree they already hold. bind checks the five IDs in declaration order and returns the holder
 * only when all resolve. It throws naming the first ID not found.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every entry in this section is a TextView, so click handling and text both go through these
   * same references.
   */
  @NonNull
  public final TextView btnCashInVideo;

  @NonNull
  public final TextView btnCashOutVideo;

  @NonNull
  public final TextView btnHowToPlayVideo;

  @NonNull
  public final TextView btnHowToUseVideo;

  @NonNull
  public final TextView lblTutorials;

  private LayoutTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCashInVideo, @NonNull TextView btnCashOutVideo,
      @NonNull TextView btnHowToPlayVideo, @NonNull TextView btnHowToUseVideo,
      @NonNull TextView lblTutorials) {
    this.rootView = rootView;
    this.btnCashInVideo = btnCashInVideo;
    this.btnCashOutVideo = btnCashOutVideo;
    this.btnHowToPlayVideo = btnHowToPlayVideo;
    this.btnHowToUseVideo = btnHowToUseVideo;
    this.lblTutorials = lblTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialsBinding bind(@NonNull View rootView) {
    int id;
    // The four video views are checked before the label. If btnHowToPlayVideo is the first absent
    // view, the break skips btnHowToUseVideo and lblTutorials and reports btnHowToPlayVideo.
    missingId: {
      id = R.id.btnCashInVideo;
      TextView btnCashInVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCashInVideo == null) {
        break missingId;
      }

      id = R.id.btnCashOutVideo;
      TextView btnCashOutVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOutVideo == null) {
        break missingId;
      }

      id = R.id.btnHowToPlayVideo;
      TextView btnHowToPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnHowToUseVideo;
      TextView btnHowToUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUseVideo == null) {
        break missingId;
      }

      id = R.id.lblTutorials;
      TextView lblTutorials = ViewBindings.findChildViewById(rootView, id);
      if (lblTutorials == null) {
        break missingId;
      }

      // The root is cast rather than found. A root that is not a LinearLayout throws
      // ClassCastException here, after all five lookups succeed.
      return new LayoutTutorialsBinding((LinearLayout) rootView, btnCashInVideo, btnCashOutVideo,
          btnHowToPlayVideo, btnHowToUseVideo, lblTutorials);
    }
    // Resolves the ID left in id to its full resource name, so the unchecked exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
