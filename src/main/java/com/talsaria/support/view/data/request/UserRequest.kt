/*
 * Bundles login credentials with device fields (ImeiNo, UniqueNo, FireBaseToken), a timestamp and
 * coordinates into one Parcelable. A Parcel holds no field names, so writeToParcel and the private
 * constructor must keep the same order, because one mismatch shifts every later value.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class UserRequest(
    val UserName: String? = null,
    val Password: String? = null,
    val Latitude: Double? = null,
    val Longitude: Double? = null,
    val ImeiNo: String? = null,
    val DateTime: String? = null,
    val UniqueNo: String? = null,
    val FireBaseToken: String? = null
):Parcelable {
    // Nullable numbers are stored as a presence flag (0/1) followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Strings go straight to writeString, which records nulls itself; only the two Double
     * coordinates need the flag. For example, Latitude=null and Longitude=12.5 writes 0, then 1
     * and 12.5, between Password and ImeiNo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserName)
        parcel.writeString(Password)
        val latitude = Latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = Longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(ImeiNo)
        parcel.writeString(DateTime)
        parcel.writeString(UniqueNo)
        parcel.writeString(FireBaseToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest {
            return UserRequest(parcel)
        }

        override fun newArray(size: Int): Array<UserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
