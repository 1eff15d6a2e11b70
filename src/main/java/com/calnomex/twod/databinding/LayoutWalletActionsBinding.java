/*
 * Binds a wallet action bar rooted at a LinearLayout: text views for cash in, cash out and
 * transaction history, plus an inner LinearLayout group. bind is the only factory and expects an
 * existing view tree. It looks up the four children in order and builds the holder only when all
 * are found. Otherwise it throws with the first missing ID.
 */
package com.calnomex.twod.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

public final class LayoutWalletActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCashIn;

  @NonNull
  public final TextView btnCashOut;

  @NonNull
  public final TextView btnTransactionHistory;

  /**
   * Unlike ll in ItemWinnerBinding, this group is found by ID as a child, not taken from the root,
   * so it is a separate view from getRoot.
   */
  @NonNull
  public final LinearLayout vgWalletActions;

  private LayoutWalletActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCashIn, @NonNull TextView btnCashOut,
      @NonNull TextView btnTransactionHistory, @NonNull LinearLayout vgWalletActions) {
    this.rootView = rootView;
    this.btnCashIn = btnCashIn;
    this.btnCashOut = btnCashOut;
    this.btnTransactionHistory = btnTransactionHistory;
    this.vgWalletActions = vgWalletActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still holding that ID. If btnCashOut and vgWalletActions
    // are both missing, btnCashOut is reported because it is checked earlier.
    missingId: {
      id = R.id.btnCashIn;
      TextView btnCashIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCashIn == null) {
        break missingId;
      }

      id = R.id.btnCashOut;
      TextView btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btnTransactionHistory;
      TextView btnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionHistory == null) {
        break missingId;
      }

      id = R.id.vgWalletActions;
      LinearLayout vgWalletActions = ViewBindings.findChildViewById(rootView, id);
      if (vgWalletActions == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root throw ClassCastException here, once all four
      // children have been found.
      return new LayoutWalletActionsBinding((LinearLayout) rootView, btnCashIn, btnCashOut,
          btnTransactionHistory, vgWalletActions);
    }
    // The message uses the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
