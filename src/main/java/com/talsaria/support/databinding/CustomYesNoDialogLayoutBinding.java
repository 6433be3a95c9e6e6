/*
 * Binds the custom_yes_no_dialog_layout resource: it inflates the layout, or accepts an already
 * inflated tree, and gathers the CardView root plus five required descendants into one immutable
 * object. Every path ends in bind, which checks the two buttons, the button row and the two text
 * views in turn, and builds the binding only after all five are found. The first missing view
 * stops the checks and produces a NullPointerException that names its ID. Callers read the public
 * fields directly, and getRoot is the view to show or attach.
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

public final class CustomYesNoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each button field is non-null after construction, because bind throws before the constructor
   * whenever a lookup returns null.
   */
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

  private CustomYesNoDialogLayoutBinding(@NonNull CardView rootView,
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
  public static CustomYesNoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomYesNoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attachToParent only
    // controls the separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_yes_no_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomYesNoDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these five lookups sets which ID is reported when more than one view is
      // missing; only the first miss is named.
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

      // Both the cast and the constructor argument order matter: the root must be a CardView, and
      // the two AppCompatButton arguments have the same type, so swapping them would still compile
      // but bind each field to the wrong button.
      return new CustomYesNoDialogLayoutBinding((CardView) rootView, btnAddExpenseCancle,
          btnAddExpenseYes, llButtons, tvSubTitle, tvTitle);
    }
    // For example, if only tv_title is missing, the first four lookups pass, id is left at
    // R.id.tv_title, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
