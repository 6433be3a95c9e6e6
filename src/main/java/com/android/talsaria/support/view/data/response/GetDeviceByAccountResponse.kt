/*
 * Holds a server reply with a token, message, optional status code and optional list of id/name
 * devices, and moves it through an Android Parcel. writeToParcel writes the outer fields and then
 * has each DeviceList write itself. Creator.createFromParcel reads the same sequence back and
 * rebuilds each entry through DeviceList.CREATOR. A Parcel stores no field names, so both sides
 * must keep exactly the same order.
 */
package com.android.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class GetDeviceByAccountResponse(
    var token: String? = null,
    var message: String? = null,
    var statusCode: Int? = null,
    var resultClass: List<DeviceList>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        // writeInt cannot carry null, so a 0/1 presence flag goes first: status 200 is written as
        // 1, 200, and a null status as a lone 0.
        val statusCode = this.statusCode
        if (statusCode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        val resultClass = this.resultClass
        if (resultClass == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count tells the reader how many entries follow. Two devices are written as 1, 2,
            // then both entries back to back, with no null marker per entry.
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class DeviceList(
        var id: Long? = null,
        var name: String? = null): Parcelable {

        class Creator : Parcelable.Creator<DeviceList> {
            /**
             * Reads the id flag, then the id, then the name, in the order writeToParcel below
             * writes them. An entry with id 7 and no name is read from 1, 7, null.
             */
            override fun createFromParcel(parcel: Parcel): DeviceList? = DeviceList(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readLong(),
                parcel.readString())

            override fun newArray(size: Int): Array<DeviceList?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeviceList> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id.let { it ->
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.let { parcel.writeLong(it) }
                }
            }
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    class Creator : Parcelable.Creator<GetDeviceByAccountResponse> {
        override fun createFromParcel(parcel: Parcel): GetDeviceByAccountResponse {
            val token = parcel.readString()
            val message = parcel.readString()
            val statusCode = if (parcel.readInt() == 0) null else parcel.readInt()
            var resultClass: ArrayList<DeviceList>? = null
            // A zero flag leaves the list null, so a missing list (0) and an empty list (1, 0)
            // come back as different values.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                resultClass = ArrayList(size)
                repeat(size) {
                    resultClass.add(DeviceList.CREATOR.createFromParcel(parcel))
                }
            }
            return GetDeviceByAccountResponse(token, message, statusCode, resultClass)
        }

        override fun newArray(size: Int): Array<GetDeviceByAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetDeviceByAccountResponse> = Creator()
    }
}
