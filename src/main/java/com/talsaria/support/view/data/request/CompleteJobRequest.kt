/*
 * Carries a job completion with its status, time, coordinates and user, and makes it Parcelable
 * with the same scheme as CheckInRequest. That scheme writes a 0/1 presence int before each
 * nullable number, sends DateTime through writeString, and keeps fields in declaration order.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class CompleteJobRequest(
    val JobId: Long? = null,
    val DateTime: String? = null,
    val JobStatusId: Long? = null,
    val Latitude: Double? = null,
    val Longitude: Double? = null,
    val UserId: Long? = null
) : Parcelable {

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (JobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(JobId)
        }
        // writeString records null by itself, so DateTime needs no separate presence marker, and
        // readString returns the null back.
        parcel.writeString(DateTime)
        if (JobStatusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(JobStatusId)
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
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }
    }

    /**
     * The arguments are read in exactly the order they were written. Reordering either side shifts
     * every later value; for example, JobStatusId's marker would be read from DateTime's bytes.
     */
    class Creator : Parcelable.Creator<CompleteJobRequest> {
        override fun createFromParcel(parcel: Parcel): CompleteJobRequest {
            return CompleteJobRequest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls, sized for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CompleteJobRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteJobRequest> = Creator()
    }

}
