/*
 * Ties the job_single_view layout to a typed holder rooted at a CardView with nineteen required
 * children. There are three AppCompatButtons, four LinearLayouts, one RelativeLayout and eleven
 * TextViews. The inflate methods create the tree from the layout and pass its root to bind. bind
 * resolves each child by ID in a fixed sequence and only then constructs the holder, so no field
 * is ever null. Any layout edit that drops or retypes one of these IDs breaks bind with an
 * exception, so the layout and this class must change together.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class JobSingleViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAcceptJob;

  @NonNull
  public final AppCompatButton btnOnGoingJob;

  @NonNull
  public final AppCompatButton btnStartJob;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llJobName;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout rlHorizontal;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvJobDescription;

  @NonNull
  public final TextView tvJobDescriptionName;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvJobIdName;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobLocationName;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvJobTypeName;

  @NonNull
  public final TextView tvLocationDirection;

  /**
   * Private, so the only way to get an instance is through bind. bind passes the nineteen children
   * positionally, so reordering parameters here without changing that call would silently swap
   * views of the same type, such as two TextViews.
   */
  private JobSingleViewBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAcceptJob,
      @NonNull AppCompatButton btnOnGoingJob, @NonNull AppCompatButton btnStartJob,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llJobName,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llLocation,
      @NonNull RelativeLayout rlHorizontal, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountName, @NonNull TextView tvJobDescription,
      @NonNull TextView tvJobDescriptionName, @NonNull TextView tvJobId,
      @NonNull TextView tvJobIdName, @NonNull TextView tvJobLocation,
      @NonNull TextView tvJobLocationName, @NonNull TextView tvJobType,
      @NonNull TextView tvJobTypeName, @NonNull TextView tvLocationDirection) {
    this.rootView = rootView;
    this.btnAcceptJob = btnAcceptJob;
    this.btnOnGoingJob = btnOnGoingJob;
    this.btnStartJob = btnStartJob;
    this.llDescription = llDescription;
    this.llJobName = llJobName;
    this.llLine = llLine;
    this.llLocation = llLocation;
    this.rlHorizontal = rlHorizontal;
    this.tvAccount = tvAccount;
    this.tvAccountName = tvAccountName;
    this.tvJobDescription = tvJobDescription;
    this.tvJobDescriptionName = tvJobDescriptionName;
    this.tvJobId = tvJobId;
    this.tvJobIdName = tvJobIdName;
    this.tvJobLocation = tvJobLocation;
    this.tvJobLocationName = tvJobLocationName;
    this.tvJobType = tvJobType;
    this.tvJobTypeName = tvJobTypeName;
    this.tvLocationDirection = tvLocationDirection;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type, so callers can use
   * card-specific methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the card is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. When a parent is given, it still
    // supplies layout params for the card root.
    View root = inflater.inflate(R.layout.job_single_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSingleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup is cast to its declared type on assignment. A view with this ID but another
      // class throws ClassCastException here instead of reaching the missing-view message.
      AppCompatButton btnAcceptJob = ViewBindings.findChildViewById(rootView, R.id.btn_accept_job);
      if (btnAcceptJob == null) {
        id = R.id.btn_accept_job;
        break missingId;
      }

      // The three buttons share the AppCompatButton type, so only the IDs keep them apart.
      // Swapping two IDs in the layout would still bind without error.
      AppCompatButton btnOnGoingJob = ViewBindings.findChildViewById(rootView, R.id.btn_on_going_job);
      if (btnOnGoingJob == null) {
        id = R.id.btn_on_going_job;
        break missingId;
      }

      AppCompatButton btnStartJob = ViewBindings.findChildViewById(rootView, R.id.btn_start_job);
      if (btnStartJob == null) {
        id = R.id.btn_start_job;
        break missingId;
      }

      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, R.id.ll_description);
      if (llDescription == null) {
        id = R.id.ll_description;
        break missingId;
      }

      LinearLayout llJobName = ViewBindings.findChildViewById(rootView, R.id.ll_job_name);
      if (llJobName == null) {
        id = R.id.ll_job_name;
        break missingId;
      }

      LinearLayout llLine = ViewBindings.findChildViewById(rootView, R.id.ll_line);
      if (llLine == null) {
        id = R.id.ll_line;
        break missingId;
      }

      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, R.id.ll_location);
      if (llLocation == null) {
        id = R.id.ll_location;
        break missingId;
      }

      RelativeLayout rlHorizontal = ViewBindings.findChildViewById(rootView, R.id.rl_horizontal);
      if (rlHorizontal == null) {
        id = R.id.rl_horizontal;
        break missingId;
      }

      // The eleven TextView lookups that follow all resolve to the same type. A wrong ID here is
      // caught only if that ID is absent from the tree.
      TextView tvAccount = ViewBindings.findChildViewById(rootView, R.id.tv_account);
      if (tvAccount == null) {
        id = R.id.tv_account;
        break missingId;
      }

      TextView tvAccountName = ViewBindings.findChildViewById(rootView, R.id.tv_account_name);
      if (tvAccountName == null) {
        id = R.id.tv_account_name;
        break missingId;
      }

      TextView tvJobDescription = ViewBindings.findChildViewById(rootView, R.id.tv_job_description);
      if (tvJobDescription == null) {
        id = R.id.tv_job_description;
        break missingId;
      }

      TextView tvJobDescriptionName = ViewBindings.findChildViewById(rootView, R.id.tv_job_description_name);
      if (tvJobDescriptionName == null) {
        id = R.id.tv_job_description_name;
        break missingId;
      }

      TextView tvJobId = ViewBindings.findChildViewById(rootView, R.id.tv_job_id);
      if (tvJobId == null) {
        id = R.id.tv_job_id;
        break missingId;
      }

      TextView tvJobIdName = ViewBindings.findChildViewById(rootView, R.id.tv_job_id_name);
      if (tvJobIdName == null) {
        id = R.id.tv_job_id_name;
        break missingId;
      }

      TextView tvJobLocation = ViewBindings.findChildViewById(rootView, R.id.tv_job_location);
      if (tvJobLocation == null) {
        id = R.id.tv_job_location;
        break missingId;
      }

      TextView tvJobLocationName = ViewBindings.findChildViewById(rootView, R.id.tv_job_location_name);
      if (tvJobLocationName == null) {
        id = R.id.tv_job_location_name;
        break missingId;
      }

      TextView tvJobType = ViewBindings.findChildViewById(rootView, R.id.tv_job_type);
      if (tvJobType == null) {
        id = R.id.tv_job_type;
        break missingId;
      }

      TextView tvJobTypeName = ViewBindings.findChildViewById(rootView, R.id.tv_job_type_name);
      if (tvJobTypeName == null) {
        id = R.id.tv_job_type_name;
        break missingId;
      }

      // This is the last of nineteen checks. If only tv_location_direction were absent, the
      // eighteen earlier lookups would succeed before this one breaks out, and the message would
      // name it.
      TextView tvLocationDirection = ViewBindings.findChildViewById(rootView, R.id.tv_location_direction);
      if (tvLocationDirection == null) {
        id = R.id.tv_location_direction;
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout's root to be
      // a CardView, and the arguments follow the constructor's parameter order.
      return new JobSingleViewBinding((CardView) rootView, btnAcceptJob, btnOnGoingJob, btnStartJob,
          llDescription, llJobName, llLine, llLocation, rlHorizontal, tvAccount, tvAccountName,
          tvJobDescription, tvJobDescriptionName, tvJobId, tvJobIdName, tvJobLocation,
          tvJobLocationName, tvJobType, tvJobTypeName, tvLocationDirection);
    }
    // Only a break leads here, so id is definitely assigned. getResourceName turns it into a
    // package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
