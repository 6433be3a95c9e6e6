/*
 * Holds typed references to the views of the add-new-job screen that the lookups in bind require,
 * so callers read fields instead of calling findViewById themselves. Both inflate overloads build
 * the view tree from R.layout.fragment_add_new_job and hand its root to bind. bind looks up every
 * child id in a fixed sequence and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. All fields are final and set once, so one
 * instance always describes exactly one view tree, and getRoot returns the RelativeLayout at its
 * top for the caller to display.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

import pl.utkala.searchablespinner.SearchableSpinner;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot on this one; everything
 * else is reached through the public fields.
 */
public final class FragmentAddNewJobBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so this field can never hold another layout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancle;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnUploadAddNewJob;

  /**
   * The three upload cards go with imgNewJob1 to imgNewJob3, imgNewJobClose1 to imgNewJobClose3
   * and the pbUploadingImage bars; each set is a separate field, so code that handles one image
   * slot must repeat its work for the other two.
   */
  @NonNull
  public final CardView cvUploadImg1;

  @NonNull
  public final CardView cvUploadImg2;

  @NonNull
  public final CardView cvUploadImg3;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceTxt;

  /**
   * One of the two EditText fields, together with vehicleNo; these are the only bound views typed
   * for text entry.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final ImageView imgNewJob1;

  @NonNull
  public final ImageView imgNewJob2;

  @NonNull
  public final ImageView imgNewJob3;

  @NonNull
  public final ImageView imgNewJobClose1;

  @NonNull
  public final ImageView imgNewJobClose2;

  @NonNull
  public final ImageView imgNewJobClose3;

  @NonNull
  public final ImageView imgNewSim;

  @NonNull
  public final ImageView imgSim;

  @NonNull
  public final ImageView imgVehiNo;

  /**
   * Typed as LinearLayout despite the Txt suffix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final LinearLayout jobIdTxt;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llNewDevice;

  @NonNull
  public final LinearLayout llNewJobDetails;

  @NonNull
  public final LinearLayout llNewSIMNo;

  @NonNull
  public final LinearLayout llOldDevice;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSIMNo;

  @NonNull
  public final LinearLayout llSelectVehicle;

  @NonNull
  public final LinearLayout llVehicleNumber;

  @NonNull
  public final TextView newSimTxt;

  /**
   * Fields are declared in alphabetical name order, which places pbUploadingImageThree before
   * pbUploadingImageTwo; the constructor parameters and the argument list in bind follow that same
   * order.
   */
  @NonNull
  public final ProgressBar pbUploadingImageOne;

  @NonNull
  public final ProgressBar pbUploadingImageThree;

  @NonNull
  public final ProgressBar pbUploadingImageTwo;

  /**
   * A second RelativeLayout that sits inside the tree, distinct from rootView; bind finds it by id
   * like every other child, so the two are never the same object.
   */
  @NonNull
  public final RelativeLayout rlJobDetails;

  @NonNull
  public final TextView simTxt;

  /**
   * Typed as TextView, not as a spinner, as are the other spinner-named fields except
   * spinnerSelectVehicle; selection logic must therefore be attached by the caller, for example
   * through a click listener.
   */
  @NonNull
  public final TextView spinnerActionType;

  @NonNull
  public final TextView spinnerDevice;

  @NonNull
  public final TextView spinnerNewDevice;

  @NonNull
  public final TextView spinnerNewSIMNo;

  @NonNull
  public final TextView spinnerSIMNo;

  /**
   * The only field whose type comes from outside the platform and androidx, so the layout must
   * declare this exact SearchableSpinner class at this id, or the typed lookup in bind fails.
   */
  @NonNull
  public final SearchableSpinner spinnerSelectVehicle;

  @NonNull
  public final TextView spinnerVehicleNo;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCode;

  /**
   * Nine separate error TextViews are bound, each under its own id, so a validation message for
   * one input can be shown or hidden without affecting the others.
   */
  @NonNull
  public final TextView tvErrorEnterRemark;

  @NonNull
  public final TextView tvErrorEnterVehicleNo;

  @NonNull
  public final TextView tvErrorNoDeviceAllocated;

  @NonNull
  public final TextView tvErrorSelectActionType;

  @NonNull
  public final TextView tvErrorSelectDevice;

  @NonNull
  public final TextView tvErrorSelectNewDevice;

  @NonNull
  public final TextView tvErrorSelectNewSim;

  @NonNull
  public final TextView tvErrorSelectSim;

  @NonNull
  public final TextView tvErrorSelectVehicleType;

  @NonNull
  public final TextView tvExpenseDescription;

  /**
   * Another LinearLayout with a Txt suffix; like jobIdTxt, it is a container, not a text view.
   */
  @NonNull
  public final LinearLayout typeinstallationTxt;

  /**
   * Holds the entered vehicle number as editable text; a caller reads it with getText.
   */
  @NonNull
  public final EditText vehicleNo;

  /**
   * Typed as TextView even though the name ends in Spinner, like the other TextView fields named
   * for spinners.
   */
  @NonNull
  public final TextView vehicleTypeSpinner;

  private FragmentAddNewJobBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancle, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnUploadAddNewJob, @NonNull CardView cvUploadImg1,
      @NonNull CardView cvUploadImg2, @NonNull CardView cvUploadImg3, @NonNull ImageView deviceImg,
      @NonNull TextView deviceTxt, @NonNull EditText etRemark, @NonNull ImageView imgDirection,
      @NonNull ImageView imgNewJob1, @NonNull ImageView imgNewJob2, @NonNull ImageView imgNewJob3,
      @NonNull ImageView imgNewJobClose1, @NonNull ImageView imgNewJobClose2,
      @NonNull ImageView imgNewJobClose3, @NonNull ImageView imgNewSim, @NonNull ImageView imgSim,
      @NonNull ImageView imgVehiNo, @NonNull LinearLayout jobIdTxt, @NonNull TextView jobTitle,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llNewDevice, @NonNull LinearLayout llNewJobDetails,
      @NonNull LinearLayout llNewSIMNo, @NonNull LinearLayout llOldDevice,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSIMNo,
      @NonNull LinearLayout llSelectVehicle, @NonNull LinearLayout llVehicleNumber,
      @NonNull TextView newSimTxt, @NonNull ProgressBar pbUploadingImageOne,
      @NonNull ProgressBar pbUploadingImageThree, @NonNull ProgressBar pbUploadingImageTwo,
      @NonNull RelativeLayout rlJobDetails, @NonNull TextView simTxt,
      @NonNull TextView spinnerActionType, @NonNull TextView spinnerDevice,
      @NonNull TextView spinnerNewDevice, @NonNull TextView spinnerNewSIMNo,
      @NonNull TextView spinnerSIMNo, @NonNull SearchableSpinner spinnerSelectVehicle,
      @NonNull TextView spinnerVehicleNo, @NonNull TextView tvAccountName, @NonNull TextView tvCode,
      @NonNull TextView tvErrorEnterRemark, @NonNull TextView tvErrorEnterVehicleNo,
      @NonNull TextView tvErrorNoDeviceAllocated, @NonNull TextView tvErrorSelectActionType,
      @NonNull TextView tvErrorSelectDevice, @NonNull TextView tvErrorSelectNewDevice,
      @NonNull TextView tvErrorSelectNewSim, @NonNull TextView tvErrorSelectSim,
      @NonNull TextView tvErrorSelectVehicleType, @NonNull TextView tvExpenseDescription,
      @NonNull LinearLayout typeinstallationTxt, @NonNull EditText vehicleNo,
      @NonNull TextView vehicleTypeSpinner) {
    // Each field stores the very view object found in the tree, with no copying, so a change made
    // through a field, such as setVisibility, shows on screen at once.
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSubmit = btnSubmit;
    this.btnUploadAddNewJob = btnUploadAddNewJob;
    this.cvUploadImg1 = cvUploadImg1;
    this.cvUploadImg2 = cvUploadImg2;
    this.cvUploadImg3 = cvUploadImg3;
    this.deviceImg = deviceImg;
    this.deviceTxt = deviceTxt;
    this.etRemark = etRemark;
    this.imgDirection = imgDirection;
    this.imgNewJob1 = imgNewJob1;
    this.imgNewJob2 = imgNewJob2;
    this.imgNewJob3 = imgNewJob3;
    this.imgNewJobClose1 = imgNewJobClose1;
    this.imgNewJobClose2 = imgNewJobClose2;
    this.imgNewJobClose3 = imgNewJobClose3;
    this.imgNewSim = imgNewSim;
    this.imgSim = imgSim;
    this.imgVehiNo = imgVehiNo;
    this.jobIdTxt = jobIdTxt;
    this.jobTitle = jobTitle;
    this.llButtons = llButtons;
    this.llDevice = llDevice;
    this.llNewDevice = llNewDevice;
    this.llNewJobDetails = llNewJobDetails;
    this.llNewSIMNo = llNewSIMNo;
    this.llOldDevice = llOldDevice;
    this.llRemark = llRemark;
    this.llSIMNo = llSIMNo;
    this.llSelectVehicle = llSelectVehicle;
    this.llVehicleNumber = llVehicleNumber;
    this.newSimTxt = newSimTxt;
    this.pbUploadingImageOne = pbUploadingImageOne;
    this.pbUploadingImageThree = pbUploadingImageThree;
    this.pbUploadingImageTwo = pbUploadingImageTwo;
    this.rlJobDetails = rlJobDetails;
    this.simTxt = simTxt;
    this.spinnerActionType = spinnerActionType;
    this.spinnerDevice = spinnerDevice;
    this.spinnerNewDevice = spinnerNewDevice;
    this.spinnerNewSIMNo = spinnerNewSIMNo;
    this.spinnerSIMNo = spinnerSIMNo;
    this.spinnerSelectVehicle = spinnerSelectVehicle;
    this.spinnerVehicleNo = spinnerVehicleNo;
    this.tvAccountName = tvAccountName;
    this.tvCode = tvCode;
    this.tvErrorEnterRemark = tvErrorEnterRemark;
    this.tvErrorEnterVehicleNo = tvErrorEnterVehicleNo;
    this.tvErrorNoDeviceAllocated = tvErrorNoDeviceAllocated;
    this.tvErrorSelectActionType = tvErrorSelectActionType;
    this.tvErrorSelectDevice = tvErrorSelectDevice;
    this.tvErrorSelectNewDevice = tvErrorSelectNewDevice;
    this.tvErrorSelectNewSim = tvErrorSelectNewSim;
    this.tvErrorSelectSim = tvErrorSelectSim;
    this.tvErrorSelectVehicleType = tvErrorSelectVehicleType;
    this.tvExpenseDescription = tvExpenseDescription;
    this.typeinstallationTxt = typeinstallationTxt;
    this.vehicleNo = vehicleNo;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; a fragment typically returns it from
    // onCreateView so that the fields and the displayed tree stay the same objects.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent, for example in an activity that passes getRoot
   * to setContentView.
   */
  @NonNull
  public static FragmentAddNewJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate layout params against, so the layout_
    // attributes on the layout's root element are not applied until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Fragments usually call this with the container from onCreateView and attachToParent false,
   * leaving the fragment framework to add the root.
   */
  @NonNull
  public static FragmentAddNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so that LayoutInflater returns the
    // layout's own root rather than the parent; bind needs that root to cast it to RelativeLayout.
    // Passing parent still lets the root get layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_add_new_job, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException follows; with false, parent may be null.
    if (attachToParent) {
      // Attaching happens only after inflation, so the root joins the parent before bind runs; a
      // missing child still throws from bind, with the root already added to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way whichever
    // overload was used.
    return bind(root);
  }

  /**
   * Can also be called directly on an existing tree, such as a fragment's view in onViewCreated.
   * It throws NullPointerException for the first id not found, and ClassCastException if a view
   * exists under an id but has a different type, or if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentAddNewJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves the block with id still
    // holding the failing value, and only a run in which every lookup succeeds reaches the return
    // inside it.
    missingId: {
      // Lookups run in the same alphabetical order as the fields; if both img_sim and tv_code were
      // missing, img_sim is reported because its lookup runs first.
      id = R.id.btn_cancle;
      // findChildViewById searches beneath rootView and returns null when nothing matches, instead
      // of throwing, which is why each result is tested before the next lookup.
      AppCompatButton btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_upload_add_new_job;
      AppCompatButton btnUploadAddNewJob = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAddNewJob == null) {
        break missingId;
      }

      id = R.id.cv_upload_img1;
      CardView cvUploadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadImg1 == null) {
        break missingId;
      }

      id = R.id.cv_upload_img2;
      CardView cvUploadImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadImg2 == null) {
        break missingId;
      }

      id = R.id.cv_upload_img3;
      CardView cvUploadImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadImg3 == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.deviceTxt;
      // The assignment to a TextView local casts whatever view carries this id, so a layout that
      // puts a different widget type here fails with ClassCastException rather than with the
      // missing-id message.
      TextView deviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceTxt == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.img_new_job1;
      ImageView imgNewJob1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJob1 == null) {
        break missingId;
      }

      id = R.id.img_new_job2;
      ImageView imgNewJob2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJob2 == null) {
        break missingId;
      }

      id = R.id.img_new_job3;
      ImageView imgNewJob3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJob3 == null) {
        break missingId;
      }

      id = R.id.img_new_job_close1;
      ImageView imgNewJobClose1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJobClose1 == null) {
        break missingId;
      }

      id = R.id.img_new_job_close2;
      ImageView imgNewJobClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJobClose2 == null) {
        break missingId;
      }

      id = R.id.img_new_job_close3;
      ImageView imgNewJobClose3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNewJobClose3 == null) {
        break missingId;
      }

      id = R.id.img_new_sim;
      ImageView imgNewSim = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSim == null) {
        break missingId;
      }

      id = R.id.img_sim;
      ImageView imgSim = ViewBindings.findChildViewById(rootView, id);
      if (imgSim == null) {
        break missingId;
      }

      id = R.id.img_vehi_no;
      ImageView imgVehiNo = ViewBindings.findChildViewById(rootView, id);
      if (imgVehiNo == null) {
        break missingId;
      }

      id = R.id.jobIdTxt;
      LinearLayout jobIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (jobIdTxt == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llDevice;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.llNewDevice;
      LinearLayout llNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNewDevice == null) {
        break missingId;
      }

      id = R.id.ll_new_job_details;
      LinearLayout llNewJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (llNewJobDetails == null) {
        break missingId;
      }

      id = R.id.llNewSIMNo;
      LinearLayout llNewSIMNo = ViewBindings.findChildViewById(rootView, id);
      if (llNewSIMNo == null) {
        break missingId;
      }

      id = R.id.llOldDevice;
      LinearLayout llOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (llOldDevice == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llSIMNo;
      LinearLayout llSIMNo = ViewBindings.findChildViewById(rootView, id);
      if (llSIMNo == null) {
        break missingId;
      }

      id = R.id.llSelectVehicle;
      LinearLayout llSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVehicle == null) {
        break missingId;
      }

      id = R.id.llVehicleNumber;
      LinearLayout llVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleNumber == null) {
        break missingId;
      }

      id = R.id.newSimTxt;
      TextView newSimTxt = ViewBindings.findChildViewById(rootView, id);
      if (newSimTxt == null) {
        break missingId;
      }

      id = R.id.pbUploadingImageOne;
      ProgressBar pbUploadingImageOne = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadingImageOne == null) {
        break missingId;
      }

      id = R.id.pbUploadingImageThree;
      ProgressBar pbUploadingImageThree = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadingImageThree == null) {
        break missingId;
      }

      id = R.id.pbUploadingImageTwo;
      ProgressBar pbUploadingImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadingImageTwo == null) {
        break missingId;
      }

      id = R.id.rl_job_details;
      RelativeLayout rlJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlJobDetails == null) {
        break missingId;
      }

      id = R.id.sim_txt;
      TextView simTxt = ViewBindings.findChildViewById(rootView, id);
      if (simTxt == null) {
        break missingId;
      }

      id = R.id.spinnerActionType;
      TextView spinnerActionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActionType == null) {
        break missingId;
      }

      id = R.id.spinnerDevice;
      TextView spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.spinnerNewDevice;
      TextView spinnerNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewDevice == null) {
        break missingId;
      }

      id = R.id.spinnerNewSIMNo;
      TextView spinnerNewSIMNo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewSIMNo == null) {
        break missingId;
      }

      id = R.id.spinnerSIMNo;
      TextView spinnerSIMNo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSIMNo == null) {
        break missingId;
      }

      // This lookup depends on the spinner library being present at runtime; if the layout
      // declares a plain Spinner at this id instead, the cast to SearchableSpinner fails.
      id = R.id.spinnerSelectVehicle;
      SearchableSpinner spinnerSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectVehicle == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleNo;
      TextView spinnerVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvErrorEnterRemark;
      TextView tvErrorEnterRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEnterRemark == null) {
        break missingId;
      }

      id = R.id.tvErrorEnterVehicleNo;
      TextView tvErrorEnterVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEnterVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvErrorNoDeviceAllocated;
      TextView tvErrorNoDeviceAllocated = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNoDeviceAllocated == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectActionType;
      TextView tvErrorSelectActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectActionType == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectDevice;
      TextView tvErrorSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectDevice == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectNewDevice;
      TextView tvErrorSelectNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectNewDevice == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectNewSim;
      TextView tvErrorSelectNewSim = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectNewSim == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectSim;
      TextView tvErrorSelectSim = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectSim == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectVehicleType;
      TextView tvErrorSelectVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_expense_description;
      TextView tvExpenseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDescription == null) {
        break missingId;
      }

      id = R.id.typeinstallationTxt;
      LinearLayout typeinstallationTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeinstallationTxt == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      EditText vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicleTypeSpinner;
      TextView vehicleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSpinner == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found, so a wrong root type
      // is reported after all ids have been checked. Several neighbouring arguments share a type,
      // so swapping two of them, such as pbUploadingImageThree and pbUploadingImageTwo, would
      // still compile but bind the wrong views; keep this list in constructor order.
      return new FragmentAddNewJobBinding((RelativeLayout) rootView, btnCancle, btnSubmit,
          btnUploadAddNewJob, cvUploadImg1, cvUploadImg2, cvUploadImg3, deviceImg, deviceTxt,
          etRemark, imgDirection, imgNewJob1, imgNewJob2, imgNewJob3, imgNewJobClose1,
          imgNewJobClose2, imgNewJobClose3, imgNewSim, imgSim, imgVehiNo, jobIdTxt, jobTitle,
          llButtons, llDevice, llNewDevice, llNewJobDetails, llNewSIMNo, llOldDevice, llRemark,
          llSIMNo, llSelectVehicle, llVehicleNumber, newSimTxt, pbUploadingImageOne,
          pbUploadingImageThree, pbUploadingImageTwo, rlJobDetails, simTxt, spinnerActionType,
          spinnerDevice, spinnerNewDevice, spinnerNewSIMNo, spinnerSIMNo, spinnerSelectVehicle,
          spinnerVehicleNo, tvAccountName, tvCode, tvErrorEnterRemark, tvErrorEnterVehicleNo,
          tvErrorNoDeviceAllocated, tvErrorSelectActionType, tvErrorSelectDevice,
          tvErrorSelectNewDevice, tvErrorSelectNewSim, tvErrorSelectSim, tvErrorSelectVehicleType,
          tvExpenseDescription, typeinstallationTxt, vehicleNo, vehicleTypeSpinner);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // "com.talsaria.support:id/btn_submit", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and every break follows an assignment of an R.id value to id,
    // so the name lookup above always receives an id taken from this layout's resource ids.
    // NullPointerException is thrown to match the non-null contract that the missing view would
    // have broken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
