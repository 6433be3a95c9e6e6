/*
 * Binds the fragment_job layout: inflate builds the view tree, and bind finds thirty-two required
 * children by id under a LinearLayout root and stores each in a final public field. The children
 * are a submit button, two TextViews and an EditText, a RadioGroup and two RadioButtons, fourteen
 * LinearLayouts and eleven Spinners. Each field is typed exactly as bind casts it. Because the
 * constructor is private and only bind calls it, after null checks, every instance has every field
 * set. The binding only holds references: listeners, adapters and visibility of these views are
 * left to the code that holds it.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class FragmentJobBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that bind was given or that
   * inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Declared as TextView, so the layout may put any TextView subclass here, EditText included;
   * code using this field sees only TextView methods unless it casts.
   */
  @NonNull
  public final TextView etOldDevice;

  @NonNull
  public final TextView etOldSim;

  /**
   * Unlike etOldDevice and etOldSim, this field is typed EditText, so a plain TextView at this id
   * would fail the cast in bind.
   */
  @NonNull
  public final EditText etVehicleNumber;

  /**
   * The fourteen LinearLayout fields are looked up and stored like the other views; nothing in
   * this class reads or changes their visibility.
   */
  @NonNull
  public final LinearLayout llAccountNameSpinner;

  @NonNull
  public final LinearLayout llAccountNameSpinnerReplaceDevice;

  @NonNull
  public final LinearLayout llDeviceNewInstallation;

  @NonNull
  public final LinearLayout llDeviceReplaceDevice;

  @NonNull
  public final LinearLayout llNewInstallation;

  @NonNull
  public final LinearLayout llOwnerTypeNewInstallation;

  @NonNull
  public final LinearLayout llOwnerTypeReplaceDevice;

  @NonNull
  public final LinearLayout llReplaceDevice;

  @NonNull
  public final LinearLayout llSimIdNewInstallation;

  @NonNull
  public final LinearLayout llSimIdReplaceDevice;

  @NonNull
  public final LinearLayout llVehicleNumberNewInstallation;

  @NonNull
  public final LinearLayout llVehicleNumberSpinnerReplaceDevice;

  @NonNull
  public final LinearLayout llVehicleTypeIdNewInstallation;

  @NonNull
  public final LinearLayout llVehicleTypeIdReplaceDevice;

  /**
   * No adapter, selection or listener is set on any of the eleven Spinners by this class; that
   * setup belongs to the code holding the binding.
   */
  @NonNull
  public final Spinner nIDeviceSpinner;

  @NonNull
  public final Spinner nIOwnerTypeSpinner;

  @NonNull
  public final Spinner nISimIdSpinner;

  @NonNull
  public final Spinner nISpinnerVehicleTypeId;

  /**
   * Bound as a separate field from radioGroup; bind checks only that this id exists under the
   * root, not that the button sits inside the group.
   */
  @NonNull
  public final RadioButton newJobRadioBtn;

  @NonNull
  public final Spinner rDNewDeviceSpinner;

  @NonNull
  public final Spinner rDNewSimSpinner;

  @NonNull
  public final Spinner rDOwnerTypeSpinner;

  @NonNull
  public final Spinner rDVehicleTypeIdSpinner;

  @NonNull
  public final Spinner rDspinnerVehicleNumber;

  /**
   * Typed RadioGroup, so its checked-state methods are available directly; bind does not change
   * which button is checked.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner rdSpinnerAccountName;

  @NonNull
  public final RadioButton replaceJobRadioBtn;

  @NonNull
  public final Spinner spinnerAccountName;

  /**
   * Takes thirty-three parameters in the same order as the call at the end of bind. Adding a view
   * means changing the field, this signature, the assignments and that call together.
   */
  private FragmentJobBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull TextView etOldDevice, @NonNull TextView etOldSim, @NonNull EditText etVehicleNumber,
      @NonNull LinearLayout llAccountNameSpinner,
      @NonNull LinearLayout llAccountNameSpinnerReplaceDevice,
      @NonNull LinearLayout llDeviceNewInstallation, @NonNull LinearLayout llDeviceReplaceDevice,
      @NonNull LinearLayout llNewInstallation, @NonNull LinearLayout llOwnerTypeNewInstallation,
      @NonNull LinearLayout llOwnerTypeReplaceDevice, @NonNull LinearLayout llReplaceDevice,
      @NonNull LinearLayout llSimIdNewInstallation, @NonNull LinearLayout llSimIdReplaceDevice,
      @NonNull LinearLayout llVehicleNumberNewInstallation,
      @NonNull LinearLayout llVehicleNumberSpinnerReplaceDevice,
      @NonNull LinearLayout llVehicleTypeIdNewInstallation,
      @NonNull LinearLayout llVehicleTypeIdReplaceDevice, @NonNull Spinner nIDeviceSpinner,
      @NonNull Spinner nIOwnerTypeSpinner, @NonNull Spinner nISimIdSpinner,
      @NonNull Spinner nISpinnerVehicleTypeId, @NonNull RadioButton newJobRadioBtn,
      @NonNull Spinner rDNewDeviceSpinner, @NonNull Spinner rDNewSimSpinner,
      @NonNull Spinner rDOwnerTypeSpinner, @NonNull Spinner rDVehicleTypeIdSpinner,
      @NonNull Spinner rDspinnerVehicleNumber, @NonNull RadioGroup radioGroup,
      @NonNull Spinner rdSpinnerAccountName, @NonNull RadioButton replaceJobRadioBtn,
      @NonNull Spinner spinnerAccountName) {
    // Plain field assignment only; no view is touched, so construction has no side effects on the
    // tree.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOldDevice = etOldDevice;
    this.etOldSim = etOldSim;
    this.etVehicleNumber = etVehicleNumber;
    this.llAccountNameSpinner = llAccountNameSpinner;
    this.llAccountNameSpinnerReplaceDevice = llAccountNameSpinnerReplaceDevice;
    this.llDeviceNewInstallation = llDeviceNewInstallation;
    this.llDeviceReplaceDevice = llDeviceReplaceDevice;
    this.llNewInstallation = llNewInstallation;
    this.llOwnerTypeNewInstallation = llOwnerTypeNewInstallation;
    this.llOwnerTypeReplaceDevice = llOwnerTypeReplaceDevice;
    this.llReplaceDevice = llReplaceDevice;
    this.llSimIdNewInstallation = llSimIdNewInstallation;
    this.llSimIdReplaceDevice = llSimIdReplaceDevice;
    this.llVehicleNumberNewInstallation = llVehicleNumberNewInstallation;
    this.llVehicleNumberSpinnerReplaceDevice = llVehicleNumberSpinnerReplaceDevice;
    this.llVehicleTypeIdNewInstallation = llVehicleTypeIdNewInstallation;
    this.llVehicleTypeIdReplaceDevice = llVehicleTypeIdReplaceDevice;
    this.nIDeviceSpinner = nIDeviceSpinner;
    this.nIOwnerTypeSpinner = nIOwnerTypeSpinner;
    this.nISimIdSpinner = nISimIdSpinner;
    this.nISpinnerVehicleTypeId = nISpinnerVehicleTypeId;
    this.newJobRadioBtn = newJobRadioBtn;
    this.rDNewDeviceSpinner = rDNewDeviceSpinner;
    this.rDNewSimSpinner = rDNewSimSpinner;
    this.rDOwnerTypeSpinner = rDOwnerTypeSpinner;
    this.rDVehicleTypeIdSpinner = rDVehicleTypeIdSpinner;
    this.rDspinnerVehicleNumber = rDspinnerVehicleNumber;
    this.radioGroup = radioGroup;
    this.rdSpinnerAccountName = rdSpinnerAccountName;
    this.replaceJobRadioBtn = replaceJobRadioBtn;
    this.spinnerAccountName = spinnerAccountName;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, which is the root passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's XML layout params are dropped, which suits callers
    // that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so inflate returns the layout root and not the parent; a given
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to the parent; a null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its id.
    int id;
    // A labeled block rather than early returns: every failed lookup jumps to one exit below, and
    // id always holds the id of the lookup attempted last.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent, the message names
      // btn_submit first, then etOldDevice, and so on down the list.
      id = R.id.btn_submit;
      // AppCompatButton is a Button subclass; a plain Button at this id would be found but would
      // fail the implicit cast on this assignment.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOldDevice;
      TextView etOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (etOldDevice == null) {
        break missingId;
      }

      id = R.id.etOldSim;
      TextView etOldSim = ViewBindings.findChildViewById(rootView, id);
      if (etOldSim == null) {
        break missingId;
      }

      id = R.id.etVehicleNumber;
      EditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.llAccountNameSpinner;
      LinearLayout llAccountNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNameSpinner == null) {
        break missingId;
      }

      id = R.id.llAccountNameSpinnerReplaceDevice;
      LinearLayout llAccountNameSpinnerReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNameSpinnerReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llDeviceNewInstallation;
      LinearLayout llDeviceNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNewInstallation == null) {
        break missingId;
      }

      id = R.id.llDeviceReplaceDevice;
      LinearLayout llDeviceReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llNewInstallation;
      LinearLayout llNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llNewInstallation == null) {
        break missingId;
      }

      id = R.id.llOwnerTypeNewInstallation;
      LinearLayout llOwnerTypeNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerTypeNewInstallation == null) {
        break missingId;
      }

      id = R.id.llOwnerTypeReplaceDevice;
      LinearLayout llOwnerTypeReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerTypeReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llReplaceDevice;
      LinearLayout llReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llSimIdNewInstallation;
      LinearLayout llSimIdNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llSimIdNewInstallation == null) {
        break missingId;
      }

      id = R.id.llSimIdReplaceDevice;
      LinearLayout llSimIdReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llSimIdReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llVehicleNumberNewInstallation;
      LinearLayout llVehicleNumberNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleNumberNewInstallation == null) {
        break missingId;
      }

      id = R.id.llVehicleNumberSpinnerReplaceDevice;
      LinearLayout llVehicleNumberSpinnerReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleNumberSpinnerReplaceDevice == null) {
        break missingId;
      }

      id = R.id.llVehicleTypeIdNewInstallation;
      LinearLayout llVehicleTypeIdNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleTypeIdNewInstallation == null) {
        break missingId;
      }

      id = R.id.llVehicleTypeIdReplaceDevice;
      LinearLayout llVehicleTypeIdReplaceDevice = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleTypeIdReplaceDevice == null) {
        break missingId;
      }

      id = R.id.nIDeviceSpinner;
      Spinner nIDeviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nIDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.nIOwnerTypeSpinner;
      Spinner nIOwnerTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nIOwnerTypeSpinner == null) {
        break missingId;
      }

      id = R.id.nISimIdSpinner;
      Spinner nISimIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nISimIdSpinner == null) {
        break missingId;
      }

      id = R.id.nISpinnerVehicleTypeId;
      Spinner nISpinnerVehicleTypeId = ViewBindings.findChildViewById(rootView, id);
      if (nISpinnerVehicleTypeId == null) {
        break missingId;
      }

      id = R.id.new_job_radio_btn;
      RadioButton newJobRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (newJobRadioBtn == null) {
        break missingId;
      }

      id = R.id.rDNewDeviceSpinner;
      Spinner rDNewDeviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rDNewDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.rDNewSimSpinner;
      Spinner rDNewSimSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rDNewSimSpinner == null) {
        break missingId;
      }

      id = R.id.rDOwnerTypeSpinner;
      Spinner rDOwnerTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rDOwnerTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rDVehicleTypeIdSpinner;
      Spinner rDVehicleTypeIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rDVehicleTypeIdSpinner == null) {
        break missingId;
      }

      id = R.id.rDspinnerVehicleNumber;
      Spinner rDspinnerVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (rDspinnerVehicleNumber == null) {
        break missingId;
      }

      // radio_group, new_job_radio_btn and replace_job_radio_btn use underscored ids while most
      // others here are camelCase; each R.id constant must match the layout's spelling exactly, or
      // its lookup returns null.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdSpinnerAccountName;
      Spinner rdSpinnerAccountName = ViewBindings.findChildViewById(rootView, id);
      if (rdSpinnerAccountName == null) {
        break missingId;
      }

      id = R.id.replace_job_radio_btn;
      RadioButton replaceJobRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (replaceJobRadioBtn == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-two children exist and have the
      // declared types.
      id = R.id.spinnerAccountName;
      Spinner spinnerAccountName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccountName == null) {
        break missingId;
      }

      // The cast applies to the view given to bind, so a root of any other class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentJobBinding((LinearLayout) rootView, btnSubmit, etOldDevice, etOldSim,
          etVehicleNumber, llAccountNameSpinner, llAccountNameSpinnerReplaceDevice,
          llDeviceNewInstallation, llDeviceReplaceDevice, llNewInstallation,
          llOwnerTypeNewInstallation, llOwnerTypeReplaceDevice, llReplaceDevice,
          llSimIdNewInstallation, llSimIdReplaceDevice, llVehicleNumberNewInstallation,
          llVehicleNumberSpinnerReplaceDevice, llVehicleTypeIdNewInstallation,
          llVehicleTypeIdReplaceDevice, nIDeviceSpinner, nIOwnerTypeSpinner, nISimIdSpinner,
          nISpinnerVehicleTypeId, newJobRadioBtn, rDNewDeviceSpinner, rDNewSimSpinner,
          rDOwnerTypeSpinner, rDVehicleTypeIdSpinner, rDspinnerVehicleNumber, radioGroup,
          rdSpinnerAccountName, replaceJobRadioBtn, spinnerAccountName);
    }
    // Turns the stored id into a resource name of the form package:id/entry, for example one
    // ending in id/etOldSim, so a layout mismatch fails at bind time with a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
