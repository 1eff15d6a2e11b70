/*
 * Binds the fragment_profile layout, whose root is a NestedScrollView, to typed fields. There are
 * nine plain views, among them text views used as buttons, a container and a switch, plus three
 * nested bindings for included layouts. inflate builds the tree and passes it to bind. bind looks
 * up each id in order, stops at the first missing one and throws with its name. Otherwise it wraps
 * each included root with that layout's own binding class before building the instance. All fields
 * are set once in the constructor.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed NestedScrollView because bind
   * casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final LinearLayout cvNotification;

  @NonNull
  public final SwitchCompat swNotifications;

  @NonNull
  public final TextView tvNotificationLabel;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the binding built for the included layout, not the raw View that was found under
   * R.id.vgGuest.
   */
  @NonNull
  public final LayoutGuestBinding vgGuest;

  @NonNull
  public final LayoutProfileBinding vgProfile;

  @NonNull
  public final ItemReferralBinding vgReferral;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and all three
   * nested bindings have been built.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnChangePassword, @NonNull TextView btnEditProfile,
      @NonNull TextView btnLogout, @NonNull TextView btnPrivacy, @NonNull TextView btnTerms,
      @NonNull LinearLayout cvNotification, @NonNull SwitchCompat swNotifications,
      @NonNull TextView tvNotificationLabel, @NonNull TextView tvVersion,
      @NonNull LayoutGuestBinding vgGuest, @NonNull LayoutProfileBinding vgProfile,
      @NonNull ItemReferralBinding vgReferral) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.cvNotification = cvNotification;
    this.swNotifications = swNotifications;
    this.tvNotificationLabel = tvNotificationLabel;
    this.tvVersion = tvVersion;
    this.vgGuest = vgGuest;
    this.vgProfile = vgProfile;
    this.vgReferral = vgReferral;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated against parent without attaching, so it gets parent's layout params. It
   * is then added by hand if attachToParent is true, and parent must be non-null in that case
   * because addView is called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView for the final cast to succeed. Each id is stored before
   * its lookup, so leaving the block early leaves id naming the first view that is missing.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      TextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      LinearLayout cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.swNotifications;
      SwitchCompat swNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotificationLabel;
      TextView tvNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLabel == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // An included layout is looked up like any other view. If it is absent, the method breaks
      // out with id set to R.id.vgGuest before any nested bind has run.
      id = R.id.vgGuest;
      View vgGuest = ViewBindings.findChildViewById(rootView, id);
      if (vgGuest == null) {
        break missingId;
      }
      // Wraps the included root with its own binding class. If this nested bind throws, the
      // exception passes straight out of this method, and vgProfile and vgReferral are never
      // looked up.
      LayoutGuestBinding binding_vgGuest = LayoutGuestBinding.bind(vgGuest);

      id = R.id.vgProfile;
      View vgProfile = ViewBindings.findChildViewById(rootView, id);
      if (vgProfile == null) {
        break missingId;
      }
      // Runs only after vgGuest has been found and wrapped, so the three includes are handled
      // strictly in field order.
      LayoutProfileBinding binding_vgProfile = LayoutProfileBinding.bind(vgProfile);

      id = R.id.vgReferral;
      View vgReferral = ViewBindings.findChildViewById(rootView, id);
      if (vgReferral == null) {
        break missingId;
      }
      ItemReferralBinding binding_vgReferral = ItemReferralBinding.bind(vgReferral);

      // Reached only when all twelve lookups succeeded, so every view and nested binding passed to
      // the constructor is non-null.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnChangePassword,
          btnEditProfile, btnLogout, btnPrivacy, btnTerms, cvNotification, swNotifications,
          tvNotificationLabel, tvVersion, binding_vgGuest, binding_vgProfile, binding_vgReferral);
    }
    // Example: if btnLogout is absent, the first two lookups succeed and the third breaks with id
    // = R.id.btnLogout. The name found here then makes the message end in id/btnLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
