/*
 * Holds the reply of scheduledCompleteList, decoded by Gson from the keys token, message,
 * statusCode, resultClass and errors, and lets the reply and each job in it travel in a Parcel.
 * The outer writeToParcel writes the header fields, then calls each ResultClass's own
 * writeToParcel on the same parcel. The Parcel constructor reads everything back in that order
 * through ResultClass.CREATOR. Keys missing from the JSON leave their properties null, and the
 * marker ints keep them null across a parcel.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class CompletedJobListResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. The list is a flag, then
     * its size, then each job inline.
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
            // A present but empty list stays empty rather than becoming null: it writes marker 1
            // and size 0, and the loop then adds nothing.
            val size = parcel.readInt()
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
            parcel.writeInt(statusCode!!)
        }
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items because nothing else tells the reader where the list
            // ends and errors begins; three jobs write 1, 3, then three job records.
            parcel.writeInt(resultClass!!.size)
            for (item in resultClass!!) {
                // Items are written inline rather than through writeParcelable, so no class name
                // is stored, and the reader must build each item with ResultClass.CREATOR.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One job of the trip history. code is the job's number, not a String.
     */
    data class ResultClass(
        val code: Long? = null,
        val accountName: String? = null,
        val location: String? = null,
        val jobTypeName: String? = null,
        val statusName: String? = null,
        val completedOn: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A code of 1042 writes 1 then 1042, while a null code writes only 0, which the
            // constructor above turns back into null.
            if (code == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(code)
            }
            parcel.writeString(accountName)
            parcel.writeString(location)
            parcel.writeString(jobTypeName)
            parcel.writeString(statusName)
            parcel.writeString(completedOn)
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

    companion object CREATOR : Parcelable.Creator<CompletedJobListResponse> {
        override fun createFromParcel(parcel: Parcel): CompletedJobListResponse {
            return CompletedJobListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompletedJobListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
