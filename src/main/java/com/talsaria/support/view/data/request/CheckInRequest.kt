/*
 * Carries a check-in's user, time, base-location flag and coordinates, and lets Android pass it
 * between components as a Parcelable. Every field is nullable. writeToParcel and the Creator must
 * agree on one field order and on a 0/1 presence marker before each non-string value, so the two
 * must be edited together.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class CheckInRequest(val UserId: Long? = null,
                          val DateTime: String? = null,
                          val SignInFromBaseLocation: Boolean? = null,
                          val Latitude: Double? = null,
                          val Longitude: Double? = null) : Parcelable {

    /**
     * For example, UserId = 42 writes 1 and then 42, while a null UserId writes only 0, and the
     * reader then skips readLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }
        parcel.writeString(DateTime)
        // A present Boolean takes two ints: the presence marker, then 1 for true or 0 for false.
        if (SignInFromBaseLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (SignInFromBaseLocation) 1 else 0)
        }
        if (Latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(Latitude)
        }
        if (Longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(Longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CheckInRequest> {
        override fun createFromParcel(parcel: Parcel): CheckInRequest {
            return CheckInRequest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CheckInRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInRequest> = Creator()
    }

}
