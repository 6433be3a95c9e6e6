/*
 * Bundles an optional user id and date-time string so they can pass through an Android Parcel,
 * written and read in one fixed order: presence flag, id when present, then the string.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class ExpenseDetailsRequest(
    val UserId: Long? = null,
    val DateTime: String? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a 0 flag skips the long, keeping the following string read
     * aligned.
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

    companion object CREATOR : Parcelable.Creator<ExpenseDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseDetailsRequest {
            return ExpenseDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
