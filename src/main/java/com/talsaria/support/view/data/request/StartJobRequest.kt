/*
 * Carries a user, job, status, timestamp and coordinates as a Parcelable so the request can pass
 * between Android components. writeToParcel flattens the fields in a fixed order, and the private
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a mutable var defaulting to null, so a request can be created empty and filled
 * in afterwards.
 */
data class StartJobRequest(
    var UserId: Long? = null,
    var DateTime: String? = null,
    var JobId: Long? = null,
    var JobStatusId: Long? = null,
    var Latitude: Double? = null,
    var Longitude: Double? = null
):Parcelable {
    // Nullable numbers are stored as a presence flag (0/1) followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * Write order is UserId, DateTime, JobId, JobStatusId, Latitude, Longitude; a request holding
     * only JobId=7 writes 0, a null string, 1, 7L, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local because a mutable property can't be smart-cast to
        // Long.
        val userId = UserId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartJobRequest> {
        override fun createFromParcel(parcel: Parcel): StartJobRequest {
            return StartJobRequest(parcel)
        }

        override fun newArray(size: Int): Array<StartJobRequest?> {
            return arrayOfNulls(size)
        }
    }
}
