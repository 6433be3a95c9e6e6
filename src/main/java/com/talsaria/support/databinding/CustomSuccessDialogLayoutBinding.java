/*
 * Turns the custom_success_dialog_layout resource into one object holding typed references to its
 * CardView root and four child views. Both inflate overloads build a view tree and pass its root
 * to bind, so inflating and binding an existing tree go through the same checks. bind looks up
 * each required child in a fixed order and builds the binding only when every lookup succeeds. If
 * any lookup fails, it throws with the resource name of the first ID it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talsaria.support.R;

public final class CustomSuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is non-null once constructed, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btnAddExpenseYes;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvSubTitle;

  private CustomSuccessDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btnAddExpenseYes,
      @NonNull LinearLayout llButtons, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAddExpenseYes = btnAddExpenseYes;
    this.llButtons = llButtons;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so the
    // XML's layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; attaching happens separately below. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSuccessDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed; lookups
      // stop at the first miss.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here instead.
      return new CustomSuccessDialogLayoutBinding((CardView) rootView, animationView,
          btnAddExpenseYes, llButtons, tvSubTitle);
    }
    // Reached only through a break. For example, if ll_buttons is absent, the first two lookups
    // succeed, id holds R.id.ll_buttons, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
