/*
 * Binds the item_play_2d cell. inflate creates the view and bind checks it, taking the
 * ConstraintLayout root as clBackground and finding lpiAmount and tvNumber among its children.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.luckkong.twod.R;

/**
 * Holds typed references to the views of R.layout.item_play_2d, one number of the 2D board. The
 * root doubles as clBackground, so getRoot() and clBackground are the same object.
 */
public final class ItemPlay2dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final LinearProgressIndicator lpiAmount;

  @NonNull
  public final TextView tvNumber;

  private ItemPlay2dBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull LinearProgressIndicator lpiAmount,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.lpiAmount = lpiAmount;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlay2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the cell itself. With attachToParent true the cell is
    // added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_play_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlay2dBinding bind(@NonNull View rootView) {
    int id;
    // clBackground is not looked up by id because ViewBindings.findChildViewById searches only
    // below the root, never the root itself.
    missingId: {
      // clBackground is the root itself, so the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      // If lpiAmount is missing, id stays R.id.lpiAmount and the throw names it. tvNumber is only
      // searched after lpiAmount was found.
      id = R.id.lpiAmount;
      LinearProgressIndicator lpiAmount = ViewBindings.findChildViewById(rootView, id);
      if (lpiAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail once the first has
      // passed.
      return new ItemPlay2dBinding((ConstraintLayout) rootView, clBackground, lpiAmount, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
