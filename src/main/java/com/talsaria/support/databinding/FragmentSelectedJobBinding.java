/*
 * Inflates or wraps the fragment_selected_job layout and binds its twenty-one required views,
 * which include three buttons, a RecyclerView, a TableLayout and a set of text views and
 * containers, under a RelativeLayout root. Both inflate overloads pass the inflated view to bind.
 * bind resolves each ID in the fixed order shown and calls the private constructor only after
 * every lookup has succeeded. If a view is absent, bind throws a NullPointerException naming the
 * first ID it could not find, so a built instance never has a null field.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

/**
 * A view binding for {@code R.layout.fragment_selected_job}.
 * A unique binding is generated for every layout file. Each binding has references to its root view
 * and all views with an ID.
 * You can use the binding to interact with the views in code: instead of calling
 * {@code findViewById} to reference them, the binding will do it for you with null safety.
 */
public final class FragmentSelectedJobBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout; bind casts the
   * supplied view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are assigned once in the constructor, so callers can hold them for as long
   * as they hold the binding.
   */
  @NonNull
  public final AppCompatButton btnAddVehicleDevices;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton completeJobBtn;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout llAddJobDetails;

  @NonNull
  public final LinearLayout llJobType;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llNoDataFound;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerviewVehicleList;

  @NonNull
  public final RelativeLayout rlHorizontal;

  @NonNull
  public final RelativeLayout rlJobDetails;

  @NonNull
  public final TableLayout tlAddedJobs;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvJobDescriptionCustom;

  @NonNull
  public final TextView tvJobDescriptionName;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvJobTypeName;

  @NonNull
  public final TextView tvSelectedJobType;

  @NonNull
  public final TextView tvSelectedJobTypeName;

  /**
   * Private; bind is its only caller and passes it twenty-one references that have each passed a
   * null check, in the same order as the fields.
   */
  private FragmentSelectedJobBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddVehicleDevices, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton completeJobBtn, @NonNull ImageView imgLocation,
      @NonNull LinearLayout llAddJobDetails, @NonNull LinearLayout llJobType,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llNoDataFound,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerviewVehicleList,
      @NonNull RelativeLayout rlHorizontal, @NonNull RelativeLayout rlJobDetails,
      @NonNull TableLayout tlAddedJobs, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountName, @NonNull TextView tvJobDescriptionCustom,
      @NonNull TextView tvJobDescriptionName, @NonNull TextView tvJobType,
      @NonNull TextView tvJobTypeName, @NonNull TextView tvSelectedJobType,
      @NonNull TextView tvSelectedJobTypeName) {
    this.rootView = rootView;
    this.btnAddVehicleDevices = btnAddVehicleDevices;
    this.btnNext = btnNext;
    this.completeJobBtn = completeJobBtn;
    this.imgLocation = imgLocation;
    this.llAddJobDetails = llAddJobDetails;
    this.llJobType = llJobType;
    this.llLine = llLine;
    this.llNoDataFound = llNoDataFound;
    this.noDataLayout = noDataLayout;
    this.recyclerviewVehicleList = recyclerviewVehicleList;
    this.rlHorizontal = rlHorizontal;
    this.rlJobDetails = rlJobDetails;
    this.tlAddedJobs = tlAddedJobs;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvJobDescriptionCustom = tvJobDescriptionCustom;
    this.tvJobDescriptionName = tvJobDescriptionName;
    this.tvJobType = tvJobType;
    this.tvJobTypeName = tvJobTypeName;
    this.tvSelectedJobType = tvSelectedJobType;
    this.tvSelectedJobTypeName = tvSelectedJobTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout_* attributes are not resolved against
   * any parent.
   */
  @NonNull
  public static FragmentSelectedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it directly
   * when the flag is true.
   */
  @NonNull
  public static FragmentSelectedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_selected_job, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup fails the view has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view, so it also serves callers that inflated the layout by other
   * means.
   */
  @NonNull
  public static FragmentSelectedJobBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // A break anywhere inside skips the constructor call and lands on the exception below; only
    // the full set of views reaches the return.
    missingId: {
      // id is set before each lookup, so at a break it already names the view that was not found.
      id = R.id.btn_add_vehicle_devices;
      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // class under this ID throws ClassCastException here rather than returning null.
      AppCompatButton btnAddVehicleDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicleDevices == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.complete_job_btn;
      AppCompatButton completeJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeJobBtn == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.ll_add_job_details;
      LinearLayout llAddJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAddJobDetails == null) {
        break missingId;
      }

      id = R.id.ll_job_type;
      LinearLayout llJobType = ViewBindings.findChildViewById(rootView, id);
      if (llJobType == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      // llNoDataFound and noDataLayout are separate IDs checked one after the other, and both must
      // be present.
      id = R.id.llNoDataFound;
      LinearLayout llNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataFound == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // Lookups continue in this fixed order. If both recyclerview_vehicle_list and tl_added_jobs
      // are missing, only recyclerview_vehicle_list is reported, because the first break ends the
      // search.
      id = R.id.recyclerview_vehicle_list;
      RecyclerView recyclerviewVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVehicleList == null) {
        break missingId;
      }

      id = R.id.rl_horizontal;
      RelativeLayout rlHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_job_details;
      RelativeLayout rlJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlJobDetails == null) {
        break missingId;
      }

      // Typed as TableLayout on assignment, so a different view class under tl_added_jobs fails
      // with a cast error rather than a missing-ID error.
      id = R.id.tl_added_jobs;
      TableLayout tlAddedJobs = ViewBindings.findChildViewById(rootView, id);
      if (tlAddedJobs == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_job_description_custom;
      TextView tvJobDescriptionCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescriptionCustom == null) {
        break missingId;
      }

      id = R.id.tv_job_description_name;
      TextView tvJobDescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescriptionName == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_job_type_name;
      TextView tvJobTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTypeName == null) {
        break missingId;
      }

      id = R.id.tv_selected_job_type;
      TextView tvSelectedJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedJobType == null) {
        break missingId;
      }

      // This is the last of the twenty-one checks; if it passes, every required view has been
      // found.
      id = R.id.tv_selected_job_type_name;
      TextView tvSelectedJobTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedJobTypeName == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a RelativeLayout throws
      // ClassCastException, but only after all lookups have succeeded.
      return new FragmentSelectedJobBinding((RelativeLayout) rootView, btnAddVehicleDevices, btnNext,
          completeJobBtn, imgLocation, llAddJobDetails, llJobType, llLine, llNoDataFound,
          noDataLayout, recyclerviewVehicleList, rlHorizontal, rlJobDetails, tlAddedJobs,
          tvAccountAddress, tvAccountName, tvJobDescriptionCustom, tvJobDescriptionName,
          tvJobType, tvJobTypeName, tvSelectedJobType, tvSelectedJobTypeName);
    }
    // getResourceName converts the numeric ID into its full resource name. For example, if only
    // tv_account_name is missing, the name has the form "<package>:id/tv_account_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a fully populated binding or an exception, never a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
