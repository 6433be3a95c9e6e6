/*
 * Models a reply with a token, a message, an optional status code and a list of action types, each
 * with an id and a name. Both the reply and each list entry are Parcelable. The outer writer
 * records a presence marker and the list size, then lets each entry write itself. The outer reader
 * uses the size to call the entry CREATOR that many times. The parcel carries no field names, so
 * writer and reader must match field by field.
 */
package com.android.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class GetActionTypesResponse(
    var token: String? = null,
    var message: String? = null,
    var statusCode: Int? = null,
    var resultClass: List<ActionTypeList>? = null
) : Parcelable {
    data class ActionTypeList(
        var id: Long? = null,
        var name: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null id writes a lone 0. Otherwise it writes 1 and then the long, which
            // createFromParcel reads back in the same order.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id!!)
            }
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ActionTypeList> {
            override fun createFromParcel(parcel: Parcel): ActionTypeList {
                return ActionTypeList(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ActionTypeList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(token)
            writeString(message)
            if (statusCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(statusCode!!)
            }
            // A null list writes only 0. An empty list writes 1 and a size of 0, so it comes back
            // as an empty list, not null. Two entries write 1, then 2, then each entry's own
            // fields.
            if (resultClass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resultClass!!.size)
                resultClass!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetActionTypesResponse> {
        override fun createFromParcel(parcel: Parcel) = GetActionTypesResponse(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                // Reads the count written after the 1 marker, then reads that many entries. Each
                // entry consumes its own marker, id and name.
                ArrayList<ActionTypeList>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ActionTypeList.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<GetActionTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
