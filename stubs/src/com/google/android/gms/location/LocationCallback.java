/*
 * Stand-in for Google Play services location (the phone's fused location provider), which cannot
 * be had here: receives the fixes that FusedLocationProviderClient delivers.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
