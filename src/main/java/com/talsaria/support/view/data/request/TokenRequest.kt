/*
 * Packs a user name and password into a Parcelable; UserName is written before Password and read
 * back in that order, and null strings survive the round trip.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class TokenRequest(val UserName: String? = null, val Password: String? =null) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Swapping these writes without swapping the reads would exchange name and password.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserName)
        parcel.writeString(Password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenRequest> {
        override fun createFromParcel(parcel: Parcel): TokenRequest {
            return TokenRequest(parcel)

        }

        override fun newArray(size: Int): Array<TokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
