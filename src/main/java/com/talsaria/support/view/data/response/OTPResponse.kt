/*
 * Holds a response whose result is an optional Long and makes it parcelable. Token, message,
 * statusCode and errors are written as strings, and the result goes behind a presence flag. The
 * Parcel constructor reads them back in the same order, so both sides must change together.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class OTPResponse(val token: String?=null,
                       val message: String?=null,
                       val statusCode: String?=null,
                       val resultClass: Long?=null,
                       val errors:String?=null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        // A null result writes only the flag 0, so the reader skips readLong. A present result
        // writes 1 and then the value.
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(resultClass)
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTPResponse> {
        override fun createFromParcel(parcel: Parcel): OTPResponse {
            return OTPResponse(parcel)
        }

        override fun newArray(size: Int): Array<OTPResponse?> {
            return arrayOfNulls(size)
        }
    }
}
