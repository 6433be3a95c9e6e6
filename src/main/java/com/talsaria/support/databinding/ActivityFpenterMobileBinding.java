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
 * Binding for R.layout.activity_fpenter_mobile: the root plus the five views of
 * FPVerifyOTPActivity. Every field is non-null once bind returns.
 */
public final class ActivityFpenterMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  @NonNull
  public final TextView reSendCustom;

  @NonNull
  public final TextView tvOTPError;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final EditText txtOTP;

  /**
   * The three TextViews are adjacent parameters of the same type. Swapping any of them would
   * compile and bind the wrong view.
   */
  private ActivityFpenterMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull TextView reSendCustom,
      @NonNull TextView tvOTPError, @NonNull TextView tvResendOtp, @NonNull EditText txtOTP) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.reSendCustom = reSendCustom;
    this.tvOTPError = tvOTPError;
    this.tvResendOtp = tvResendOtp;
    this.txtOTP = txtOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFpenterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFpenterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params. Attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fpenter_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFpenterMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view. id then holds that view's id
    // for the error message.
    missingId: {
      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.reSendCustom;
      TextView reSendCustom = ViewBindings.findChildViewById(rootView, id);
      if (reSendCustom == null) {
        break missingId;
      }

      id = R.id.tvOTPError;
      TextView tvOTPError = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPError == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      EditText txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFpenterMobileBinding((ConstraintLayout) rootView, btnVerifyOTP,
          reSendCustom, tvOTPError, tvResendOtp, txtOTP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
