/*
 * Turns the fragment_payment_methods layout into one object holding the root plus fifteen typed
 * child views. inflate creates the view tree without attaching it, adds it to parent on request,
 * then delegates to bind. bind looks each child up in a fixed order and either returns a fully
 * populated binding or throws on the first absent ID. Callers keep the returned binding and read
 * its public final fields, so no view is looked up again after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Typed references to the views of the fragment_payment_methods layout, whose root must be a
 * LinearLayout. Instances come only from inflate or bind, so every field is set and non-null.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaymentMethodLogo;

  /**
   * Typed as LinearLayout like the root, but found by its own ID among the root's descendants; the
   * same holds for vgBankInformation.
   */
  @NonNull
  public final LinearLayout llPaymentDetails;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCashIn;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvOperationHour;

  @NonNull
  public final TextView tvShweOeAccountNumberLabel;

  @NonNull
  public final TextView tvShweOeHolderNameLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBankInformation;

  /**
   * Takes one argument per field, in the same order as bind's lookups. A reordering here must be
   * matched at the single call in bind, because most neighbouring parameters share the type
   * TextView and a swap would still compile.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAmount,
      @NonNull ImageView ivBack, @NonNull ImageView ivPaymentMethodLogo,
      @NonNull LinearLayout llPaymentDetails, @NonNull RecyclerView rvPayment,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvBalance, @NonNull TextView tvCashIn, @NonNull TextView tvHolderName,
      @NonNull TextView tvOperationHour, @NonNull TextView tvShweOeAccountNumberLabel,
      @NonNull TextView tvShweOeHolderNameLabel, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgBankInformation) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.ivBack = ivBack;
    this.ivPaymentMethodLogo = ivPaymentMethodLogo;
    this.llPaymentDetails = llPaymentDetails;
    this.rvPayment = rvPayment;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.tvCashIn = tvCashIn;
    this.tvHolderName = tvHolderName;
    this.tvOperationHour = tvOperationHour;
    this.tvShweOeAccountNumberLabel = tvShweOeAccountNumberLabel;
    this.tvShweOeHolderNameLabel = tvShweOeHolderNameLabel;
    this.tvTitle = tvTitle;
    this.vgBankInformation = vgBankInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received, so for inflate results it is the freshly inflated
    // view, attached to parent only if that was requested.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent, and bind needs
    // that root. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      // addView appends root as parent's last child, after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and reaches the error
    // path below.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.edtAmount;
      // findChildViewById is generic, so the declared type EditText acts as an unchecked cast. A
      // view with this ID but another class fails with ClassCastException at this assignment
      // instead of producing null.
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodLogo;
      ImageView ivPaymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.llPaymentDetails;
      LinearLayout llPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetails == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      // Only the first missing ID is reported. If rvPayment and tvTitle are both absent, the break
      // here stops the search, and tvTitle is never checked.
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCashIn;
      TextView tvCashIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCashIn == null) {
        break missingId;
      }

      id = R.id.tvHolderName;
      TextView tvHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tvOperationHour;
      TextView tvOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationHour == null) {
        break missingId;
      }

      id = R.id.tvShweOeAccountNumberLabel;
      TextView tvShweOeAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShweOeAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvShweOeHolderNameLabel;
      TextView tvShweOeHolderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShweOeHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgBankInformation;
      LinearLayout vgBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (vgBankInformation == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fifteen lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, edtAmount, ivBack,
          ivPaymentMethodLogo, llPaymentDetails, rvPayment, tvAccountNumber, tvAmountLabel,
          tvBalance, tvCashIn, tvHolderName, tvOperationHour, tvShweOeAccountNumberLabel,
          tvShweOeHolderNameLabel, tvTitle, vgBankInformation);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. The message holds the package-qualified name from
    // getResourceName, such as one ending in :id/vgBankInformation when only that last lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
