/*
 * Binds the fragment_quick_select tree. inflate creates it detached, optionally adds it to parent,
 * and passes the root to bind. bind resolves five Button views and one EditText by ID and is the
 * only caller of the private constructor, so every instance has all fields set.
 */
package com.calnomex.twod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luckkong.twod.R;

/**
 * Holds typed references to the views of R.layout.fragment_quick_select.
 */
public final class FragmentQuickSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDouble;

  @NonNull
  public final Button btnEven;

  @NonNull
  public final Button btnHead;

  @NonNull
  public final Button btnOdd;

  @NonNull
  public final Button btnTail;

  @NonNull
  public final EditText edtDigit;

  /**
   * Parameters follow bind's lookup order. The five buttons share one type, so a swapped argument
   * would compile and attach the wrong button to a field.
   */
  private FragmentQuickSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnDouble,
      @NonNull Button btnEven, @NonNull Button btnHead, @NonNull Button btnOdd,
      @NonNull Button btnTail, @NonNull EditText edtDigit) {
    this.rootView = rootView;
    this.btnDouble = btnDouble;
    this.btnEven = btnEven;
    this.btnHead = btnHead;
    this.btnOdd = btnOdd;
    this.btnTail = btnTail;
    this.edtDigit = edtDigit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs; parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_quick_select, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickSelectBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the labeled block, so it names the first view that
    // came back null.
    int id;
    missingId: {
      id = R.id.btnDouble;
      // The generic lookup casts to Button unchecked; a view of another class with this ID throws
      // ClassCastException here.
      Button btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btnEven;
      Button btnEven = ViewBindings.findChildViewById(rootView, id);
      if (btnEven == null) {
        break missingId;
      }

      id = R.id.btnHead;
      Button btnHead = ViewBindings.findChildViewById(rootView, id);
      if (btnHead == null) {
        break missingId;
      }

      id = R.id.btnOdd;
      Button btnOdd = ViewBindings.findChildViewById(rootView, id);
      if (btnOdd == null) {
        break missingId;
      }

      id = R.id.btnTail;
      Button btnTail = ViewBindings.findChildViewById(rootView, id);
      if (btnTail == null) {
        break missingId;
      }

      id = R.id.edtDigit;
      EditText edtDigit = ViewBindings.findChildViewById(rootView, id);
      if (edtDigit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentQuickSelectBinding((LinearLayout) rootView, btnDouble, btnEven, btnHead,
          btnOdd, btnTail, edtDigit);
    }
    // The NullPointerException message uses the full resource name, for example one ending in
    // :id/btnOdd when the first three buttons were found but btnOdd was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
