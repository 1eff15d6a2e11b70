/*
 * Wraps the inflated fragment_transaction_details tree so callers reach its back button, refresh
 * layout and ten text views through typed final fields. inflate creates the tree and optionally
 * attaches it, then hands the root to bind. bind resolves each child by ID in a fixed order and
 * builds the object only when every lookup succeeds; otherwise it throws NullPointerException with
 * the missing ID's resource name. The private constructor sets every field once, so a binding
 * never changes afterwards and stays tied to the views of a single inflation.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Binds fragment_transaction_details. Every field is required, so a missing view fails the bind
 * instead of leaving a field null.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * The layout root, private and exposed only through getRoot; it is the same view bind received,
   * now typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The binding only holds this reference, so the refresh listener and the refreshing flag are set
   * by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProcessedTime;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument; references are stored as given, without further checks.
   */
  private FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmount, @NonNull TextView tvBank, @NonNull TextView tvDate,
      @NonNull TextView tvProcessedTime, @NonNull TextView tvReferenceNumber,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvDate = tvDate;
    this.tvProcessedTime = tvProcessedTime;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than finding it again, so repeated calls yield the same
    // LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      // addView runs before bind, so the lookups run against a tree already inside parent; the
      // lookups themselves do not depend on attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the root view would not be found here.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvAccountHolderName;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProcessedTime;
      TextView tvProcessedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedTime == null) {
        break missingId;
      }

      id = R.id.tvReferenceNumber;
      TextView tvReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view NullPointerException.
      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, ivBack, srl,
          tvAccountHolderName, tvAccountNumber, tvAmount, tvBank, tvDate, tvProcessedTime,
          tvReferenceNumber, tvRemark, tvStatus, tvTime);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // If tvDate and tvTime are both absent, the tvDate lookup breaks first, so the message names
    // only tvDate, as a package:type/entry name ending in id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
