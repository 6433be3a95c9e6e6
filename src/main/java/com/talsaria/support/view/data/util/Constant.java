package com.talsaria.support.view.data.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Base64;

import androidx.lifecycle.Observer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State shared across screens, kept in static fields, and small helpers. Kotlin reads and assigns
 * the fields as properties (Constant.token = ...) and calls the methods by their own names
 * (Constant.setToken(...)), so both forms reach the same field.
 */
public class Constant {

    public static final String BASE_URL =
            "https://services.fieldapp.example/ProxyServices/FieldSupport/V1.2/";
    public static final int RUNTIME_PERMISSION_CODE = 100;
    public static final int ALARM_REQ_CODE = 101;

    /**
     * Null until the first token request succeeds; RetrofitService sends it as the bearer token.
     */
    public static String token;
    public static String full_name;
    public static String user_email;
    public static long user_location_id;
    public static long jobId;

    /**
     * Null until the first location fix arrives through getLocationUpdates; callers read them
     * with !!.
     */
    public static Double latitude;
    public static Double longitude;

    public static boolean is_job_completed_clicked;
    public static boolean is_add_expense_clicked;
    public static boolean is_month_selected;
    public static boolean is_expense_job_id_selected;

    /**
     * One observer instance, so a second getLocationUpdates call does not add another.
     */
    private static final Observer<Location> locationObserver = location -> {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    };

    public static void setToken(String token) {
        Constant.token = token;
    }

    public static void set_month_selected(boolean selected) {
        is_month_selected = selected;
    }

    public static boolean is_expense_job_id_selected() {
        return is_expense_job_id_selected;
    }

    public static void set_expense_job_id_selected(boolean selected) {
        is_expense_job_id_selected = selected;
    }

    /**
     * True when the active network goes over Wi-Fi, mobile data or Ethernet.
     */
    public static boolean checkForInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * True when either the GPS or the network provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Keeps latitude and longitude current from LocationDetails for as long as the app runs. The
     * observer is not tied to the activity, so updates go on after it finishes. Must run on the
     * main thread.
     */
    public static void getLocationUpdates(Activity activity) {
        LocationDetails.Companion.getInstance(activity).observeForever(locationObserver);
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss", e.g. "2024-01-05 14:30:00".
     */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * The image's bytes as Base64 text on one line.
     */
    public static String getRealImage(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A size in bytes as readable text, e.g. 1536 gives "1.5 KB".
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
