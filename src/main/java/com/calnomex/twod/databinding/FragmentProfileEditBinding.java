/*
 * Binds the fragment_profile_edit layout to typed public fields. Its root is a LinearLayout that
 * holds a confirm button, two text inputs, two images, four text views and two LinearLayout
 * containers. inflate builds the tree from that resource and passes it to bind. bind checks eleven
 * ids in a fixed order, then either builds the binding or throws with the full resource name of
 * the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.luckkong.twod.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvEditPhoto;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so instances come only from bind, which has already confirmed that all eleven views
   * exist.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextInputEditText edtPhone,
      @NonNull EditText edtUsername, @NonNull ImageView ivBack, @NonNull ImageView ivProfilePic,
      @NonNull TextView tvEditPhoto, @NonNull TextView tvPhoneLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameLabel, @NonNull LinearLayout vgPassword,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtPhone = edtPhone;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.ivProfilePic = ivProfilePic;
    this.tvEditPhoto = tvEditPhoto;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach set to false, so parent only supplies layout params. The
   * root is added to parent by hand when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break out of the block leaves id naming the first view
    // that was not found; later views are not checked.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      // findChildViewById has a generic return type, so the declared class must match the view in
      // the layout. A mismatch throws ClassCastException at this assignment, not the missing-view
      // message.
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      // edtUsername is a plain EditText while edtPhone is a TextInputEditText; each local type
      // follows the class used in the layout.
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvEditPhoto;
      TextView tvEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsernameLabel;
      TextView tvUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLabel == null) {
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

      // Reached only when all eleven lookups returned a view, so the constructor receives no null
      // arguments.
      return new FragmentProfileEditBinding((LinearLayout) rootView, btnConfirm, edtPhone,
          edtUsername, ivBack, ivProfilePic, tvEditPhoto, tvPhoneLabel, tvTitle, tvUsernameLabel,
          vgPassword, vgToolbar);
    }
    // Example: with btnConfirm present and edtPhone missing, the second lookup breaks with id =
    // R.id.edtPhone, and the message ends in id/edtPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
