/*
 * Holds a server reply with a token, message, optional status code and optional list of id/name
 * locations, and moves it through an Android Parcel. The outer writeToParcel writes its own fields
 * and then delegates each entry to LocationList.writeToParcel. Creator.createFromParcel consumes
 * the same sequence and calls LocationList.CREATOR once per counted entry. Any field added on one
 * side must be added at the same position on the other, or every later read shifts.
 */
package com.android.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class GetLocationResponse(
    var token: String? = null,
    var message: String? = null,
    var statusCode: Int? = null,
    var resultClass: List<LocationList>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        val statusCode = this.statusCode
        // Flag 1 is followed by the value and flag 0 by nothing, so null and a real status of 0
        // stay distinct after the round trip.
        if (statusCode == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        val resultClass = this.resultClass
        if (resultClass == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Only the size marks where the list ends, so the reader's repeat loop must consume
            // each entry completely before the next one starts.
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class LocationList(
        var id: Long? = null,
        var name: String? = null): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For id 12 and name "x", the entry writes 1, 12, "x"; for a null id it writes 0, "x",
            // so it takes one fewer slot.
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

        class Creator : Parcelable.Creator<LocationList> {
            override fun createFromParcel(parcel: Parcel): LocationList? = LocationList(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readLong(),
                parcel.readString())

            override fun newArray(size: Int): Array<LocationList?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationList> = Creator()
        }
    }

    class Creator : Parcelable.Creator<GetLocationResponse> {
        override fun createFromParcel(parcel: Parcel): GetLocationResponse {
            val token = parcel.readString()
            val message = parcel.readString()
            val statusCode = if (parcel.readInt() == 0) null else parcel.readInt()
            var resultClass: ArrayList<LocationList>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Sized from the count read just before, so three entries fill a list created with
                // capacity 3.
                resultClass = ArrayList(size)
                repeat(size) {
                    resultClass.add(LocationList.CREATOR.createFromParcel(parcel))
                }
            }
            return GetLocationResponse(token, message, statusCode, resultClass)
        }

        override fun newArray(size: Int): Array<GetLocationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetLocationResponse> = Creator()
    }
}
