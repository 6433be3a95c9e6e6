/*
 * Holds a response with a token, message, status code, error text and an optional list of id/name
 * entries, and lets it cross Android Parcel boundaries. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: token, message, statusCode, the list, then errors.
 * Nested ResultClass uses the same scheme and puts an int flag before its nullable id. Each
 * CREATOR companion lets the platform rebuild its type from a parcel.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class JobIdListSpinnerResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then each item written in place
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ResultClass>(size)
            repeat(size) {
                // Each item reads its own flag, optional long and name, so this loop only stays
                // aligned if ResultClass reads exactly what it wrote.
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
        val list = resultClass
        if (list == null) {
            // A lone 0 stands for a null list, while an empty list writes 1 and then size 0, so
            // null and empty stay distinct after reading.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Written after the list, to match the constructor's final readString.
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }
    data class ResultClass(
        val id: Long? = null,
        val name: String? = null
    ): Parcelable{
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = id
            // For example, id 42 writes 1 and then 42, while a null id writes only 0 and the
            // reader skips readLong.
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
        companion object CREATOR : Parcelable.Creator<ResultClass> {
            override fun createFromParcel(parcel: Parcel): ResultClass {
                return ResultClass(parcel)
            }

            override fun newArray(size: Int): Array<ResultClass?> {
                return arrayOfNulls(size)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<JobIdListSpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): JobIdListSpinnerResponse {
            return JobIdListSpinnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<JobIdListSpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
