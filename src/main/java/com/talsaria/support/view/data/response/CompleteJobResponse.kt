/*
 * Writes a token, a message and an optional integer status code to an Android Parcel, and
 * createFromParcel reads them back in the same order. The properties are mutable, but a parcel
 * holds their values as they were when writeToParcel ran.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class CompleteJobResponse(var token: String? = null,
                       var message: String? = null,
                       var statusCode: Int? = null): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        // Presence flag followed by the value when set
        val statusCode = this.statusCode
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteJobResponse> {
        override fun createFromParcel(parcel: Parcel): CompleteJobResponse {
            // The third argument reads the flag first. A flag of 0 gives a null statusCode and
            // reads nothing more, so a missing code comes back as null, not 0.
            return CompleteJobResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompleteJobResponse?> {
            return arrayOfNulls(size)
        }
    }
}
