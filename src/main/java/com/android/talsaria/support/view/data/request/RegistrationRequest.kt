/*
 * Holds the fields for signing up a new user and makes them Parcelable so Android can pass them
 * between components. writeToParcel writes six nullable strings, then three optional longs, each
 * preceded by an int marker. CREATOR reads the same sequence back in the same order. Any field
 * that is added, removed or reordered must be changed in both places at once.
 */
package com.android.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

data class RegistrationRequest(
    val UserName: String? = null,
    val Password: String? = null,
    val FirstName: String? = null,
    val LastName: String? = null,
    val MobileNo: String? = null,
    val Email: String? = null,
    val AccountId: Long? = null,
    val AccountLocationId: Long? = null,
    val BaseLocationId: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(UserName)
            writeString(Password)
            writeString(FirstName)
            writeString(LastName)
            writeString(MobileNo)
            writeString(Email)
            // A marker of 0 means null, and 1 means a long follows. So AccountId = 42 is written
            // as 1 then 42, while null writes only 0.
            if (AccountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(AccountId)
            }
            if (AccountLocationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(AccountLocationId)
            }
            if (BaseLocationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(BaseLocationId)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RegistrationRequest> {
        /**
         * Arguments are positional and follow the constructor order. Each readInt marker decides
         * whether a long is read next.
         */
        override fun createFromParcel(parcel: Parcel) = RegistrationRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<RegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
