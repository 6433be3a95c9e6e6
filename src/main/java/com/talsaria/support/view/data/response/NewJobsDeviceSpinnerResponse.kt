/*
 * Holds a response carrying a token, a message, an optional status code, an optional list of
 * device entries and error text, and lets it and each nested entry pass through an Android Parcel.
 * Each type's writeToParcel emits its fields in declaration order, and its Parcel constructor
 * reads them back in that same order. Nullable numbers and the list are preceded by an int flag, 0
 * for null and 1 for present. The list is written as flag, size, then each entry through its own
 * writeToParcel, and it is rebuilt through ResultClass.CREATOR.
 */
package com.talsaria.support.view.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class NewJobsDeviceSpinnerResponse(val token: String? = null,
                                val message: String? = null,
                                val statusCode: Int? = null,
                                val resultClass: ArrayList<ResultClass>? = null,
                                val errors: String? = null
): Parcelable {
    /**
     * Each read consumes the next value, so reordering here or in writeToParcel shifts every later
     * read. For example, a null statusCode was written as a single 0, so only one readInt is used
     * and the next readInt is the list flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        // a leading flag marks a non-null list, followed by its size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list arrives as flag 1 and size 0, which gives an empty non-null list
            // rather than null.
            val size = parcel.readInt()
            val list = ArrayList<ResultClass>(size)
            for (i in 0 until size) {
                list.add(ResultClass.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()) {

    }

    @SuppressLint("ParcelCreator")
    data class ResultClass(

        val accountId: Long? = null,
        val id: Long? = null,
        val deviceImei: String? = null,
        val name: String? = null,
        val mobileNo: String? = null,
        val enable: Boolean = false,
        var isMapped: Boolean = false,
        val type: Boolean? = null,
        val deviceVehicleDetails: String? = null

    ) : Parcelable {
        /**
         * enable and isMapped are stored as plain ints with no null flag, and any nonzero value
         * reads as true. type keeps a flag before its 0/1 value so that null survives the round
         * trip.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // accountId and id each get a presence flag before the long, matching the readInt() ==
            // 0 checks in the Parcel constructor.
            if (accountId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(accountId)
            }
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(deviceImei)
            parcel.writeString(name)
            parcel.writeString(mobileNo)
            parcel.writeInt(if (enable) 1 else 0)
            parcel.writeInt(if (isMapped) 1 else 0)
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (type) 1 else 0)
            }
            parcel.writeString(deviceVehicleDetails)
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many entries to pull. Entries
            // are written in list order, so the rebuilt list keeps the same order.
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)

    }

    companion object CREATOR : Parcelable.Creator<NewJobsDeviceSpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): NewJobsDeviceSpinnerResponse {
            return NewJobsDeviceSpinnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<NewJobsDeviceSpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
