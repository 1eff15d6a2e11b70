/*
 * Binds the fragment_password_change layout. inflate creates the tree from that layout and passes
 * its root to bind. bind fetches ten children in a fixed order, from the button and both EditText
 * fields through the labels to the two LinearLayout groups. The first child that cannot be found
 * aborts with a NullPointerException carrying its resource name. Otherwise all ten views and the
 * LinearLayout root go to the private constructor, so a returned binding always holds every field.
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

import com.luckkong.twod.R;

public final class FragmentPasswordChangeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). No public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPasswordChange;

  @NonNull
  public final EditText edtPasswordNew;

  @NonNull
  public final EditText edtPasswordOld;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPasswordNewLabel;

  @NonNull
  public final TextView tvPasswordOldLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgPassword;

  @NonNull
  public final LinearLayout vgToolbar;

  private FragmentPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPasswordChange, @NonNull EditText edtPasswordNew,
      @NonNull EditText edtPasswordOld, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvPasswordNewLabel, @NonNull TextView tvPasswordOldLabel,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgPassword,
      @NonNull LinearLayout vgToolbar) {
    this.rootView = rootView;
    this.btnPasswordChange = btnPasswordChange;
    this.edtPasswordNew = edtPasswordNew;
    this.edtPasswordOld = edtPasswordOld;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvPasswordNewLabel = tvPasswordNewLabel;
    this.tvPasswordOldLabel = tvPasswordOldLabel;
    this.tvTitle = tvTitle;
    this.vgPassword = vgPassword;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's root. The manual addView then
    // attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out with id still equal to the failing value. A full run returns from
    // inside the block, so the throw after it runs only on failure. Example: if edtPasswordOld and
    // vgToolbar are both absent, lookup stops at edtPasswordOld and that is the name reported.
    missingId: {
      id = R.id.btnPasswordChange;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null on no
      // match. A view with this id that is not an AppCompatButton fails the cast with
      // ClassCastException instead.
      AppCompatButton btnPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordChange == null) {
        break missingId;
      }

      id = R.id.edtPasswordNew;
      EditText edtPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNew == null) {
        break missingId;
      }

      id = R.id.edtPasswordOld;
      EditText edtPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordOld == null) {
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

      id = R.id.tvPasswordNewLabel;
      TextView tvPasswordNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNewLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordOldLabel;
      TextView tvPasswordOldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOldLabel == null) {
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

      // The cast happens only after every lookup passes. A root that is not a LinearLayout is
      // reported by ClassCastException rather than the missing-view message.
      return new FragmentPasswordChangeBinding((LinearLayout) rootView, btnPasswordChange,
          edtPasswordNew, edtPasswordOld, ivBack, ivLogo, tvPasswordNewLabel, tvPasswordOldLabel,
          tvTitle, vgPassword, vgToolbar);
    }
    // getResourceName gives the id's package:type/name form, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
