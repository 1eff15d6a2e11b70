/*
 * Binds the friend-code layout, whose root is a ConstraintLayout, to typed fields: two
 * AppCompatButtons, an EditText, an ImageView, four TextViews and three LinearLayouts. A caller
 * gets an instance from inflate, which builds the tree and forwards it to bind, or calls bind with
 * a tree it already has. bind looks up all eleven children in declaration order and throws on the
 * first one absent, so no field of a returned object is null. Instances store only these final
 * references and carry no other state.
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

public final class FragmentFriendCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFriendCodeAdd;

  @NonNull
  public final AppCompatButton btnFriendCodeUpdate;

  @NonNull
  public final EditText edtFriendCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFriendCodeInformation;

  @NonNull
  public final TextView tvMyCode;

  @NonNull
  public final TextView tvReferralLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgFriendCodeUpdate;

  @NonNull
  public final LinearLayout vgMyCode;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentFriendCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFriendCodeAdd, @NonNull AppCompatButton btnFriendCodeUpdate,
      @NonNull EditText edtFriendCode, @NonNull ImageView ivBack,
      @NonNull TextView tvFriendCodeInformation, @NonNull TextView tvMyCode,
      @NonNull TextView tvReferralLabel, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgFriendCodeUpdate, @NonNull LinearLayout vgMyCode,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnFriendCodeAdd = btnFriendCodeAdd;
    this.btnFriendCodeUpdate = btnFriendCodeUpdate;
    this.edtFriendCode = edtFriendCode;
    this.ivBack = ivBack;
    this.tvFriendCodeInformation = tvFriendCodeInformation;
    this.tvMyCode = tvMyCode;
    this.tvReferralLabel = tvReferralLabel;
    this.tvTitle = tvTitle;
    this.vgFriendCodeUpdate = vgFriendCodeUpdate;
    this.vgMyCode = vgMyCode;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root gets parent-appropriate
    // layout parameters; attachToParent then decides whether addView follows, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that returned null: if
    // edtFriendCode is missing, id equals R.id.edtFriendCode and the two button lookups before it
    // have already succeeded.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.btnFriendCodeAdd;
      AppCompatButton btnFriendCodeAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendCodeAdd == null) {
        break missingId;
      }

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

      id = R.id.tvFriendCodeInformation;
      TextView tvFriendCodeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCodeInformation == null) {
        break missingId;
      }

      id = R.id.tvMyCode;
      TextView tvMyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCode == null) {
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

      id = R.id.vgFriendCodeUpdate;
      LinearLayout vgFriendCodeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vgFriendCodeUpdate == null) {
        break missingId;
      }

      id = R.id.vgMyCode;
      LinearLayout vgMyCode = ViewBindings.findChildViewById(rootView, id);
      if (vgMyCode == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all lookups, so a missing child is reported
      // before a wrong root type.
      return new FragmentFriendCodeBinding((ConstraintLayout) rootView, btnFriendCodeAdd,
          btnFriendCodeUpdate, edtFriendCode, ivBack, tvFriendCodeInformation, tvMyCode,
          tvReferralLabel, tvTitle, vgFriendCodeUpdate, vgMyCode, vgToolbar);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
