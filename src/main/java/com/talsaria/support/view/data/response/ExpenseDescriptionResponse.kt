/*
 * Holds a response whose five fields, resultClass included, are nullable strings. It writes them
 * to a Parcel and reads them back in one fixed order: token, message, statusCode, resultClass,
 * errors.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExpenseDescriptionResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: String? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel wrote them; swapping any two calls would
     * silently put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        parcel.writeString(resultClass)
        parcel.writeString(errors)
    }

    /**
     * Lets the platform rebuild instances from a Parcel and create arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseDescriptionResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseDescriptionResponse {
            return ExpenseDescriptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseDescriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
