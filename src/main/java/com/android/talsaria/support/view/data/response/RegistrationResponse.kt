/*
 * Holds a registration reply with a token, message, optional status code, optional numeric result
 * and an error text, and moves it through an Android Parcel. Nullable numbers get a 0/1 presence
 * flag before their value, while strings are written directly.
 */
package com.android.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class RegistrationResponse(
        var token: String? = null,
        var message: String? = null,
        var statusCode: Int? = null,
        var resultClass: Long? = null,
        var error: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        val statusCode = this.statusCode
        if (statusCode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // For a result of 42, the parcel holds 1, 42; for null, it holds 0 and no long.
        val resultClass = this.resultClass
        if (resultClass == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(resultClass)
        }
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationResponse> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so these reads run in
         * the same order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = RegistrationResponse(
                token = parcel.readString(),
                message = parcel.readString(),
                statusCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                resultClass = if (parcel.readInt() == 0) null else parcel.readLong(),
                error = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RegistrationResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationResponse> = Creator()
    }
}
