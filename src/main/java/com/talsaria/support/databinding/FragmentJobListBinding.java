/*
 * Inflates or wraps the fragment_job_list layout and resolves seven required child views into
 * public final fields. Both inflate overloads end in bind, which looks up each ID in a fixed order
 * and builds the object only after every lookup has succeeded. If any view is absent, bind throws
 * a NullPointerException naming the first missing ID, so a built instance never holds a null
 * field.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

/**
 * A view binding for {@code R.layout.fragment_job_list}.
 * A unique binding is generated for every layout file. Each binding has references to its root view
 * and all views with an ID.
 * You can use the binding to interact with the views in code: instead of calling
 * {@code findViewById} to reference them, the binding will do it for you with null safety.
 */
public final class FragmentJobListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout; bind casts the
   * incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView jobListRecyclerview;

  @NonNull
  public final LinearLayout llSignin;

  @NonNull
  public final TextView mainFragmentSignInTime;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final SwipeRefreshLayout refreshJobList;

  @NonNull
  public final TextView tvNoJobs;

  @NonNull
  public final TextView tvSwipDown;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView jobListRecyclerview, @NonNull LinearLayout llSignin,
      @NonNull TextView mainFragmentSignInTime, @NonNull ImageView refreshImg,
      @NonNull SwipeRefreshLayout refreshJobList, @NonNull TextView tvNoJobs,
      @NonNull TextView tvSwipDown) {
    this.rootView = rootView;
    this.jobListRecyclerview = jobListRecyclerview;
    this.llSignin = llSignin;
    this.mainFragmentSignInTime = mainFragmentSignInTime;
    this.refreshImg = refreshImg;
    this.refreshJobList = refreshJobList;
    this.tvNoJobs = tvNoJobs;
    this.tvSwipDown = tvSwipDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below makes inflate return the layout's own root
    // rather than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any break jumps past the return to the exception below; only a complete set of seven views
    // reaches the constructor.
    missingId: {
      id = R.id.job_list_recyclerview;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView jobListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobListRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_signin;
      LinearLayout llSignin = ViewBindings.findChildViewById(rootView, id);
      if (llSignin == null) {
        break missingId;
      }

      id = R.id.mainFragment_signInTime;
      TextView mainFragmentSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentSignInTime == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.refreshJobList;
      SwipeRefreshLayout refreshJobList = ViewBindings.findChildViewById(rootView, id);
      if (refreshJobList == null) {
        break missingId;
      }

      id = R.id.tvNoJobs;
      TextView tvNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJobs == null) {
        break missingId;
      }

      id = R.id.tvSwipDown;
      TextView tvSwipDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipDown == null) {
        break missingId;
      }

      // This cast runs only after all lookups pass; a root of another type throws
      // ClassCastException, not the missing-ID error.
      return new FragmentJobListBinding((RelativeLayout) rootView, jobListRecyclerview, llSignin,
          mainFragmentSignInTime, refreshImg, refreshJobList, tvNoJobs, tvSwipDown);
    }
    // For example, if the recycler view is found but ll_signin is not, id was last set to
    // R.id.ll_signin, and the message ends with a name of the form "<package>:id/ll_signin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
