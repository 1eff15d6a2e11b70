/*
 * Gives typed access to the YouTube player layout's back icon and player view. inflate returns the
 * unattached root, adds it to parent only when asked, and hands it to bind. bind resolves ivBack
 * and then youtubePlayerView, and throws NullPointerException naming the first id that is not
 * found.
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binds activity_play_youtube: a back icon and the YouTube player view.
 */
public final class ActivityPlayYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityPlayYoutubeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_youtube, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup: if only the player view is absent, id ends as
    // R.id.youtubePlayerView and the message names it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityPlayYoutubeBinding((LinearLayout) rootView, ivBack, youtubePlayerView);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
