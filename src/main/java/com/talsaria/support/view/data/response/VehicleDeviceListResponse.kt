/*
 * Carries the vehicle-device list answer as a Parcelable. The top level holds strings, a nullable
 * Int status and a nullable list of ResultClass entries, each entry being three strings.
 * writeToParcel writes every entry inline through that entry's own writeToParcel, and the Parcel
 * constructor reads each one back through ResultClass.CREATOR. The two sides therefore depend on
 * each other's exact layout: the status flag, then the list flag and size, then the entries, and
 * then errors.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class VehicleDeviceListResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. The list is a flag, then
     * its size, then each entry inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows the list flag. For example, two entries are laid out as 1, 2 and
            // then six strings.
            val size = parcel.readInt()
            // The size is only a starting capacity; entries are still added one by one.
            val list = ArrayList<ResultClass>(size)
            for (i in 0 until size) {
                list.add(ResultClass.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        // Only a null list writes the 0 flag. An empty list writes 1 and 0 and comes back as an
        // empty list, not null.
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                // The flags are passed on unchanged to each entry.
                item.writeToParcel(parcel, flags)
            }
        }
        // errors comes after the list, so a reader has to consume every entry before it can reach
        // errors, as the constructor's loop does.
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One vehicle of the job with the device and SIM card fitted to it.
     */
    data class ResultClass(
        val number: String? = null,
        val deviceName: String? = null,
        val mobileNumber: String? = null
    ) : Parcelable {
        /**
         * Reads number, deviceName and mobileNumber in the order writeToParcel below writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(number)
            parcel.writeString(deviceName)
            parcel.writeString(mobileNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor calls this CREATOR directly for each list entry.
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

    companion object CREATOR : Parcelable.Creator<VehicleDeviceListResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleDeviceListResponse {
            return VehicleDeviceListResponse(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDeviceListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
