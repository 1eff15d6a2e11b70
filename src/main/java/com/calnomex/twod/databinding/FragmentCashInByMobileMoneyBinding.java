/*
 * Gives typed access to the eighteen views of R.layout.fragment_cash_in_by_mobile_money plus its
 * root: four EditText fields, one ImageView and thirteen TextViews. inflate inflates the layout
 * detached, optionally adds it to parent, then hands the root to bind. bind searches below the
 * root for each ID in field order and either returns a binding with all eighteen views or throws
 * naming the first ID it could not find. The binding only stores references and exposes them as
 * public final fields.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references to the views of the fragment_cash_in_by_mobile_money layout, whose root must be
 * a LinearLayout. Instances come only from inflate or bind, so every field is set and non-null.
 */
public final class FragmentCashInByMobileMoneyBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup in bind, so a missing edtAccountNumber is reported before any other absent view.
   */
  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtHolderName;

  @NonNull
  public final EditText edtReferenceNumber;

  /**
   * The only ImageView here; since the lookup's type comes from the local variable it is assigned
   * to, a non-ImageView with this ID throws ClassCastException at that assignment rather than the
   * missing-ID exception.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lblAccountNumber;

  @NonNull
  public final TextView lblHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvHolderNameLabel;

  @NonNull
  public final TextView tvReferenceNumberLabel;

  /**
   * Declared as a TextView, so bind requires the view with this ID to be a TextView or subclass.
   */
  @NonNull
  public final TextView tvSampleImage;

  @NonNull
  public final TextView tvTime;

  /**
   * Last field and last lookup in bind.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all eighteen views and the root without checks; only bind calls it, after every lookup
   * has returned non-null.
   */
  private FragmentCashInByMobileMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtAmount,
      @NonNull EditText edtHolderName, @NonNull EditText edtReferenceNumber,
      @NonNull ImageView ivBack, @NonNull TextView lblAccountNumber,
      @NonNull TextView lblHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountNumberLabel, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvBalance, @NonNull TextView tvConfirm, @NonNull TextView tvHolderName,
      @NonNull TextView tvHolderNameLabel, @NonNull TextView tvReferenceNumberLabel,
      @NonNull TextView tvSampleImage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.edtHolderName = edtHolderName;
    this.edtReferenceNumber = edtReferenceNumber;
    this.ivBack = ivBack;
    this.lblAccountNumber = lblAccountNumber;
    this.lblHolderName = lblHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvHolderName = tvHolderName;
    this.tvHolderNameLabel = tvHolderNameLabel;
    this.tvReferenceNumberLabel = tvReferenceNumberLabel;
    this.tvSampleImage = tvSampleImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root itself, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns bind's result, so a layout missing any of the eighteen IDs throws from here; with
   * attachToParent true the view is already in parent before that happens.
   */
  @NonNull
  public static FragmentCashInByMobileMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cash_in_by_mobile_money, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen IDs with ViewBindings.findChildViewById in field order and stops at the
   * first null, so the result exists only when every view is present below rootView.
   */
  @NonNull
  public static FragmentCashInByMobileMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.edtAccountNumber;
      EditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtHolderName;
      EditText edtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtHolderName == null) {
        break missingId;
      }

      id = R.id.edtReferenceNumber;
      EditText edtReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtReferenceNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lblAccountNumber;
      TextView lblAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountNumber == null) {
        break missingId;
      }

      id = R.id.lblHolderName;
      TextView lblHolderName = ViewBindings.findChildViewById(rootView, id);
      if (lblHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountNumberLabel;
      TextView tvAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHolderName;
      TextView tvHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tvHolderNameLabel;
      TextView tvHolderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tvReferenceNumberLabel;
      TextView tvReferenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumberLabel == null) {
        break missingId;
      }

      // A failure here means the fifteen lookups before it succeeded and id now holds
      // R.id.tvSampleImage.
      id = R.id.tvSampleImage;
      TextView tvSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another type throws
      // ClassCastException at this point.
      return new FragmentCashInByMobileMoneyBinding((LinearLayout) rootView, edtAccountNumber,
          edtAmount, edtHolderName, edtReferenceNumber, ivBack, lblAccountNumber, lblHolderName,
          tvAccountNumber, tvAccountNumberLabel, tvAmountLabel, tvBalance, tvConfirm, tvHolderName,
          tvHolderNameLabel, tvReferenceNumberLabel, tvSampleImage, tvTime, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so a missing tvTime gives a message
    // ending in :id/tvTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
