/*
 * Gives typed access to the three views of R.layout.dialog_transaction_otp and its root. inflate
 * inflates the layout detached, optionally adds it to parent and passes the root to bind, which
 * finds btnVerifyOTP, edtPassword and ivBack in that order and either builds the binding or throws
 * naming the first missing ID.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds dialog_transaction_otp, the password prompt that confirms a transaction.
 */
public final class DialogTransactionOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private DialogTransactionOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull EditText edtPassword,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.edtPassword = edtPassword;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is this layout's own root, the view bind expects to
    // search below.
    View root = inflater.inflate(R.layout.dialog_transaction_otp, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup; if only ivBack is absent, the break leaves
    // id equal to R.id.ivBack.
    missingId: {
      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogTransactionOtpBinding((LinearLayout) rootView, btnVerifyOTP, edtPassword,
          ivBack);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. one ending in :id/edtPassword when that
    // field is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
