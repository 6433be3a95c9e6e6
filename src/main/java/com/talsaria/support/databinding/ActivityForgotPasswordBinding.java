/*
 * Holds typed references to the nine views of the activity_forgot_password layout, which include
 * an email field, an OTP button, two linear sections, an error label and a scroll container.
 * Callers obtain an instance from inflate, which always ends in bind, or by passing an already
 * inflated root to bind. bind finds every required child in a fixed order and builds the binding
 * only when all nine exist. The private constructor stores them once in final fields, so a binding
 * keeps the views that existed when it was created.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnGetOTP;

    @NonNull
    public final EditText etEmailForgotPassword;

    @NonNull
    public final ImageView imgSpalshLogo;

    @NonNull
    public final LinearLayout llSentEmail;

    @NonNull
    public final LinearLayout llSignupForgotPass;

    @NonNull
    public final ScrollView scrollView3;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvMobileNoError;

    @NonNull
    public final TextView tvSignUp;

    private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatButton btnGetOTP,
                                          @NonNull EditText etEmailForgotPassword,
                                          @NonNull ImageView imgSpalshLogo,
                                          @NonNull LinearLayout llSentEmail,
                                          @NonNull LinearLayout llSignupForgotPass,
                                          @NonNull ScrollView scrollView3,
                                          @NonNull TextView textView,
                                          @NonNull TextView tvMobileNoError,
                                          @NonNull TextView tvSignUp) {
        this.rootView = rootView;
        this.btnGetOTP = btnGetOTP;
        this.etEmailForgotPassword = etEmailForgotPassword;
        this.imgSpalshLogo = imgSpalshLogo;
        this.llSentEmail = llSentEmail;
        this.llSignupForgotPass = llSignupForgotPass;
        this.scrollView3 = scrollView3;
        this.textView = textView;
        this.tvMobileNoError = tvMobileNoError;
        this.tvSignUp = tvSignUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns a root with no layout parameters from a parent
        // and no place in any hierarchy, and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true. A non-null parent still
        // shapes the root's layout parameters. Adding the view afterwards ensures bind receives
        // the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // id always names the view looked up most recently. When a lookup returns null, the nested
        // checks stop and id points at that view. For example, if the first six views are found
        // but textView is absent, id ends as R.id.textView, and the later views tvMobileNoError
        // and tv_sign_up are never searched.
        int id = R.id.btnGetOTP;
        AppCompatButton btnGetOTP = ViewBindings.findChildViewById(rootView, R.id.btnGetOTP);
        if (btnGetOTP != null) {
            id = R.id.et_email_forgot_password;
            EditText etEmailForgotPassword = ViewBindings.findChildViewById(rootView, R.id.et_email_forgot_password);
            if (etEmailForgotPassword != null) {
                id = R.id.img_spalsh_logo;
                ImageView imgSpalshLogo = ViewBindings.findChildViewById(rootView, R.id.img_spalsh_logo);
                if (imgSpalshLogo != null) {
                    id = R.id.ll_sent_email;
                    LinearLayout llSentEmail = ViewBindings.findChildViewById(rootView, R.id.ll_sent_email);
                    if (llSentEmail != null) {
                        id = R.id.ll_signup_forgot_pass;
                        LinearLayout llSignupForgotPass = ViewBindings.findChildViewById(rootView, R.id.ll_signup_forgot_pass);
                        if (llSignupForgotPass != null) {
                            id = R.id.scrollView3;
                            ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, R.id.scrollView3);
                            if (scrollView3 != null) {
                                id = R.id.textView;
                                TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                                if (textView != null) {
                                    id = R.id.tvMobileNoError;
                                    TextView tvMobileNoError = ViewBindings.findChildViewById(rootView, R.id.tvMobileNoError);
                                    if (tvMobileNoError != null) {
                                        id = R.id.tv_sign_up;
                                        TextView tvSignUp = ViewBindings.findChildViewById(rootView, R.id.tv_sign_up);
                                        if (tvSignUp != null) {
                                            // This line is reached only after all nine lookups
                                            // have succeeded. The root is cast to
                                            // ConstraintLayout, so a layout whose top view has
                                            // another type fails here with ClassCastException
                                            // instead of the missing-view error.
                                            return new ActivityForgotPasswordBinding((ConstraintLayout) rootView,
                                                    btnGetOTP, etEmailForgotPassword, imgSpalshLogo,
                                                    llSentEmail, llSignupForgotPass, scrollView3,
                                                    textView, tvMobileNoError, tvSignUp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This covers every failed lookup in the chain above. getResourceName turns the stored ID
        // into its full package, type and entry name, so the error names the exact view absent
        // from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
