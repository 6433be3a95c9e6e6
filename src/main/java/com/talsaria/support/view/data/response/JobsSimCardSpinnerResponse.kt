/*
 * Holds a spinner response (token, message, status code, a list of SIM entries and an error
 * string) and writes it to and reads it from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: two strings, a flagged Int, a
 * flagged list with a size prefix, then a string. Each list item writes its own fields through the
 * nested ResultClass, and only ResultClass.CREATOR reads them back. Nullable numbers and the list
 * are preceded by an Int flag, 0 for null and 1 for present, because Parcel has no null form for
 * primitives.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class JobsSimCardSpinnerResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobsSimCardSpinnerResponse?> =
            object : Parcelable.Creator<JobsSimCardSpinnerResponse?> {
                override fun createFromParcel(parcel: Parcel): JobsSimCardSpinnerResponse {
                    return JobsSimCardSpinnerResponse(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else {
                            val list = ArrayList<ResultClass>()
                            // This is the count that writeToParcel wrote after the flag. For
                            // example, flag 1 and then size 2 make this loop read two ResultClass
                            // records one after another.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                list.add(ResultClass.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<JobsSimCardSpinnerResponse?> {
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
        // Flag 0 stands for null, and no value follows it. Flag 1 is followed by the value, so a
        // statusCode of 200 writes 1 and then 200.
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        // A null list writes only 0. An empty list writes 1 and then size 0, so the reader
        // restores it as an empty list, not as null.
        if (resultClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultClass.size)
            // Each item appends its fields straight into the same parcel. No type marker is
            // written, so the reader must know to call ResultClass.CREATOR for every item.
            resultClass.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(errors)
    }

    /**
     * One SIM entry, laid out in the parcel as the id flag and Long, the mobile number string, and
     * then the device id flag and Long.
     */
    data class ResultClass(
        val id: Long? = null,
        val mobileNumber: String? = null,
        val deviceId: Long? = null
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultClass> =
                object : Parcelable.Creator<ResultClass> {
                    override fun createFromParcel(parcel: Parcel): ResultClass {
                        return ResultClass(
                            if (parcel.readInt() == 0) null
                            else parcel.readLong(),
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
            // The order here must match ResultClass.createFromParcel: id, mobileNumber, deviceId.
            // Any change to one side shifts every later read, including the outer response's
            // errors string.
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }
            dest.writeString(mobileNumber)
            if (deviceId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(deviceId)
            }
        }

    }

}
