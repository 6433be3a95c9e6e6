/*
 * Binds the activity_splash layout, whose root ConstraintLayout also serves as the
 * coordinatorLayout field, plus one logo image found below it. inflate creates the tree and passes
 * it to bind. bind is the only creator of instances and throws a NullPointerException naming the
 * image id if that view is absent.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imgSpalshLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ImageView imgSpalshLogo) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imgSpalshLogo = imgSpalshLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the new tree and not parent; it is added to
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast and used directly instead of being looked up, because findChildViewById
      // searches only the views below rootView. rootView and coordinatorLayout therefore hold the
      // same object, and a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any lookup.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.img_spalsh_logo;
      ImageView imgSpalshLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSpalshLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, coordinatorLayout,
          imgSpalshLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
