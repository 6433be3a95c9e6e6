/*
 * Packs an optional user id and date-time string into an Android Parcel as a 0/1 flag, the id only
 * when the flag is 1, and the string.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class JobIdListRequest(
    val UserId: Long? = null,
    val DateTime: String? = null
) : Parcelable {
    /**
     * Must mirror writeToParcel step for step; any field added there must be read here at the same
     * position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether UserId is present
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }
        parcel.writeString(DateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobIdListRequest> {
        override fun createFromParcel(parcel: Parcel): JobIdListRequest {
            return JobIdListRequest(parcel)
        }

        override fun newArray(size: Int): Array<JobIdListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
