/*
 * Carries a response with a message, status code, error text and a list of vehicle types (image,
 * id, name), and turns it into an Android Parcel and back. The nullable number and the list are
 * each preceded by an int flag, 0 for null and 1 for present. The reading constructor consumes
 * fields in the same order that writeToParcel writes them. List items are handled by the nested
 * type's own parcel code, and each CREATOR companion is what Android uses to rebuild instances.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class JobsVehicleTypeSpinnerResponse(
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them. Reading any value out of step
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is written before the items. An empty list is written as flag 1 and size
            // 0, so it reads back as an empty list rather than null; two items are written as flag
            // 1, size 2, then two ResultClass records.
            val size = parcel.readInt()
            val list = ArrayList<ResultClass>(size)
            for (i in 0 until size) {
                // Each item consumes exactly the bytes its own writeToParcel produced, which
                // leaves the parcel positioned at the next item or at errors.
                list.add(ResultClass.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode!!)
        }
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultClass!!.size)
            for (item in resultClass!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ResultClass(
        val vehicleTypeImage: String? = null,
        val id: Long? = null,
        val name: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(vehicleTypeImage)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id!!)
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

    companion object CREATOR : Parcelable.Creator<JobsVehicleTypeSpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): JobsVehicleTypeSpinnerResponse {
            return JobsVehicleTypeSpinnerResponse(parcel)
        }

        override fun newArray(size: Int): Array<JobsVehicleTypeSpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
