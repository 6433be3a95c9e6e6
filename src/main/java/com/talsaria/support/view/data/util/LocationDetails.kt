/*
 * Publishes the device location as LiveData backed by the fused location provider. Construction
 * builds the request and callback, then seeds the value with the last known location when both
 * fine and coarse location permissions are granted. Live updates run only while the LiveData has
 * active observers: onActive registers the callback with the request built in
 * createLocationRequest, delivering on the main looper, and onInactive removes that same callback.
 * The companion keeps one instance per process, built from the context of the first call.
 */
package com.talsaria.support.view.data.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationDetails(mContext: Context) : LiveData<Location>() {

    var mcontext: Context = mContext
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var mLocationRequest: LocationRequest
    var mLocationCallback: LocationCallback? = null

    init {

        // Created once in init so that registration and removal pass the same callback object,
        // which the provider needs in order to match them.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch can hold several fixes; each non-null one is assigned in order, so
                // observers end up on the newest.
                for (location in locationResult.locations) {
                    location?.also {
                        value = it
                    }
                }
            }

        }
        // Runs before any activation, so the lateinit request is already set when onActive first
        // reads it.
        createLocationRequest()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)

        // If either permission is missing, no seed value is set and observers see nothing until
        // updates arrive.
        if (ActivityCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {


            // The last known location can be null when the provider has no recent fix, hence the
            // null check.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.also {
                    value = it
                }

            }

            mFusedLocationClient.lastLocation.addOnFailureListener { it ->
                if (it is ResolvableApiException) {
                    try {
                        // Only resolvable failures prompt the user, and only from an activity;
                        // 1001 is the request code handed back to the activity's result callback.
                        (mcontext as? Activity)?.let { activity ->
                            it.startResolutionForResult(activity, 1001)
                        }
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }

            }

        }


    }

    override fun onActive() {
        super.onActive()

        // Permission is checked again on every activation, so updates start once it is granted
        // even if it was denied at construction.
        if (ActivityCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mLocationCallback!!.also {
                mFusedLocationClient.requestLocationUpdates(
                    mLocationRequest,
                    it,
                    Looper.getMainLooper()
                )
            }
        }

    }

    override fun onInactive() {
        super.onInactive()
        if (mLocationCallback != null) {
            mLocationCallback!!.also {
                mFusedLocationClient.removeLocationUpdates(
                    it
                )
            }
        }
    }

    private fun createLocationRequest() {
        // With interval 10000 and fastestInterval 5000 (milliseconds), fixes normally arrive every
        // 10 s and never faster than every 5 s, and only after a move of at least 10 metres.
        mLocationRequest = LocationRequest.create()!!.apply {
            interval = 10000
            fastestInterval = 5000
            smallestDisplacement = 10.0F
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }


    private fun stoplocationUpdates() {
        mLocationCallback!!.also {
            mFusedLocationClient.removeLocationUpdates(
                it
            )
        }
    }

    companion object {

        private var instance:LocationDetails? = null
        fun getInstance(appContext: Context):LocationDetails?
        {
            // Only the first call's context is used; arguments to later calls are ignored.
            if(instance == null)
            {
                instance = LocationDetails(appContext)
            }

            return  instance
        }

    }
}
