/*
 * Holds a user id, a date-time string, a job id, a job status id and a latitude/longitude pair,
 * and lets Android pass them between components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or values land in the wrong fields.
 * CREATOR rebuilds instances through that constructor.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class ProcessJobRequest(
    var UserId: Long? = null,
    var DateTime: String? = null,
    var JobId: Long? = null,
    var JobStatusId: Long? = null,
    var Latitude: Double? = null,
    var Longitude: Double? = null
) : Parcelable {
    // Nullable numbers are stored as a presence flag (0 or 1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to a non-null Long
        // for writeLong.
        val userId = UserId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        // writeString accepts null, so DateTime is written directly, with no presence flag.
        parcel.writeString(DateTime)
        val jobId = JobId
        if (jobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(jobId)
        }
        val jobStatusId = JobStatusId
        if (jobStatusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(jobStatusId)
        }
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
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<ProcessJobRequest> {
        override fun createFromParcel(parcel: Parcel): ProcessJobRequest {
            return ProcessJobRequest(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<ProcessJobRequest?> {
            return arrayOfNulls(size)
        }
    }

}
