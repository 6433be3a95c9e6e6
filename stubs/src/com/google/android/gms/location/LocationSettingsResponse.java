/*
 * Stand-in for Google Play services location (the phone's fused location provider), which cannot
 * be had here: the result of a settings check that passed.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
