/*
 * Binds the custom_error_dialog_layout tree, rooted at a CardView, exposing two buttons, their
 * LinearLayout container and a title and subtitle TextView as non-null fields. Callers create it
 * with an inflate overload or pass an existing tree to bind. bind checks the five children in
 * field order and throws a NullPointerException with the resource name of the first id it cannot
 * find, so no instance ever exists with a missing view.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class CustomErrorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAddExpenseCancle;

  @NonNull
  public final AppCompatButton btnAddExpenseYes;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, which passes the views in this exact order. The two
   * buttons and the two TextViews share types, so a swapped argument would compile and wire the
   * wrong view.
   */
  private CustomErrorDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAddExpenseCancle, @NonNull AppCompatButton btnAddExpenseYes,
      @NonNull LinearLayout llButtons, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddExpenseCancle = btnAddExpenseCancle;
    this.btnAddExpenseYes = btnAddExpenseYes;
    this.llButtons = llButtons;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the card itself rather than parent. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.custom_error_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if both buttons and ll_buttons exist but tv_sub_title does not, id ends as
    // R.id.tv_sub_title, tv_title is never searched, and the message names tv_sub_title.
    missingId: {
      id = R.id.btn_add_expense_cancle;
      AppCompatButton btnAddExpenseCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpenseCancle == null) {
        break missingId;
      }

      id = R.id.btn_add_expense_yes;
      AppCompatButton btnAddExpenseYes = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpenseYes == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type is reported only when all five children
      // were found.
      return new CustomErrorDialogLayoutBinding((CardView) rootView, btnAddExpenseCancle,
          btnAddExpenseYes, llButtons, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
