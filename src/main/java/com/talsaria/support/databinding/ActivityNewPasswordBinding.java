package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

/**
 * Binding for R.layout.activity_new_password: the root plus the five views NewPasswordActivity
 * reads. Every field is non-null once bind returns.
 */
public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvConfirmPassError;

  @NonNull
  public final TextView tvNewPassError;

  /**
   * The two EditTexts, and the two TextViews, are adjacent parameters of the same type. Swapping
   * either pair would compile and bind the wrong view.
   */
  private ActivityNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull TextView tvConfirmPassError,
      @NonNull TextView tvNewPassError) {
    this.rootView = rootView;
    this.btnSubmitPassword = btnSubmitPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.tvConfirmPassError = tvConfirmPassError;
    this.tvNewPassError = tvNewPassError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params. Attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view. id then holds that view's id
    // for the error message.
    missingId: {
      id = R.id.btnSubmitPassword;
      AppCompatButton btnSubmitPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassError;
      TextView tvConfirmPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassError == null) {
        break missingId;
      }

      id = R.id.tvNewPassError;
      TextView tvNewPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassError == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityNewPasswordBinding((ConstraintLayout) rootView, btnSubmitPassword,
          etConfirmPassword, etNewPassword, tvConfirmPassError, tvNewPassError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
