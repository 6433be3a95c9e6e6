/*
 * Flattens a check-in result (token, message, status code, an optional nested result object and
 * errors) into an Android Parcel and rebuilds it from one. A Parcel is read by position, not by
 * name, so each createFromParcel must read values in the order its writeToParcel wrote them. The
 * nested ResultClass has no separate parcel: its fields go inline into the outer parcel, after a
 * presence flag and before errors. Nullable numbers and the nested object each take an int flag,
 * and their value follows only when it is set.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class CheckInResponse(val token: String? = null,
                           val message: String? = null,
                           val statusCode: String? = null,
                           val resultClass: ResultClass? = null,
                           val errors: String? = null): Parcelable
{
    // Write order is token, message, statusCode, the result flag and its fields, then errors.
    // Reordering or adding a field here without the same change in createFromParcel shifts every
    // later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        // Presence flag followed by the nested object's own fields
        val resultClass = this.resultClass
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultClass.writeToParcel(parcel, flags)
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckInResponse> {
        override fun createFromParcel(parcel: Parcel): CheckInResponse {
            // Kotlin evaluates arguments left to right, so the reads match the write order. The
            // fourth read takes the flag: 0 gives a null resultClass and reads nothing more. Any
            // other value passes the same parcel to ResultClass.CREATOR, which reads all its
            // fields before errors is read.
            return CheckInResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ResultClass.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckInResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Written inline inside CheckInResponse with no length prefix, so its reader must read exactly
    // the values its writer wrote.
    data class ResultClass(val userId: Long? = null,
                           val firstName: String? = null,
                           val lastName: String? = null,
                           val fullName: String? = null,
                           val baseLocationId: Long? = null,
                           val baseLocationLatitude: Double? = null,
                           val baseLocationLongitude: Double? = null,
                           val isSignedIn: Boolean = false): Parcelable
    {
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            // Nullable numbers are written as a presence flag followed by the value
            val userId = this.userId
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userId)
            }
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(fullName)
            val baseLocationId = this.baseLocationId
            if (baseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(baseLocationId)
            }
            val baseLocationLatitude = this.baseLocationLatitude
            if (baseLocationLatitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(baseLocationLatitude)
            }
            val baseLocationLongitude = this.baseLocationLongitude
            if (baseLocationLongitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(baseLocationLongitude)
            }
            // isSignedIn cannot be null and defaults to false, so it takes no flag: it is one int,
            // 1 for true and 0 for false.
            parcel.writeInt(if (isSignedIn) 1 else 0)
        }

        override fun describeContents(): Int
        {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultClass>
        {
            override fun createFromParcel(parcel: Parcel): ResultClass
            {
                // Each flag is read just before its value. For example, userId 42 with a null
                // baseLocationId writes 1, 42L, then 0. The reader reads 1, then reads 42L, then
                // reads 0 and skips readLong. The last int turns back into a Boolean, and any
                // nonzero value means true.
                return ResultClass(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ResultClass?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
