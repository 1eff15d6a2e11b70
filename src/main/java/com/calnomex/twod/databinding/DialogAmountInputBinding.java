/*
 * Gives typed access to the button, amount field, close icon and label inside an inflated dialog
 * layout. inflate creates the view tree and passes it to bind, and only bind looks up the children
 * and builds the instance, so code that already holds the inflated root can call bind directly.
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

/**
 * Holds typed references to the views of R.layout.dialog_amount_input, the stake entry dialog.
 * Every field is non-null because bind throws rather than return a partial binding.
 */
public final class DialogAmountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmountLabel;

  private DialogAmountInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull EditText edtAmount, @NonNull ImageView ivClose, @NonNull TextView tvAmountLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.ivClose = ivClose;
    this.tvAmountLabel = tvAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params for the
    // root's layout attributes. Attaching is done by hand below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmountInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      return new DialogAmountInputBinding((LinearLayout) rootView, btnOk, edtAmount, ivClose,
          tvAmountLabel);
    }
    // Reached only by a break. For example, if btnOk and edtAmount are found but ivClose is not,
    // id is R.id.ivClose here, the message names that resource, and tvAmountLabel is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
