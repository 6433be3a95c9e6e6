/*
 * Wraps the view tree of the activity_registration layout in an object whose public final fields
 * point straight at its child views, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and hand it to bind, the only place an instance is created. bind looks
 * up every required child in a fixed order and stops with a NullPointerException naming the first
 * one it cannot find. The root must be a ConstraintLayout, which getRoot returns. Once
 * constructed, every field holds a non-null view for the life of the object.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor from a lookup in bind that
   * was checked against null, so none can be null or be repointed later.
   */
  @NonNull
  public final AppCompatButton btnGetOTP;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgUserName;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSignupForgotPass;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final Spinner spinnerSelectLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvFirstNameError;

  @NonNull
  public final TextView tvLastNameError;

  @NonNull
  public final TextView tvLocationError;

  @NonNull
  public final TextView tvMobileNumberError;

  @NonNull
  public final TextView tvUserNameError;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final TextView txtEmailCustom;

  @NonNull
  public final RelativeLayout txtEmailLayout;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final RelativeLayout txtLocationLayout;

  @NonNull
  public final EditText txtMobile;

  @NonNull
  public final TextView txtMobileCustom;

  @NonNull
  public final RelativeLayout txtMobileLayout;

  @NonNull
  public final EditText txtUserName;

  @NonNull
  public final TextView txtUserNameCustom;

  @NonNull
  public final RelativeLayout txtUserNameLayout;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Private so that bind, after checking every argument, is the only way to create an instance.
   * The parameter order must match the call at the end of bind exactly: many parameters share a
   * type (EditText, TextView, LinearLayout), so a swap would still compile and wire a field to the
   * wrong view.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetOTP, @NonNull LinearLayout emailLayout,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull ImageView imgEmail,
      @NonNull ImageView imgLocation, @NonNull ImageView imgMobile, @NonNull ImageView imgUserName,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSignupForgotPass,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout mobileLayout,
      @NonNull Spinner spinnerSelectLocation, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmailError, @NonNull TextView tvFirstNameError,
      @NonNull TextView tvLastNameError, @NonNull TextView tvLocationError,
      @NonNull TextView tvMobileNumberError, @NonNull TextView tvUserNameError,
      @NonNull EditText txtEmail, @NonNull TextView txtEmailCustom,
      @NonNull RelativeLayout txtEmailLayout, @NonNull TextView txtLocation,
      @NonNull RelativeLayout txtLocationLayout, @NonNull EditText txtMobile,
      @NonNull TextView txtMobileCustom, @NonNull RelativeLayout txtMobileLayout,
      @NonNull EditText txtUserName, @NonNull TextView txtUserNameCustom,
      @NonNull RelativeLayout txtUserNameLayout, @NonNull LinearLayout userNameLayout) {
    this.rootView = rootView;
    this.btnGetOTP = btnGetOTP;
    this.emailLayout = emailLayout;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.imgEmail = imgEmail;
    this.imgLocation = imgLocation;
    this.imgMobile = imgMobile;
    this.imgUserName = imgUserName;
    this.llFirst = llFirst;
    this.llSignupForgotPass = llSignupForgotPass;
    this.locationLayout = locationLayout;
    this.mobileLayout = mobileLayout;
    this.spinnerSelectLocation = spinnerSelectLocation;
    this.toolbar = toolbar;
    this.tvEmailError = tvEmailError;
    this.tvFirstNameError = tvFirstNameError;
    this.tvLastNameError = tvLastNameError;
    this.tvLocationError = tvLocationError;
    this.tvMobileNumberError = tvMobileNumberError;
    this.tvUserNameError = tvUserNameError;
    this.txtEmail = txtEmail;
    this.txtEmailCustom = txtEmailCustom;
    this.txtEmailLayout = txtEmailLayout;
    this.txtLocation = txtLocation;
    this.txtLocationLayout = txtLocationLayout;
    this.txtMobile = txtMobile;
    this.txtMobileCustom = txtMobileCustom;
    this.txtMobileLayout = txtMobileLayout;
    this.txtUserName = txtUserName;
    this.txtUserNameCustom = txtUserNameCustom;
    this.txtUserNameLayout = txtUserNameLayout;
    this.userNameLayout = userNameLayout;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the ConstraintLayout without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters declared on the root
   * in XML are not resolved against any container.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return parent rather than the new tree, and bind needs the
    // layout's own root. Passing parent still lets the root's layout parameters be built for that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // Adding the view by hand after inflation gives the same visible result as inflating attached,
    // while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is checked only in bind, so a layout lacking a required view fails here even though
    // inflation itself succeeded.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. It adds and changes no views; it
   * only finds the required children and checks them.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves the
    // block, id still holds the identifier that failed. The checks run in field order, so only the
    // first missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnGetOTP;
      // ViewBindings.findChildViewById searches the views below rootView, and the declared type on
      // the left decides the cast applied to what it finds. A view of the wrong class under this
      // id therefore fails with a ClassCastException, not with the missing-id message.
      AppCompatButton btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Example: if btnGetOTP and emailLayout are found but no view has this id, id is left as
      // R.id.etFirstName. The break then skips the remaining twenty-nine lookups and the
      // constructor call, and the exception message ends with the resource name of etFirstName.
      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.imgUserName;
      ImageView imgUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgUserName == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      // The lookup uses the id ll_signup_forgot_pass while the field is named llSignupForgotPass;
      // renaming either side must keep this pairing.
      id = R.id.ll_signup_forgot_pass;
      LinearLayout llSignupForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (llSignupForgotPass == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.spinnerSelectLocation;
      Spinner spinnerSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectLocation == null) {
        break missingId;
      }

      // The expected type is the androidx.appcompat Toolbar from the imports, so a framework
      // android.widget.Toolbar under this id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvFirstNameError;
      TextView tvFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameError == null) {
        break missingId;
      }

      id = R.id.tvLastNameError;
      TextView tvLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameError == null) {
        break missingId;
      }

      id = R.id.tvLocationError;
      TextView tvLocationError = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationError == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberError;
      TextView tvMobileNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberError == null) {
        break missingId;
      }

      id = R.id.tvUserNameError;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailCustom;
      TextView txtEmailCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailCustom == null) {
        break missingId;
      }

      id = R.id.txtEmailLayout;
      RelativeLayout txtEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailLayout == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtLocationLayout;
      RelativeLayout txtLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationLayout == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtMobileCustom;
      TextView txtMobileCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileCustom == null) {
        break missingId;
      }

      id = R.id.txtMobileLayout;
      RelativeLayout txtMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileLayout == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      EditText txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtUserNameCustom;
      TextView txtUserNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameCustom == null) {
        break missingId;
      }

      id = R.id.txtUserNameLayout;
      RelativeLayout txtUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A tree with every child
      // present but a different root type therefore fails here with a ClassCastException rather
      // than a missing-id message.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, btnGetOTP, emailLayout,
          etFirstName, etLastName, imgEmail, imgLocation, imgMobile, imgUserName, llFirst,
          llSignupForgotPass, locationLayout, mobileLayout, spinnerSelectLocation, toolbar,
          tvEmailError, tvFirstNameError, tvLastNameError, tvLocationError, tvMobileNumberError,
          tvUserNameError, txtEmail, txtEmailCustom, txtEmailLayout, txtLocation, txtLocationLayout,
          txtMobile, txtMobileCustom, txtMobileLayout, txtUserName, txtUserNameCustom,
          txtUserNameLayout, userNameLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the view's resource name instead of leaving a
    // null in a field, which keeps the non-null guarantee of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
