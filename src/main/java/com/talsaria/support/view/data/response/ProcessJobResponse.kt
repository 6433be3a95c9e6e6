/*
 * Holds an optional message and an optional integer status code that can pass through a Parcel.
 * writeToParcel writes the message, then a 0/1 flag, then the code only when it is present, and
 * the Parcel constructor reads them back in that order.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ProcessJobResponse(var message: String? = null,
                              var statusCode: Int? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
       if( parcel.readInt()==0){
           null
       }else{
           parcel.readInt()
       }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // statusCode is a var, so it is copied to a local first; this lets the null check
        // smart-cast it to Int for writeInt.
        val statusCode = this.statusCode
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProcessJobResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessJobResponse {
            return ProcessJobResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcessJobResponse?> {
            return arrayOfNulls(size)
        }
    }
}
