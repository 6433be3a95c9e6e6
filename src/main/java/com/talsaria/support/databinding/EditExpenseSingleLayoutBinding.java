/*
 * Wraps the edit_expense_single_layout resource, exposing only its LinearLayout root. It has no
 * child fields, so bind does no ID lookups and just checks the argument and casts it.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsaria.support.R;

public final class EditExpenseSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EditExpenseSingleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditExpenseSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditExpenseSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_expense_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditExpenseSingleLayoutBinding bind(@NonNull View rootView) {
    // With no lookups, this check and the cast below are all the validation bind does; a null
    // argument gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new EditExpenseSingleLayoutBinding((LinearLayout) rootView);
  }
}
