/*
 * Holds typed references to the required views of the cash-out layout so callers reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind, and a caller with
 * an existing tree calls bind directly. bind checks each of the thirteen children by id in
 * declaration order and throws on the first absent one, so no field of a returned object is null.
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

public final class FragmentCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtHolderName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHolderNameLabel;

  @NonNull
  public final TextView tvRemainingBalanceLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBalance;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private FragmentCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtAmount,
      @NonNull EditText edtHolderName, @NonNull ImageView ivBack,
      @NonNull TextView tvAccountNumberLabel, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvHolderNameLabel, @NonNull TextView tvRemainingBalanceLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgBalance, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.edtHolderName = edtHolderName;
    this.ivBack = ivBack;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvHolderNameLabel = tvHolderNameLabel;
    this.tvRemainingBalanceLabel = tvRemainingBalanceLabel;
    this.tvTitle = tvTitle;
    this.vgBalance = vgBalance;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout parameters to the root
    // without attaching it.
    View root = inflater.inflate(R.layout.fragment_cash_out, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view not found:
    // if edtHolderName is absent, id still equals R.id.edtHolderName when control leaves the
    // block.
    int id;
    // Any break jumps past the return to the error path, so the constructor runs only when all
    // lookups succeed.
    missingId: {
      id = R.id.edtAccountNumber;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvHolderNameLabel;
      TextView tvHolderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalanceLabel;
      TextView tvRemainingBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgBalance;
      LinearLayout vgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vgBalance == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new FragmentCashOutBinding((LinearLayout) rootView, edtAccountNumber, edtAmount,
          edtHolderName, ivBack, tvAccountNumberLabel, tvAmountLabel, tvBalance, tvConfirm,
          tvHolderNameLabel, tvRemainingBalanceLabel, tvTitle, vgBalance, vgToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message; later ones are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
