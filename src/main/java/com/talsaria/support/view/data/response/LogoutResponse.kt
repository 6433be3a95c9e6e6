/*
 * Holds a logout response (token, message, status code, result text, errors) and writes it to an
 * Android Parcel and reads it back. The constructor reads fields in the same order that
 * writeToParcel writes them. statusCode is stored as an int presence flag (0 for null, 1 for
 * present) followed by a long, so both sides must use a long for it. The CREATOR companion is what
 * Android uses to rebuild instances.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class LogoutResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Long? = null,
    val resultClass: String? = null,
    val errors: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(statusCode!!)
        }
        parcel.writeString(resultClass)
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoutResponse> {
        override fun createFromParcel(parcel: Parcel): LogoutResponse {
            return LogoutResponse(parcel)
        }

        override fun newArray(size: Int): Array<LogoutResponse?> {
            return arrayOfNulls(size)
        }
    }
}
