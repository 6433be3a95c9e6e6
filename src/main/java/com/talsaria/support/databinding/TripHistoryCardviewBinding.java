/*
 * Gives typed access to the views of the trip_history_cardview layout: a CardView root containing
 * two LinearLayouts, two RelativeLayouts and eight TextViews. inflate inflates that layout and
 * calls bind. bind searches for all twelve children by id in declaration order. It returns an
 * instance only when every view is present, and otherwise throws with the resource name of the
 * first absent view. All fields are final and set once by the private constructor, so a binding
 * keeps referring to the views it was built with.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class TripHistoryCardviewBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; every public field below lies beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout rlHorizontal;

  @NonNull
  public final RelativeLayout rlHorizontal1;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedOn;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobLocationName;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvJobTypeName;

  @NonNull
  public final TextView tvJobidName;

  /**
   * Parameter order must match the argument order at the single call in bind. Several parameters
   * share the TextView type, so a swap would still compile but would bind the wrong views.
   */
  private TripHistoryCardviewBinding(@NonNull CardView rootView, @NonNull LinearLayout llLine,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout rlHorizontal,
      @NonNull RelativeLayout rlHorizontal1, @NonNull TextView tvAccountName,
      @NonNull TextView tvCompleted, @NonNull TextView tvCompletedOn,
      @NonNull TextView tvJobLocation, @NonNull TextView tvJobLocationName,
      @NonNull TextView tvJobType, @NonNull TextView tvJobTypeName, @NonNull TextView tvJobidName) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.llLocation = llLocation;
    this.rlHorizontal = rlHorizontal;
    this.rlHorizontal1 = rlHorizontal1;
    this.tvAccountName = tvAccountName;
    this.tvCompleted = tvCompleted;
    this.tvCompletedOn = tvCompletedOn;
    this.tvJobLocation = tvJobLocation;
    this.tvJobLocationName = tvJobLocationName;
    this.tvJobType = tvJobType;
    this.tvJobTypeName = tvJobTypeName;
    this.tvJobidName = tvJobidName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripHistoryCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the card is neither given a parent nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripHistoryCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the view is added with addView
    // afterward. parent must therefore be non-null in that case, and the returned binding always
    // wraps the card itself.
    View root = inflater.inflate(R.layout.trip_history_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripHistoryCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block lets each failed lookup jump to one shared error path. id is set before
    // each search. If tv_job_location is absent after the seven earlier views were found, id holds
    // tv_job_location and the remaining four lookups are skipped.
    missingId: {
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rl_horizontal;
      RelativeLayout rlHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_horizontal1;
      RelativeLayout rlHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontal1 == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completed_on;
      TextView tvCompletedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedOn == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_location_name;
      TextView tvJobLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocationName == null) {
        break missingId;
      }

      id = R.id.tv_jobType;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_job_type_name;
      TextView tvJobTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTypeName == null) {
        break missingId;
      }

      id = R.id.tv_jobid_name;
      TextView tvJobidName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobidName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a CardView.
      return new TripHistoryCardviewBinding((CardView) rootView, llLine, llLocation, rlHorizontal,
          rlHorizontal1, tvAccountName, tvCompleted, tvCompletedOn, tvJobLocation, tvJobLocationName,
          tvJobType, tvJobTypeName, tvJobidName);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
