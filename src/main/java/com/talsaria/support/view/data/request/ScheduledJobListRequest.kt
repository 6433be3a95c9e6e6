/*
 * Holds an optional user id and a date-time string for a scheduled job list request and sends them
 * through a Parcel: a presence flag, the id if present, then the string, read back in that same
 * order.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class ScheduledJobListRequest(
    var UserId: Long? = null,
    var DateTime: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional user id
        val userId = UserId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(DateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledJobListRequest> {
        override fun createFromParcel(parcel: Parcel): ScheduledJobListRequest {
            // Left-to-right argument evaluation reads the flag and id before the string, which
            // matches the write order.
            return ScheduledJobListRequest(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScheduledJobListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
