/*
 * Gives typed access to the nine required children of the friend-code-update layout, whose root is
 * a ConstraintLayout. inflate creates the tree and delegates to bind. bind searches for each child
 * by id in the order declared, and a single absent id aborts with an exception naming it, so a
 * returned object never holds a null field. The object only stores final references and has no
 * other state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class FragmentFriendCodeUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFriendCodeUpdate;

  @NonNull
  public final EditText edtFriendCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvFriendCodeInformation;

  @NonNull
  public final TextView tvReferralLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private FragmentFriendCodeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFriendCodeUpdate, @NonNull EditText edtFriendCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvFriendCodeInformation, @NonNull TextView tvReferralLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgPassword,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnFriendCodeUpdate = btnFriendCodeUpdate;
    this.edtFriendCode = edtFriendCode;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvFriendCodeInformation = tvFriendCodeInformation;
    this.tvReferralLabel = tvReferralLabel;
    this.tvTitle = tvTitle;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendCodeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still informs the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_friend_code_update, parent, false);
    // With attachToParent true, parent must not be null, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendCodeUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the exception path reads it to name the missing view.
    int id;
    // Each break leaves this labeled block for the error path, so reaching the return proves all
    // nine lookups found a view.
    missingId: {
      id = R.id.btnFriendCodeUpdate;
      AppCompatButton btnFriendCodeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendCodeUpdate == null) {
        break missingId;
      }

      id = R.id.edtFriendCode;
      EditText edtFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtFriendCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if ivLogo is the only missing id, btnFriendCodeUpdate, edtFriendCode and ivBack
      // are found, this lookup returns null, and the exception names ivLogo.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFriendCodeInformation;
      TextView tvFriendCodeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCodeInformation == null) {
        break missingId;
      }

      id = R.id.tvReferralLabel;
      TextView tvReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgPassword;
      LinearLayout vgPassword = ViewBindings.findChildViewById(rootView, id);
      if (vgPassword == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, and a root of
      // another type throws ClassCastException here.
      return new FragmentFriendCodeUpdateBinding((ConstraintLayout) rootView, btnFriendCodeUpdate,
          edtFriendCode, ivBack, ivLogo, tvFriendCodeInformation, tvReferralLabel, tvTitle,
          vgPassword, vgToolbar);
    }
    // Maps the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
