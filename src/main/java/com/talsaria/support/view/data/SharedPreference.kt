/*
 * Keeps the app's session, user, job-state and location values in one private SharedPreferences
 * file, and exposes each one as a Kotlin property. Each getter reads straight from the file, and
 * each setter writes through one shared editor and commits at once. Nothing is cached in memory,
 * so every read sees the latest committed write, and any two instances share the same file
 * whatever Context they are given. A value that was never stored reads back as a fixed default: 0
 * for Long, false for Boolean, and an empty string for most String properties.
 */
package com.talsaria.support.view.data

import android.content.Context
import android.content.SharedPreferences

class SharedPreference(context: Context) {

    /**
     * The file name passed to getSharedPreferences; changing it opens a fresh, empty store and
     * leaves earlier values unreachable.
     */
    private var preferenceName: String = "TalsaRiaSUPPORT"
    private var TOKEN = "TOKEN"
    private var LONGITUDE = "LONGITUDE"
    private var LATITUDE = "LATITUDE"

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    /**
     * Each instance creates one editor and every setter reuses it; each put is followed by commit,
     * so pending edits never pile up across properties.
     */
    private val editor = sharedPreferences.edit()

    var token: String
        get() = sharedPreferences.getString(TOKEN, "")!!
        set(token) {
            editor.putString(TOKEN, token)
            // commit writes synchronously and blocks the calling thread until the file is written;
            // its Boolean result is ignored.
            editor.commit()
        }

    var longitude: String
        get() = sharedPreferences.getString(LONGITUDE, "")!!
        set(longitude) {
            editor.putString(LONGITUDE, longitude)
            editor.commit()
        }

    var latitude: String
        get() = sharedPreferences.getString(LATITUDE, "")!!
        set(latitude) {
            editor.putString(LATITUDE, latitude)
            editor.commit()
        }

    /**
     * These JvmName annotations make Java callers see getIsLoggedIn and setIsLoggedIn instead of
     * Kotlin's default isLoggedIn and setLoggedIn for an is-prefixed property.
     */
    @get:JvmName("getIsLoggedIn")
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn: Boolean
        get() = sharedPreferences.getBoolean("isLoggedIn", false)
        set(isLoggedIn) {
            editor.putBoolean("isLoggedIn", isLoggedIn)
            editor.commit()
        }

    /**
     * A Long ID reads as 0 when it was never stored, so callers cannot tell an unset ID from a
     * stored 0.
     */
    var userId: Long
        get() = sharedPreferences.getLong("userId", 0)
        set(userId) {
            editor.putLong("userId", userId)
            editor.commit()
        }

    var loginHistoryId: Long
        get() = sharedPreferences.getLong("loginHistoryId", 0)
        set(loginHistoryId) {
            editor.putLong("loginHistoryId", loginHistoryId)
            editor.commit()
        }

    var accountId: Long
        get() = sharedPreferences.getLong("accountId", 0)
        set(accountId) {
            editor.putLong("accountId", accountId)
            editor.commit()
        }

    var locationId: Long
        get() = sharedPreferences.getLong("locationId", 0)
        set(locationId) {
            editor.putLong("locationId", locationId)
            editor.commit()
        }

    var userName: String
        get() = sharedPreferences.getString("userName", null)!!
        set(name) {
            editor.putString("userName", name)
            editor.commit()
        }

    @get:JvmName("getIsOnJob")
    @set:JvmName("setIsOnJob")
    var isOnJob: Boolean
        get() = sharedPreferences.getBoolean("isOnJob", false)
        set(job) {
            editor.putBoolean("isOnJob", job)
            editor.commit()
        }

    /**
     * Keys are case-sensitive, and this value is stored under "Email" rather than under the
     * property name.
     */
    var email: String
        get() = sharedPreferences.getString("Email", "")!!
        set(email) {
            editor.putString("Email", email)
            editor.commit()
        }

    @get:JvmName("getIsSignedIn")
    @set:JvmName("setIsSignedIn")
    var isSignedIn: Boolean
        get() = sharedPreferences.getBoolean("isSignedIn", false)
        set(isSignedIn) {
            editor.putBoolean("isSignedIn", isSignedIn)
            editor.commit()
        }

    var baseLatitude: String
        get() = sharedPreferences.getString("baseLatitude", "")!!
        set(baseLatitude) {
            editor.putString("baseLatitude", baseLatitude)
            editor.commit()
        }

    var baseLongitude: String
        get() = sharedPreferences.getString("baseLongitude", "")!!
        set(baseLongitude) {
            editor.putString("baseLongitude", baseLongitude)
            editor.commit()
        }

    var signedInAtTime: String
        get() = sharedPreferences.getString("signedInAtTime", "")!!
        set(signedInAtTime) {
            editor.putString("signedInAtTime", signedInAtTime)
            editor.commit()
        }

    var baseLocationId: Long
        get() = sharedPreferences.getLong("baseLocationId", 0)
        set(baseLocationId) {
            editor.putLong("baseLocationId", baseLocationId)
            editor.commit()
        }
    var baseLocationName: String
        get() = sharedPreferences.getString("baseLocationName", "")!!
        set(baseLocationName) {
            editor.putString("baseLocationName", baseLocationName)
            editor.commit()
        }

    /**
     * Unlike the other Boolean flags, this property has no JvmName override, so Java sees
     * getAccessFlag and setAccessFlag.
     */
    var accessFlag: Boolean
        get() = sharedPreferences.getBoolean("accessFlag", false)
        set(accessFlag) {
            editor.putBoolean("accessFlag", accessFlag)
            editor.commit()
        }


    var deviceId: String
        get() = sharedPreferences.getString("DeviceId", "")!!
        set(DeviceId) {
            editor.putString("DeviceId", DeviceId)
            editor.commit()
        }

    /**
     * The value is stored under "loginDate", not the property name, so renaming the property still
     * reads the existing value.
     */
    var loggedInDate: String
        get() = sharedPreferences.getString("loginDate", "")!!
        set(loggedInDate) {
            editor.putString("loginDate", loggedInDate)
            editor.commit()
        }

    var baseUrl: String
        get() = sharedPreferences.getString("baseUrl", "")!!
        set(baseUrl) {
            editor.putString("baseUrl", baseUrl)
            editor.commit()
        }

}
