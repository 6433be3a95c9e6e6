/*
 * Binds the views of the fragment_devices layout to typed final fields, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout with one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required id under the root in a fixed order. It stops at the first id that is absent and
 * throws with that id's resource name; otherwise it hands every found view to the private
 * constructor. The resulting object only holds references and keeps no other state.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

/**
 * Instances are immutable: every field is final and set once in the constructor. The only way to
 * get one is through bind, which never passes null, so every view field can be used without a null
 * check.
 */
public final class FragmentDevicesBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, after the cast to RelativeLayout. It stays
     * private and is exposed only as the return value of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.btn_device_details_submit, the first id bind checks, so when several views
     * are absent and this is one of them, this is the one named in the exception.
     */
    @NonNull
    public final AppCompatButton btnDeviceDetailsSubmit;

    /**
     * Bound from R.id.cb_gateway. findChildViewById returns whatever type the assignment asks for,
     * so a view of another class under this id fails with a ClassCastException in bind rather than
     * with the missing-view exception.
     */
    @NonNull
    public final Switch cbGateway;

    /**
     * The detailsN text views cover 2, 3, 4, 6, 8 and 9. Numbers 1, 5 and 7 belong to the
     * LinearLayout fields llDetails1, llDetails5 and llDetails7 instead.
     */
    @NonNull
    public final TextView details2;

    @NonNull
    public final TextView details3;

    @NonNull
    public final TextView details4;

    @NonNull
    public final TextView details6;

    @NonNull
    public final TextView details8;

    @NonNull
    public final TextView details9;

    @NonNull
    public final TextView gpsDateTime;

    @NonNull
    public final TextView gpsStatus;

    @NonNull
    public final TextView ignitionStatus;

    @NonNull
    public final ImageView imageMobile;

    @NonNull
    public final ImageView imgCloseDetails;

    @NonNull
    public final LinearLayout llDetails1;

    @NonNull
    public final LinearLayout llDetails5;

    @NonNull
    public final LinearLayout llDetails7;

    @NonNull
    public final LinearLayout llVehicleDetails;

    /**
     * rl1 to rl9 are bound in ascending order from R.id.rl_1 to R.id.rl_9. If several of them are
     * absent and nothing checked before them is, the exception names the lowest-numbered one.
     */
    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rl4;

    @NonNull
    public final RelativeLayout rl5;

    @NonNull
    public final RelativeLayout rl6;

    @NonNull
    public final RelativeLayout rl7;

    @NonNull
    public final RelativeLayout rl8;

    @NonNull
    public final RelativeLayout rl9;

    @NonNull
    public final RelativeLayout rlAccountNameSpinner;

    @NonNull
    public final RelativeLayout rlVehicleTv;

    /**
     * Declared as a TextView, as is spinnerDeviceName, so only TextView methods are reachable
     * through these two fields whatever their names suggest.
     */
    @NonNull
    public final TextView spinnerAccountName;

    @NonNull
    public final TextView spinnerDeviceName;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvDeviceImei;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * tvErrorDeviceImei and tvErrorSimNo are required like every other field: bind throws if
     * either is absent, so a layout variant without them cannot be bound here.
     */
    @NonNull
    public final TextView tvErrorDeviceImei;

    @NonNull
    public final TextView tvErrorSimNo;

    @NonNull
    public final TextView tvGatewayValues;

    @NonNull
    public final TextView txtMobileNumber;

    @NonNull
    public final TextView txtOdometer;

    @NonNull
    public final TextView txtVehicelDetails;

    /**
     * vehicle_status is the last id bind checks, so reaching its lookup means every earlier view
     * was found.
     */
    @NonNull
    public final TextView vehicleStatus;

    /**
     * Private, and reached only from bind after all forty lookups succeed. Many parameters share a
     * type, so the argument order in bind is the only thing that matches each field to its id; a
     * swap would still compile.
     */
    private FragmentDevicesBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnDeviceDetailsSubmit,
            @NonNull Switch cbGateway, @NonNull TextView details2, @NonNull TextView details3,
            @NonNull TextView details4, @NonNull TextView details6, @NonNull TextView details8,
            @NonNull TextView details9, @NonNull TextView gpsDateTime, @NonNull TextView gpsStatus,
            @NonNull TextView ignitionStatus, @NonNull ImageView imageMobile, @NonNull ImageView imgCloseDetails,
            @NonNull LinearLayout llDetails1, @NonNull LinearLayout llDetails5, @NonNull LinearLayout llDetails7,
            @NonNull LinearLayout llVehicleDetails, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
            @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
            @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8,
            @NonNull RelativeLayout rl9, @NonNull RelativeLayout rlAccountNameSpinner,
            @NonNull RelativeLayout rlVehicleTv, @NonNull TextView spinnerAccountName,
            @NonNull TextView spinnerDeviceName, @NonNull TextView tvAccountName, @NonNull TextView tvDeviceImei,
            @NonNull TextView tvDeviceName, @NonNull TextView tvErrorDeviceImei, @NonNull TextView tvErrorSimNo,
            @NonNull TextView tvGatewayValues, @NonNull TextView txtMobileNumber, @NonNull TextView txtOdometer,
            @NonNull TextView txtVehicelDetails, @NonNull TextView vehicleStatus) {
        // Plain assignments with no checks; the non-null guarantee of the fields comes entirely
        // from bind.
        this.rootView = rootView;
        this.btnDeviceDetailsSubmit = btnDeviceDetailsSubmit;
        this.cbGateway = cbGateway;
        this.details2 = details2;
        this.details3 = details3;
        this.details4 = details4;
        this.details6 = details6;
        this.details8 = details8;
        this.details9 = details9;
        this.gpsDateTime = gpsDateTime;
        this.gpsStatus = gpsStatus;
        this.ignitionStatus = ignitionStatus;
        this.imageMobile = imageMobile;
        this.imgCloseDetails = imgCloseDetails;
        this.llDetails1 = llDetails1;
        this.llDetails5 = llDetails5;
        this.llDetails7 = llDetails7;
        this.llVehicleDetails = llVehicleDetails;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl7 = rl7;
        this.rl8 = rl8;
        this.rl9 = rl9;
        this.rlAccountNameSpinner = rlAccountNameSpinner;
        this.rlVehicleTv = rlVehicleTv;
        this.spinnerAccountName = spinnerAccountName;
        this.spinnerDeviceName = spinnerDeviceName;
        this.tvAccountName = tvAccountName;
        this.tvDeviceImei = tvDeviceImei;
        this.tvDeviceName = tvDeviceName;
        this.tvErrorDeviceImei = tvErrorDeviceImei;
        this.tvErrorSimNo = tvErrorSimNo;
        this.tvGatewayValues = tvGatewayValues;
        this.txtMobileNumber = txtMobileNumber;
        this.txtOdometer = txtOdometer;
        this.txtVehicelDetails = txtVehicelDetails;
        this.vehicleStatus = vehicleStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root that bind received, typed as RelativeLayout so callers can use its
        // layout methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater has nothing to build layout params from and the
        // layout_ attributes on the root element are not applied. Use the three-argument form when
        // a parent is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_devices against an optional parent and binds it. parent must be non-null
     * whenever attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the new layout root rather than
        // parent, which bind needs. parent is still passed so the root gets layout params from it.
        View root = inflater.inflate(R.layout.fragment_devices, parent, false);
        if (attachToParent) {
            // Attaching here gives the same tree as inflating with attachToRoot true, but it
            // happens before bind, so a missing view throws only after the root is already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the forty required views under rootView in a fixed order and returns a binding that
     * holds all of them, or throws on the first absent one.
     */
    @NonNull
    public static FragmentDevicesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first; a missing view breaks out to report that id.
        int id;
        missingId: {
            // Checks run from btn_device_details_submit down to vehicle_status, and only the first
            // absent id is reported, so supplying one missing view may expose another on the next
            // bind.
            id = R.id.btn_device_details_submit;
            AppCompatButton btnDeviceDetailsSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceDetailsSubmit == null) {
                break missingId;
            }

            id = R.id.cb_gateway;
            Switch cbGateway = ViewBindings.findChildViewById(rootView, id);
            if (cbGateway == null) {
                break missingId;
            }

            id = R.id.details2;
            TextView details2 = ViewBindings.findChildViewById(rootView, id);
            if (details2 == null) {
                break missingId;
            }

            id = R.id.details3;
            TextView details3 = ViewBindings.findChildViewById(rootView, id);
            if (details3 == null) {
                break missingId;
            }

            id = R.id.details4;
            TextView details4 = ViewBindings.findChildViewById(rootView, id);
            if (details4 == null) {
                break missingId;
            }

            id = R.id.details6;
            TextView details6 = ViewBindings.findChildViewById(rootView, id);
            if (details6 == null) {
                break missingId;
            }

            id = R.id.details8;
            TextView details8 = ViewBindings.findChildViewById(rootView, id);
            if (details8 == null) {
                break missingId;
            }

            id = R.id.details9;
            TextView details9 = ViewBindings.findChildViewById(rootView, id);
            if (details9 == null) {
                break missingId;
            }

            id = R.id.gpsDateTime;
            TextView gpsDateTime = ViewBindings.findChildViewById(rootView, id);
            if (gpsDateTime == null) {
                break missingId;
            }

            id = R.id.gps_status;
            TextView gpsStatus = ViewBindings.findChildViewById(rootView, id);
            if (gpsStatus == null) {
                break missingId;
            }

            id = R.id.ignition_status;
            TextView ignitionStatus = ViewBindings.findChildViewById(rootView, id);
            if (ignitionStatus == null) {
                break missingId;
            }

            id = R.id.image_mobile;
            ImageView imageMobile = ViewBindings.findChildViewById(rootView, id);
            if (imageMobile == null) {
                break missingId;
            }

            id = R.id.img_close_details;
            ImageView imgCloseDetails = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseDetails == null) {
                break missingId;
            }

            id = R.id.ll_details1;
            LinearLayout llDetails1 = ViewBindings.findChildViewById(rootView, id);
            if (llDetails1 == null) {
                break missingId;
            }

            id = R.id.ll_details5;
            LinearLayout llDetails5 = ViewBindings.findChildViewById(rootView, id);
            if (llDetails5 == null) {
                break missingId;
            }

            id = R.id.ll_details7;
            LinearLayout llDetails7 = ViewBindings.findChildViewById(rootView, id);
            if (llDetails7 == null) {
                break missingId;
            }

            id = R.id.ll_vehicle_details;
            LinearLayout llVehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (llVehicleDetails == null) {
                break missingId;
            }

            id = R.id.rl_1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl_3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl_4;
            RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
            if (rl4 == null) {
                break missingId;
            }

            id = R.id.rl_5;
            RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
            if (rl5 == null) {
                break missingId;
            }

            id = R.id.rl_6;
            RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
            if (rl6 == null) {
                break missingId;
            }

            id = R.id.rl_7;
            RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
            if (rl7 == null) {
                break missingId;
            }

            id = R.id.rl_8;
            RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
            if (rl8 == null) {
                break missingId;
            }

            id = R.id.rl_9;
            RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
            if (rl9 == null) {
                break missingId;
            }

            id = R.id.rl_account_name_spinner;
            RelativeLayout rlAccountNameSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountNameSpinner == null) {
                break missingId;
            }

            id = R.id.rl_vehicle_tv;
            RelativeLayout rlVehicleTv = ViewBindings.findChildViewById(rootView, id);
            if (rlVehicleTv == null) {
                break missingId;
            }

            id = R.id.spinnerAccountName;
            TextView spinnerAccountName = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAccountName == null) {
                break missingId;
            }

            id = R.id.spinnerDeviceName;
            TextView spinnerDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_device_imei;
            TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceImei == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvErrorDeviceImei;
            TextView tvErrorDeviceImei = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDeviceImei == null) {
                break missingId;
            }

            id = R.id.tvErrorSimNo;
            TextView tvErrorSimNo = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorSimNo == null) {
                break missingId;
            }

            id = R.id.tv_gateway_values;
            TextView tvGatewayValues = ViewBindings.findChildViewById(rootView, id);
            if (tvGatewayValues == null) {
                break missingId;
            }

            id = R.id.txtMobileNumber;
            TextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNumber == null) {
                break missingId;
            }

            id = R.id.txtOdometer;
            TextView txtOdometer = ViewBindings.findChildViewById(rootView, id);
            if (txtOdometer == null) {
                break missingId;
            }

            id = R.id.txtVehicelDetails;
            TextView txtVehicelDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicelDetails == null) {
                break missingId;
            }

            id = R.id.vehicle_status;
            TextView vehicleStatus = ViewBindings.findChildViewById(rootView, id);
            if (vehicleStatus == null) {
                break missingId;
            }
            // Reached only when all forty views were found. rootView is cast here, so a root of
            // any other class passes every lookup and then fails with a ClassCastException instead
            // of the missing-view exception.
            return new FragmentDevicesBinding((RelativeLayout) rootView, btnDeviceDetailsSubmit, cbGateway, details2,
                    details3, details4, details6, details8, details9, gpsDateTime, gpsStatus, ignitionStatus,
                    imageMobile, imgCloseDetails, llDetails1, llDetails5, llDetails7, llVehicleDetails, rl1, rl2, rl3,
                    rl4, rl5, rl6, rl7, rl8, rl9, rlAccountNameSpinner, rlVehicleTv, spinnerAccountName,
                    spinnerDeviceName, tvAccountName, tvDeviceImei, tvDeviceName, tvErrorDeviceImei, tvErrorSimNo,
                    tvGatewayValues, txtMobileNumber, txtOdometer, txtVehicelDetails, vehicleStatus);
        }
        // The resource lookup happens only on this failure path, so a successful bind never
        // touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name. For example, if cb_gateway is absent but
        // btn_device_details_submit is present, it ends with a name of the form
        // package:id/cb_gateway.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
