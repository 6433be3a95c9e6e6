/*
 * Holds a spinner response whose list entries carry an Int id, a number string and an oldDeviceId,
 * and writes it to and reads it from an Android Parcel. The outer layout is two strings, a flagged
 * status code, a flagged list with a size prefix, and an errors string. CREATOR rebuilds these
 * fields in exactly the order writeToParcel emits them. Every nullable number is guarded by a 0 or
 * 1 Int flag, and the list relies on ResultClass writing and reading each item's fields in line
 * with the outer stream.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class JobsVehicleListSpinnerResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobsVehicleListSpinnerResponse?> =
            object : Parcelable.Creator<JobsVehicleListSpinnerResponse?> {
                override fun createFromParcel(parcel: Parcel): JobsVehicleListSpinnerResponse {
                    return JobsVehicleListSpinnerResponse(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else {
                            val list = ArrayList<ResultClass>()
                            // The item count follows the presence flag. A list of three entries is
                            // stored as 1, 3 and then three item records, and this loop consumes
                            // exactly that many.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                list.add(ResultClass.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<JobsVehicleListSpinnerResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(message)
        // A present status code costs two Ints (the flag, then the value). A null one costs a
        // single 0 Int.
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        // Null and empty are kept apart: null writes 0, while an empty list writes 1 and 0 and
        // comes back as an empty ArrayList.
        if (resultClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultClass.size)
            // Items are written inline without any type marker, so they can only be read back
            // through ResultClass.CREATOR in the same order.
            resultClass.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(errors)
    }

    /**
     * Unlike the SIM card entry, id here is an Int and travels with writeInt and readInt. The
     * oldDeviceId stays a Long.
     */
    data class ResultClass(
        val id: Int? = null,
        val number: String? = null,
        val oldDeviceId: Long? = null
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultClass> =
                object : Parcelable.Creator<ResultClass> {
                    // The reads mirror writeToParcel below: id flag and Int, the number string,
                    // then oldDeviceId flag and Long.
                    override fun createFromParcel(parcel: Parcel): ResultClass {
                        return ResultClass(
                            if (parcel.readInt() == 0) null
                            else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null
                            else parcel.readLong()
                            )
                    }

                    override fun newArray(size: Int): Array<ResultClass?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing id with writeInt keeps it in step with the readInt in createFromParcel.
            // Reading it as a Long would misalign every field after it.
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(number)
            if (oldDeviceId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(oldDeviceId)
            }
        }

    }

}
