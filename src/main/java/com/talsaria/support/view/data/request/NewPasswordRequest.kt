/*
 * Flattens a nullable user id and a password string into a Parcel and back: first a presence flag,
 * then the id if present, then the string, in that order both ways.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class NewPasswordRequest(
        val UserId: Long? = null,
        val Password: String? = null
) : Parcelable {
    // UserId is preceded by an int flag: 0 means null, 1 means a value follows.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()) {
    }

    /**
     * Mirrors the Parcel constructor. The password is written even when null, since writeString
     * records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(UserId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }

        parcel.writeString(Password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): NewPasswordRequest {
            return NewPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<NewPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
