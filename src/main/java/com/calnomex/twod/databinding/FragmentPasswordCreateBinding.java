/*
 * Binds the fragment_password_create layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind looks up eleven children
 * in a fixed order: the button, the two EditText fields, the two images, four text views and two
 * LinearLayout groups. It stops at the first one absent with a NullPointerException naming it.
 * When all are found they go, with the root, to the private constructor, so a returned binding is
 * always complete.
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

public final class FragmentPasswordCreateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot() can return that type without a cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPasswordCreate;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPasswordInformation;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentPasswordCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPasswordCreate, @NonNull EditText edtPassword,
      @NonNull EditText edtUsername, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvPasswordInformation, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUsernameLabel,
      @NonNull LinearLayout vgPassword, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnPasswordCreate = btnPasswordCreate;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvPasswordInformation = tvPasswordInformation;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns this layout's root. The addView below
    // performs the attach, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id holding the failing value, while success returns
    // inside the block, so the throw is reached only on failure. Example: if both edtUsername and
    // tvTitle are missing, the lookup stops at edtUsername and the message names it alone.
    missingId: {
      id = R.id.btnPasswordCreate;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches. A match that is not an AppCompatButton fails the cast with
      // ClassCastException.
      AppCompatButton btnPasswordCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCreate == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvPasswordInformation;
      TextView tvPasswordInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordInformation == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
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

      // The root is cast to ConstraintLayout only after every lookup succeeds. Any other root type
      // then throws ClassCastException here rather than the missing-view message.
      return new FragmentPasswordCreateBinding((ConstraintLayout) rootView, btnPasswordCreate,
          edtPassword, edtUsername, ivBack, ivLogo, tvPasswordInformation, tvPasswordLabel, tvTitle,
          tvUsernameLabel, vgPassword, vgToolbar);
    }
    // Converts the failing id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
