/*
 * Carries one nullable string through an Android Parcel: writeToParcel writes it and
 * CREATOR.createFromParcel reads it back.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class BaseUrl(val base_url: String? = null): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(base_url)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseUrl>
    {
        override fun createFromParcel(parcel: Parcel) : BaseUrl
        {
            // Parcel turns a string written as null back into null, so an absent base_url stays
            // null.
            return BaseUrl(parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseUrl?>
        {
            return arrayOfNulls(size)
        }
    }
}
