/*
 * Inflates or wraps the fragment_logout layout and exposes its two buttons, a button row and two
 * text views as non-null fields, with a CardView as the root. Inflation goes through bind, which
 * checks five IDs in order and throws on the first one it cannot find. An instance therefore
 * exists only when all five views are present.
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

/**
 * A view binding for {@code R.layout.fragment_logout}.
 * A unique binding is generated for every layout file. Each binding has references to its root view
 * and all views with an ID.
 * You can use the binding to interact with the views in code: instead of calling
 * {@code findViewById} to reference them, the binding will do it for you with null safety.
 */
public final class FragmentLogoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers get the concrete container without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLogoutCancle;

  @NonNull
  public final AppCompatButton btnLogoutYes;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes it only references that it has already
   * null-checked.
   */
  private FragmentLogoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnLogoutCancle, @NonNull AppCompatButton btnLogoutYes,
      @NonNull LinearLayout llButtons, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogoutCancle = btnLogoutCancle;
    this.btnLogoutYes = btnLogoutYes;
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
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView would be called
   * on null.
   */
  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the card itself, so bind
    // receives the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing ID out to the error path.
    missingId: {
      id = R.id.btn_logout_cancle;
      // A view of another class under this ID throws ClassCastException here, because the generic
      // result is cast on assignment.
      AppCompatButton btnLogoutCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutCancle == null) {
        break missingId;
      }

      id = R.id.btn_logout_yes;
      AppCompatButton btnLogoutYes = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutYes == null) {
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

      // Reached only after all five lookups succeed; a root that is not a CardView throws
      // ClassCastException.
      return new FragmentLogoutBinding((CardView) rootView, btnLogoutCancle, btnLogoutYes,
          llButtons, tvSubTitle, tvTitle);
    }
    // If both buttons and ll_buttons are found but tv_sub_title is not, the name reported is that
    // of tv_sub_title; tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
