/*
 * Ties the inventory_installation_single_card layout to a typed holder with a LinearLayout root.
 * The holder has three TextView children and one nested LinearLayout. The inflate methods build
 * the tree and delegate to bind. bind checks the four IDs in order and either returns a complete
 * holder or throws a NullPointerException naming the first absent ID.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class InventoryInstallationSingleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installDeviceAccount;

  @NonNull
  public final TextView installDeviceSim;

  @NonNull
  public final TextView installDeviceTrackerName;

  @NonNull
  public final LinearLayout llInstalltionDevice;

  private InventoryInstallationSingleCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installDeviceAccount, @NonNull TextView installDeviceSim,
      @NonNull TextView installDeviceTrackerName, @NonNull LinearLayout llInstalltionDevice) {
    this.rootView = rootView;
    this.installDeviceAccount = installDeviceAccount;
    this.installDeviceSim = installDeviceSim;
    this.installDeviceTrackerName = installDeviceTrackerName;
    this.llInstalltionDevice = llInstalltionDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryInstallationSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryInstallationSingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The optional parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.inventory_installation_single_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryInstallationSingleCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup result is cast to TextView on assignment. A view of another class with this ID
      // throws ClassCastException rather than being treated as missing.
      TextView installDeviceAccount = ViewBindings.findChildViewById(rootView, R.id.installDeviceAccount);
      if (installDeviceAccount == null) {
        id = R.id.installDeviceAccount;
        break missingId;
      }

      TextView installDeviceSim = ViewBindings.findChildViewById(rootView, R.id.installDeviceSim);
      if (installDeviceSim == null) {
        id = R.id.installDeviceSim;
        break missingId;
      }

      TextView installDeviceTrackerName = ViewBindings.findChildViewById(rootView, R.id.installDeviceTrackerName);
      if (installDeviceTrackerName == null) {
        id = R.id.installDeviceTrackerName;
        break missingId;
      }

      // The field keeps the ID's spelling in camelCase, so renaming the ID in the layout also
      // changes this field's name.
      LinearLayout llInstalltionDevice = ViewBindings.findChildViewById(rootView, R.id.ll_installtion_device);
      if (llInstalltionDevice == null) {
        id = R.id.ll_installtion_device;
        break missingId;
      }

      // The constructor argument order must match its parameter order. The cast requires a
      // LinearLayout root.
      return new InventoryInstallationSingleCardBinding((LinearLayout) rootView, installDeviceAccount,
          installDeviceSim, installDeviceTrackerName, llInstalltionDevice);
    }
    // Reached only by a break, so id holds the first missing ID. getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
