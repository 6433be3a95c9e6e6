/*
 * Connects the OTP screen's layout to typed fields. inflate builds activity_otpscreen, attaches it
 * only when asked, and passes the root to bind. bind looks up each child by id in a fixed order
 * and either builds the binding or throws naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding exists only through inflate or bind.
 */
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
 * Binding for R.layout.activity_otpscreen: the root plus the ten views OTPActivity reads. Every
 * field is non-null once bind returns.
 */
public final class ActivityOtpscreenBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it,
   * and that is the view an activity hands to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNextOtp;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final EditText inputOtp1;

  @NonNull
  public final EditText inputOtp2;

  @NonNull
  public final EditText inputOtp3;

  @NonNull
  public final EditText inputOtp4;

  @NonNull
  public final EditText inputOtp5;

  @NonNull
  public final EditText inputOtp6;

  @NonNull
  public final TextView reSendTxt;

  @NonNull
  public final TextView txtCustom;

  /**
   * The six EditTexts, and the last two TextViews, are adjacent parameters of the same type.
   * Swapping any of them would compile and bind the wrong view.
   */
  private ActivityOtpscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNextOtp, @NonNull TextView errorTxt,
      @NonNull EditText inputOtp1, @NonNull EditText inputOtp2, @NonNull EditText inputOtp3,
      @NonNull EditText inputOtp4, @NonNull EditText inputOtp5, @NonNull EditText inputOtp6,
      @NonNull TextView reSendTxt, @NonNull TextView txtCustom) {
    this.rootView = rootView;
    this.btnNextOtp = btnNextOtp;
    this.errorTxt = errorTxt;
    this.inputOtp1 = inputOtp1;
    this.inputOtp2 = inputOtp2;
    this.inputOtp3 = inputOtp3;
    this.inputOtp4 = inputOtp4;
    this.inputOtp5 = inputOtp5;
    this.inputOtp6 = inputOtp6;
    this.reSendTxt = reSendTxt;
    this.txtCustom = txtCustom;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers get
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params. Attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otpscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The success path returns from inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      // Lookup order decides which id is reported. If errorTxt and txtCustom were both absent, the
      // break happens at errorTxt, so its name goes into the message.
      id = R.id.btnNextOtp;
      AppCompatButton btnNextOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOtp == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      // Fields inputOtp1 to inputOtp6 map to ids input_otp_1 to input_otp_6, with matching digits.
      // The lookup goes by R.id, so renaming a field does not change which view it receives.
      id = R.id.input_otp_1;
      EditText inputOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp1 == null) {
        break missingId;
      }

      id = R.id.input_otp_2;
      EditText inputOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp2 == null) {
        break missingId;
      }

      id = R.id.input_otp_3;
      EditText inputOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp3 == null) {
        break missingId;
      }

      id = R.id.input_otp_4;
      EditText inputOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp4 == null) {
        break missingId;
      }

      id = R.id.input_otp_5;
      EditText inputOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp5 == null) {
        break missingId;
      }

      id = R.id.input_otp_6;
      EditText inputOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp6 == null) {
        break missingId;
      }

      id = R.id.reSendTxt;
      TextView reSendTxt = ViewBindings.findChildViewById(rootView, id);
      if (reSendTxt == null) {
        break missingId;
      }

      id = R.id.txtCustom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOtpscreenBinding((ConstraintLayout) rootView, btnNextOtp, errorTxt,
          inputOtp1, inputOtp2, inputOtp3, inputOtp4, inputOtp5, inputOtp6, reSendTxt, txtCustom);
    }
    // getResourceName turns the int id into its package:type/entry name, which is more useful in
    // the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object is made, so no half-filled binding ever
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
