/*
 * Holds typed references to the views of the nav_header layout: a circular profile image, two
 * LinearLayout rows and five text views, all under a ConstraintLayout root. Both inflate methods
 * inflate that layout and pass the result to bind. bind looks up each child by id in a fixed
 * order, then either builds the instance or throws an exception naming the first id it could not
 * find.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; every public field below is a view that bind found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llSignInTime;

  @NonNull
  public final TextView navTv;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignInTime;

  @NonNull
  public final TextView tvTapHere;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout llSignIn, @NonNull LinearLayout llSignInTime, @NonNull TextView navTv,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvSignInTime,
      @NonNull TextView tvTapHere) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.llSignIn = llSignIn;
    this.llSignInTime = llSignInTime;
    this.navTv = navTv;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSignInTime = tvSignInTime;
    this.tvTapHere = tvTapHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the header is neither given a parent nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately. The parent is
    // used only for layout params, and the returned root is the inflated view itself rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing view. For example, if img_profile and ll_sign_in are found but ll_sign_in_time is
    // not, the message names ll_sign_in_time and the later ids are never checked.
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_sign_in_time;
      LinearLayout llSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (llSignInTime == null) {
        break missingId;
      }

      id = R.id.nav_tv;
      TextView navTv = ViewBindings.findChildViewById(rootView, id);
      if (navTv == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_time;
      TextView tvSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTime == null) {
        break missingId;
      }

      id = R.id.tv_tap_here;
      TextView tvTapHere = ViewBindings.findChildViewById(rootView, id);
      if (tvTapHere == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new NavHeaderBinding((ConstraintLayout) rootView, imgProfile, llSignIn, llSignInTime,
          navTv, tvEmail, tvName, tvSignInTime, tvTapHere);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
