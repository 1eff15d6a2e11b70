/*
 * Binds the fragment_register_login layout to typed public fields. Its root is a LinearLayout, and
 * twenty views are bound, covering both the login and register groups, the phone and password
 * inputs, labels, images and a toolbar. inflate builds the tree and passes it to bind. bind
 * requires every one of the twenty ids at once, whichever group is on screen, and findViewById
 * matches hidden views too, so a view with GONE visibility still has to exist in the layout. The
 * first missing id stops binding and is named in the thrown exception.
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

public final class FragmentRegisterLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the root view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccountCreate;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText edtFriendCode;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginSwitch;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvReferralIgnoreLabel;

  @NonNull
  public final TextView tvReferralLabel;

  @NonNull
  public final TextView tvRegisterSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgLogin;

  @NonNull
  public final LinearLayout vgPhone;

  @NonNull
  public final LinearLayout vgRegister;

  @NonNull
  public final LinearLayout vgSwitch;

  @NonNull
  public final LinearLayout vgToolbar;

  /**
   * Private, so every instance comes from bind, which passes all twenty views only after each
   * lookup has returned non-null.
   */
  private FragmentRegisterLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAccountCreate, @NonNull TextView btnForgotPassword,
      @NonNull AppCompatButton btnLogin, @NonNull EditText edtFriendCode,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull TextView tvLoginSwitch,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvReferralIgnoreLabel, @NonNull TextView tvReferralLabel,
      @NonNull TextView tvRegisterSwitch, @NonNull TextView tvTitle, @NonNull LinearLayout vgLogin,
      @NonNull LinearLayout vgPhone, @NonNull LinearLayout vgRegister,
      @NonNull LinearLayout vgSwitch, @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnAccountCreate = btnAccountCreate;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.edtFriendCode = edtFriendCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvReferralIgnoreLabel = tvReferralIgnoreLabel;
    this.tvReferralLabel = tvReferralLabel;
    this.tvRegisterSwitch = tvRegisterSwitch;
    this.tvTitle = tvTitle;
    this.vgLogin = vgLogin;
    this.vgPhone = vgPhone;
    this.vgRegister = vgRegister;
    this.vgSwitch = vgSwitch;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated against parent with attach set to false, so it takes parent's layout
   * params. It is added by hand only when attachToParent is true, and parent must be non-null in
   * that case because addView is called on it.
   */
  @NonNull
  public static FragmentRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the twenty-view check applies to inflated layouts as
    // well.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed, or ClassCastException is thrown
   * instead of the missing-view message.
   */
  @NonNull
  public static FragmentRegisterLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a null result breaks out with id naming that view; the
    // lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.btnAccountCreate;
      AppCompatButton btnAccountCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCreate == null) {
        break missingId;
      }

      // btnForgotPassword is typed TextView, unlike the two AppCompatButton fields.
      // findChildViewById's generic result is cast at this assignment, so the local type must
      // match the class in the layout, or a ClassCastException is thrown here.
      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // edtFriendCode is a plain EditText while edtPassword and edtPhone are TextInputEditText.
      // Changing one of these types requires the same class in the layout.
      id = R.id.edtFriendCode;
      EditText edtFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtFriendCode == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      id = R.id.tvLoginSwitch;
      TextView tvLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralIgnoreLabel;
      TextView tvReferralIgnoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralIgnoreLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralLabel;
      TextView tvReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLabel == null) {
        break missingId;
      }

      id = R.id.tvRegisterSwitch;
      TextView tvRegisterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five containers are looked up last, so a layout that lacks both a label and a
      // container reports the label.
      id = R.id.vgLogin;
      LinearLayout vgLogin = ViewBindings.findChildViewById(rootView, id);
      if (vgLogin == null) {
        break missingId;
      }

      id = R.id.vgPhone;
      LinearLayout vgPhone = ViewBindings.findChildViewById(rootView, id);
      if (vgPhone == null) {
        break missingId;
      }

      id = R.id.vgRegister;
      LinearLayout vgRegister = ViewBindings.findChildViewById(rootView, id);
      if (vgRegister == null) {
        break missingId;
      }

      id = R.id.vgSwitch;
      LinearLayout vgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vgSwitch == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      LinearLayout vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every constructor argument is non-null.
      return new FragmentRegisterLoginBinding((LinearLayout) rootView, btnAccountCreate,
          btnForgotPassword, btnLogin, edtFriendCode, edtPassword, edtPhone, ivBack, ivLogo,
          tvLoginSwitch, tvPasswordLabel, tvPhoneLabel, tvReferralIgnoreLabel, tvReferralLabel,
          tvRegisterSwitch, tvTitle, vgLogin, vgPhone, vgRegister, vgSwitch, vgToolbar);
    }
    // Example: if btnAccountCreate is present but btnForgotPassword is absent, the second lookup
    // breaks with id = R.id.btnForgotPassword. getResourceName then makes the message end in
    // id/btnForgotPassword instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception, not a null result, so callers never hold a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
