/*
 * Binds the expense_description_dialog_layout resource, collecting its CardView root, one button,
 * a button row and two text views into one immutable object. Both inflate overloads create the
 * tree and hand its root to bind, so a binding built either way has passed the same checks. bind
 * looks up each view by ID in turn and constructs the object only after all four are found. If one
 * is missing, the remaining lookups are skipped and a NullPointerException names that ID.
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

public final class ExpenseDescriptionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null after construction, because bind never calls the constructor while any lookup result
   * is null.
   */
  @NonNull
  public final AppCompatButton btnAddExpenseYes;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ExpenseDescriptionDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAddExpenseYes, @NonNull LinearLayout llButtons,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ExpenseDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching; the caller places getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDescriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root and not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.expense_description_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDescriptionDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so once the block is left by a break it still
      // identifies the view that was not found.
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

      // The two TextView arguments share a type, so their order must match the constructor's, or
      // tvSubTitle and tvTitle would hold each other's views; the root must also be a CardView.
      return new ExpenseDescriptionDialogLayoutBinding((CardView) rootView, btnAddExpenseYes,
          llButtons, tvSubTitle, tvTitle);
    }
    // For example, if btn_add_expense_yes and tv_title are both absent, the first lookup fails, so
    // only btn_add_expense_yes is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
