/*
 * Holds the reply of replaceDeviceSubmitRequest as five nullable strings that Gson decodes and
 * that can be stored in a Parcel as they are. Every field is a String, whose null writeString
 * already records, so no marker ints are needed and the parcel holds just the five values in
 * declaration order.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ReplaceDeviceSubmitResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: String? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them. statusCode is a String here,
     * so callers compare it with "200".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The constructor reads strictly by position, so a field added here needs a readString at the
     * same place there. Swapping message and statusCode in one method would hand the status text
     * to message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        parcel.writeString(resultClass)
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplaceDeviceSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): ReplaceDeviceSubmitResponse {
            return ReplaceDeviceSubmitResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReplaceDeviceSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
