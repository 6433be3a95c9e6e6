/*
 * Binds the vehicle_device_list layout, a ConstraintLayout root with three TextViews: txtDeviceNo,
 * txtSimNo and txtVehicleNo. inflate creates the layout and delegates to bind. bind finds the
 * three views in that order and either returns a binding or throws an exception naming the first
 * missing id.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class VehicleDeviceListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the three text fields are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDeviceNo;

  @NonNull
  public final TextView txtSimNo;

  @NonNull
  public final TextView txtVehicleNo;

  private VehicleDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDeviceNo, @NonNull TextView txtSimNo, @NonNull TextView txtVehicleNo) {
    this.rootView = rootView;
    this.txtDeviceNo = txtDeviceNo;
    this.txtSimNo = txtSimNo;
    this.txtVehicleNo = txtVehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately keeps the return value as
    // the inflated root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vehicle_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With three lookups, a missing txt_sim_no stops the search before txt_vehicle_no, and the
    // exception names txt_sim_no.
    missingId: {
      id = R.id.txt_device_no;
      TextView txtDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceNo == null) {
        break missingId;
      }

      id = R.id.txt_sim_no;
      TextView txtSimNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSimNo == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_no;
      TextView txtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new VehicleDeviceListBinding((ConstraintLayout) rootView, txtDeviceNo, txtSimNo,
          txtVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
