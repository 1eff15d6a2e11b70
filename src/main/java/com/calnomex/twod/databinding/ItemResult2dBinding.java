/*
 * Wraps an inflated item_result_2d view: inflate builds the tree and hands its root to bind, which
 * finds twenty-six child views by ID in a fixed order and passes them with the root to the private
 * constructor. The IDs carry one of four suffixes, E, M, NineThirty and Two; each suffix has a bet
 * text, a result container, a result image and a time text, E and M add result, set and val texts,
 * and NineThirty and Two add internet and modern texts. The first ID not found ends the search and
 * becomes the message of a NullPointerException.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds item_result_2d, the four 2D sessions (9:30, M = 12:01, Two = 2:00, E = 4:30). The bet
 * buttons start gone in the layout.
 */
public final class ItemResult2dBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it by casting the view it searched to
   * LinearLayout, so every field below lies inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic result is cast on assignment in bind, so a view of another class under
   * this ID throws ClassCastException there instead of the missing-view NullPointerException.
   */
  @NonNull
  public final TextView btnBetE;

  @NonNull
  public final TextView btnBetM;

  @NonNull
  public final TextView btnBetNineThirty;

  @NonNull
  public final TextView btnBetTwo;

  /**
   * Child ConstraintLayouts found by ID, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout clResultE;

  @NonNull
  public final ConstraintLayout clResultM;

  @NonNull
  public final ConstraintLayout clResultNineThirty;

  @NonNull
  public final ConstraintLayout clResultTwo;

  @NonNull
  public final ImageView ivResultE;

  @NonNull
  public final ImageView ivResultM;

  @NonNull
  public final ImageView ivResultNineThirty;

  @NonNull
  public final ImageView ivResultTwo;

  /**
   * Fields declared for only two of the four suffixes have no counterpart for the other two, so
   * code that loops over all suffixes must treat these cases separately.
   */
  @NonNull
  public final TextView tvInternetNineThirty;

  @NonNull
  public final TextView tvInternetTwo;

  @NonNull
  public final TextView tvModernNineThirty;

  @NonNull
  public final TextView tvModernTwo;

  @NonNull
  public final TextView tvResultE;

  @NonNull
  public final TextView tvResultM;

  @NonNull
  public final TextView tvSetE;

  @NonNull
  public final TextView tvSetM;

  @NonNull
  public final TextView tvTimeE;

  @NonNull
  public final TextView tvTimeM;

  @NonNull
  public final TextView tvTimeNineThirty;

  @NonNull
  public final TextView tvTimeTwo;

  @NonNull
  public final TextView tvValE;

  @NonNull
  public final TextView tvValM;

  /**
   * Parameters keep the fields' alphabetical ID order, and bind passes its arguments in that same
   * order. Long runs of TextView parameters mean a swapped pair still compiles but wires the wrong
   * view, so a new view goes at the matching place in both lists.
   */
  private ItemResult2dBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBetE,
      @NonNull TextView btnBetM, @NonNull TextView btnBetNineThirty, @NonNull TextView btnBetTwo,
      @NonNull ConstraintLayout clResultE, @NonNull ConstraintLayout clResultM,
      @NonNull ConstraintLayout clResultNineThirty, @NonNull ConstraintLayout clResultTwo,
      @NonNull ImageView ivResultE, @NonNull ImageView ivResultM,
      @NonNull ImageView ivResultNineThirty, @NonNull ImageView ivResultTwo,
      @NonNull TextView tvInternetNineThirty, @NonNull TextView tvInternetTwo,
      @NonNull TextView tvModernNineThirty, @NonNull TextView tvModernTwo,
      @NonNull TextView tvResultE, @NonNull TextView tvResultM, @NonNull TextView tvSetE,
      @NonNull TextView tvSetM, @NonNull TextView tvTimeE, @NonNull TextView tvTimeM,
      @NonNull TextView tvTimeNineThirty, @NonNull TextView tvTimeTwo, @NonNull TextView tvValE,
      @NonNull TextView tvValM) {
    // These are plain stores with no checks, because bind has already confirmed that each view is
    // non-null.
    this.rootView = rootView;
    this.btnBetE = btnBetE;
    this.btnBetM = btnBetM;
    this.btnBetNineThirty = btnBetNineThirty;
    this.btnBetTwo = btnBetTwo;
    this.clResultE = clResultE;
    this.clResultM = clResultM;
    this.clResultNineThirty = clResultNineThirty;
    this.clResultTwo = clResultTwo;
    this.ivResultE = ivResultE;
    this.ivResultM = ivResultM;
    this.ivResultNineThirty = ivResultNineThirty;
    this.ivResultTwo = ivResultTwo;
    this.tvInternetNineThirty = tvInternetNineThirty;
    this.tvInternetTwo = tvInternetTwo;
    this.tvModernNineThirty = tvModernNineThirty;
    this.tvModernTwo = tvModernTwo;
    this.tvResultE = tvResultE;
    this.tvResultM = tvResultM;
    this.tvSetE = tvSetE;
    this.tvSetM = tvSetM;
    this.tvTimeE = tvTimeE;
    this.tvTimeM = tvTimeM;
    this.tvTimeNineThirty = tvTimeNineThirty;
    this.tvTimeTwo = tvTimeTwo;
    this.tvValE = tvValE;
    this.tvValM = tvValM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResult2dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, and bind
    // needs that root; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_result_2d, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a view throws here, possibly after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemResult2dBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failing ID. For example, if tvSetE is
    // absent, the eighteen lookups before it succeed and the exception names tvSetE.
    int id;
    // Breaking out of this labeled block skips the return below. Lookups stop at the first null,
    // so when several views are missing only the earliest one in this order is reported.
    missingId: {
      id = R.id.btnBetE;
      TextView btnBetE = ViewBindings.findChildViewById(rootView, id);
      if (btnBetE == null) {
        break missingId;
      }

      id = R.id.btnBetM;
      TextView btnBetM = ViewBindings.findChildViewById(rootView, id);
      if (btnBetM == null) {
        break missingId;
      }

      id = R.id.btnBetNineThirty;
      TextView btnBetNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (btnBetNineThirty == null) {
        break missingId;
      }

      id = R.id.btnBetTwo;
      TextView btnBetTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnBetTwo == null) {
        break missingId;
      }

      // From here the same generic lookup yields ConstraintLayout, with its type inferred from the
      // variable it is assigned to.
      id = R.id.clResultE;
      ConstraintLayout clResultE = ViewBindings.findChildViewById(rootView, id);
      if (clResultE == null) {
        break missingId;
      }

      id = R.id.clResultM;
      ConstraintLayout clResultM = ViewBindings.findChildViewById(rootView, id);
      if (clResultM == null) {
        break missingId;
      }

      id = R.id.clResultNineThirty;
      ConstraintLayout clResultNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (clResultNineThirty == null) {
        break missingId;
      }

      id = R.id.clResultTwo;
      ConstraintLayout clResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (clResultTwo == null) {
        break missingId;
      }

      id = R.id.ivResultE;
      ImageView ivResultE = ViewBindings.findChildViewById(rootView, id);
      if (ivResultE == null) {
        break missingId;
      }

      id = R.id.ivResultM;
      ImageView ivResultM = ViewBindings.findChildViewById(rootView, id);
      if (ivResultM == null) {
        break missingId;
      }

      id = R.id.ivResultNineThirty;
      ImageView ivResultNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (ivResultNineThirty == null) {
        break missingId;
      }

      id = R.id.ivResultTwo;
      ImageView ivResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTwo == null) {
        break missingId;
      }

      // The tvInternet and tvModern lookups come before tvResult, following the alphabetical order
      // shared with the constructor.
      id = R.id.tvInternetNineThirty;
      TextView tvInternetNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetNineThirty == null) {
        break missingId;
      }

      id = R.id.tvInternetTwo;
      TextView tvInternetTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetTwo == null) {
        break missingId;
      }

      id = R.id.tvModernNineThirty;
      TextView tvModernNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvModernNineThirty == null) {
        break missingId;
      }

      id = R.id.tvModernTwo;
      TextView tvModernTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvModernTwo == null) {
        break missingId;
      }

      id = R.id.tvResultE;
      TextView tvResultE = ViewBindings.findChildViewById(rootView, id);
      if (tvResultE == null) {
        break missingId;
      }

      id = R.id.tvResultM;
      TextView tvResultM = ViewBindings.findChildViewById(rootView, id);
      if (tvResultM == null) {
        break missingId;
      }

      id = R.id.tvSetE;
      TextView tvSetE = ViewBindings.findChildViewById(rootView, id);
      if (tvSetE == null) {
        break missingId;
      }

      id = R.id.tvSetM;
      TextView tvSetM = ViewBindings.findChildViewById(rootView, id);
      if (tvSetM == null) {
        break missingId;
      }

      id = R.id.tvTimeE;
      TextView tvTimeE = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeE == null) {
        break missingId;
      }

      id = R.id.tvTimeM;
      TextView tvTimeM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeM == null) {
        break missingId;
      }

      id = R.id.tvTimeNineThirty;
      TextView tvTimeNineThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNineThirty == null) {
        break missingId;
      }

      id = R.id.tvTimeTwo;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      id = R.id.tvValE;
      TextView tvValE = ViewBindings.findChildViewById(rootView, id);
      if (tvValE == null) {
        break missingId;
      }

      id = R.id.tvValM;
      TextView tvValM = ViewBindings.findChildViewById(rootView, id);
      if (tvValM == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups succeed; the root cast throws ClassCastException
      // when the view passed to bind is not a LinearLayout.
      return new ItemResult2dBinding((LinearLayout) rootView, btnBetE, btnBetM, btnBetNineThirty,
          btnBetTwo, clResultE, clResultM, clResultNineThirty, clResultTwo, ivResultE, ivResultM,
          ivResultNineThirty, ivResultTwo, tvInternetNineThirty, tvInternetTwo, tvModernNineThirty,
          tvModernTwo, tvResultE, tvResultM, tvSetE, tvSetM, tvTimeE, tvTimeM, tvTimeNineThirty,
          tvTimeTwo, tvValE, tvValM);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName, in
    // package:type/entry form, so the log identifies the absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
