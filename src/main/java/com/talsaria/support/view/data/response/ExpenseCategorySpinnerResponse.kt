/*
 * Flattens an expense category reply into a Parcel and rebuilds it. The layout is three strings,
 * then a presence flag, an item count and the inline category entries, then the error string. Here
 * statusCode is a String, so writeString carries its null directly and no presence flag is
 * written, unlike the Int status in the account list response. Each category entry writes its own
 * fields into the same parcel, and the CREATOR companions pass the framework's reads to the Parcel
 * constructors.
 */
package com.talsaria.support.view.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ExpenseCategorySpinnerResponse(val token: String? = null,
                                          val message: String? = null,
                                          val statusCode: String? = null,
                                          val resultClass: ArrayList<ResultClass>? = null,
                                          val errors: String? = null) : Parcelable {
    /**
     * The read order has to match writeToParcel: three strings, then the list flag, then errors.
     * If only one side changes, every later field reads the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Items are stored back to back after their count, without per-item markers
            val size = parcel.readInt()
            val list = ArrayList<ResultClass>(size)
            for (i in 0 until size) {
                list.add(ResultClass.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        // A lone 0 means null, while 1 followed by a count of 0 rebuilds an empty list.
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseCategorySpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseCategorySpinnerResponse {
            return ExpenseCategorySpinnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseCategorySpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    data class ResultClass(
        val id: Long? = null,
        val name: String? = null
    ) : Parcelable {
        /**
         * The id comes back only when its flag is nonzero. Stored 1 then 7 yields id 7, while a
         * stored 0 yields null and the next slot is read as the name.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer Parcel constructor calls createFromParcel once for each counted entry, so the
         * entries must be written in the same order.
         */
        companion object CREATOR : Parcelable.Creator<ResultClass> {
            override fun createFromParcel(parcel: Parcel): ResultClass {
                return ResultClass(parcel)
            }

            override fun newArray(size: Int): Array<ResultClass?> {
                return arrayOfNulls(size)
            }
        }
    }
}
