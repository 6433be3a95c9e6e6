/*
 * Carries the token request's answer as a Parcelable. Four fields are nullable strings written as
 * they are. The nullable Int statusCode needs a presence flag ahead of its value, and
 * writeToParcel and the Parcel constructor must agree on that layout field for field.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class TokenResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: String? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Field order must match writeToParcel exactly. The int flag before statusCode marks null
     * versus a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        // A Parcel int cannot hold null, so a flag goes first. For example, statusCode 200 writes
        // 1 and then 200, while null writes only 0, and the constructor reads the second int only
        // after a nonzero flag.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(resultClass)
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Found by name when the parcel is unpacked, and it rebuilds through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            return TokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
