/*
 * Gives typed access to the fourteen views of R.layout.dialog_number_input plus its root. inflate
 * builds the view tree without attaching it, optionally adds it to parent, then hands the root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind finds each view by ID
 * below the root in a fixed order and either returns a binding holding all of them or throws
 * naming the first ID it could not find. The resulting object keeps no other state and does not
 * change the views.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Typed references to the views of the dialog_number_input layout, whose root must be a
 * LinearLayout. Instances come only from inflate or bind, so every field is set and non-null.
 */
public final class DialogNumberInputBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, so callers get the LinearLayout itself rather than a plain View
   * and need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbRound is the first lookup in bind, so if it is absent the exception names it even when later
   * views are missing too.
   */
  @NonNull
  public final CheckBox cbRound;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivCashIn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvNumberAdd;

  @NonNull
  public final TextView tvTitle;

  private DialogNumberInputBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRound,
      @NonNull EditText edtAmount, @NonNull EditText edtNumber, @NonNull ImageView ivCashIn,
      @NonNull ImageView ivClose, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull TextView lblAmount, @NonNull TextView tvBalance, @NonNull TextView tvCloseTime,
      @NonNull TextView tvDate, @NonNull TextView tvMultiply, @NonNull TextView tvNumberAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbRound = cbRound;
    this.edtAmount = edtAmount;
    this.edtNumber = edtNumber;
    this.ivCashIn = ivCashIn;
    this.ivClose = ivClose;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.lblAmount = lblAmount;
    this.tvBalance = tvBalance;
    this.tvCloseTime = tvCloseTime;
    this.tvDate = tvDate;
    this.tvMultiply = tvMultiply;
    this.tvNumberAdd = tvNumberAdd;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received, not a copy, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns bind's result, so a layout lacking any of the fourteen IDs throws here as well; with
   * attachToParent true the view is added to parent before that check runs.
   */
  @NonNull
  public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_number_input, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID with ViewBindings.findChildViewById in the order the fields are declared and
   * stops at the first null, so building the binding needs all fourteen views present below
   * rootView.
   */
  @NonNull
  public static DialogNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.cbRound;
      CheckBox cbRound = ViewBindings.findChildViewById(rootView, id);
      if (cbRound == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.ivCashIn;
      ImageView ivCashIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvNumberAdd;
      TextView tvNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAdd == null) {
        break missingId;
      }

      // Last lookup; getting past it means every one of the fourteen views was found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, so a root of another type
      // throws ClassCastException here, while a missing child is reported first even if the root
      // type is also wrong.
      return new DialogNumberInputBinding((LinearLayout) rootView, cbRound, edtAmount, edtNumber,
          ivCashIn, ivClose, ivMinus, ivPlus, lblAmount, tvBalance, tvCloseTime, tvDate, tvMultiply,
          tvNumberAdd, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing tvDate yields a message
    // ending in :id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
