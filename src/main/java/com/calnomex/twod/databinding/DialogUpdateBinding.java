/*
 * Gives typed access to six views of R.layout.dialog_update and its root: three AppCompatButton
 * fields, an ImageView and two TextViews. inflate inflates the layout detached, optionally adds it
 * to parent and passes the root to bind. bind looks up btnDownload, btnSkip, btnUpdate, ivClose,
 * tvMessage and tvTitle in that order and either returns a binding holding all six or throws
 * naming the first ID that was absent.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds dialog_update. btnDownload, btnSkip and ivClose start gone in the layout; the dialog only
 * ever shows them.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Handed back by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so the fields need no null
   * checks.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDownload,
      @NonNull AppCompatButton btnSkip, @NonNull AppCompatButton btnUpdate,
      @NonNull ImageView ivClose, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the layout root, which is what bind searches
    // below.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all six IDs resolve below rootView; the first null lookup ends the search.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; e.g. with btnSkip
    // and tvTitle both absent, the search stops at btnSkip and id stays R.id.btnSkip.
    missingId: {
      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed and throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, btnDownload, btnSkip, btnUpdate,
          ivClose, tvMessage, tvTitle);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message ends in :id/btnSkip in
    // the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
