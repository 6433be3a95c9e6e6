/*
 * Sends a server reply listing account entries between Android components by flattening it into a
 * Parcel and rebuilding it. The outer writeToParcel writes its own fields, then passes the same
 * parcel to each nested entry's writeToParcel, so the entries sit inline in the outer stream. The
 * Parcel constructors read the fields back in exactly the order they were written, and the CREATOR
 * companions route the framework's reads into those constructors. A nullable number is sent as a
 * 0/1 presence int followed by its value, because a raw int or long slot cannot hold null.
 */
package com.talsaria.support.view.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DeviceAccountNameSpinnerResponse(val token: String? = null,
                                            val message: String? = null,
                                            val statusCode: Int? = null,
                                            val resultClass: ArrayList<ResultClass>? = null,
                                            val errors: String? = null) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field, because one slot too many or too few shifts
     * every later field. For statusCode 200 the parcel holds 1 then 200, so the first readInt is
     * the flag and the second is the value. For null, only 0 was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                // Items are stored back to back after their count, without per-item markers
                val size = parcel.readInt()
                val list = ArrayList<ResultClass>(size)
                for (i in 0 until size) {
                    list.add(ResultClass.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the two
        // come back as different values.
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

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    data class ResultClass(
            val accountCode: String? = null,
            val id: Long? = null,
            val accountName: String? = null,
            val locationId: Long? = null
    ) : Parcelable {
        /**
         * Both Long fields use the same flag scheme as the outer class. For example, id 42 is
         * stored as flag 1 followed by long 42, and a null id is stored as a lone 0.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountCode)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(accountName)
            if (locationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(locationId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes it the static field that Android's unparcelling looks
         * up. The outer constructor also calls it once for each counted entry.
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

    companion object CREATOR : Parcelable.Creator<DeviceAccountNameSpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): DeviceAccountNameSpinnerResponse {
            return DeviceAccountNameSpinnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeviceAccountNameSpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
