/*
 * Packs a user id and a date-time string into a Parcelable for passing between Android components.
 * The id goes first as a flag plus Long when present, then the string, and the private constructor
 * reached through CREATOR reads them back in that order.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class expenseDataDetailsRequest(
    val UserId: Long? = null,
    val DateTime: String? = null
) :Parcelable{
    // The nullable id is stored as a presence flag (0/1) followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()) {
    }

    /**
     * UserId=42 writes 1, then 42L, then DateTime, while UserId=null writes only 0 before
     * DateTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<expenseDataDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): expenseDataDetailsRequest {
            return expenseDataDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<expenseDataDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
