/*
 * Holds an expense-type list response, each entry an optional numeric id and a name, and writes it
 * to and reads it from an Android Parcel by hand. writeToParcel emits token, message, statusCode,
 * then a 0/1 flag with the list size and elements, then errors. CREATOR reads them back in that
 * exact order and delegates each element to ResultClass.CREATOR.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExpenseTypesSpinnerResponse (
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(token)
            writeString(message)
            writeString(statusCode)
            // A null list writes a single 0 with no size. A non-null list writes 1, the size, then
            // each element, so an empty list gives 1 then 0.
            if (resultClass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resultClass.size)
                for (rc in resultClass) { rc.writeToParcel(this, flags) }
            }
            writeString(errors)
        }


    }

    override fun describeContents(): Int = 0
    data class ResultClass(
        val id: Long? = null,
        val name: String? = null
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The id is a flag followed by the long only when present. Because id is a val,
                // the smart cast lets writeLong take it without !!.
                if (id == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    writeLong(id)
                }
                writeString(name)
            }

        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResultClass> {
            override fun createFromParcel(parcel: Parcel): ResultClass {
                // Arguments are evaluated left to right, so the flag and id are read before name,
                // matching the write order.
                return ResultClass(
                    id = if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResultClass?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenseTypesSpinnerResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseTypesSpinnerResponse {
            return ExpenseTypesSpinnerResponse(
                token = parcel.readString(),
                message = parcel.readString(),
                statusCode = parcel.readString(),
                resultClass = if (parcel.readInt() == 0) { null }
                else {
                    // The size is read only when the flag was nonzero, and the element count must
                    // match what writeToParcel emitted.
                    val size = parcel.readInt()
                    val list =  ArrayList<ResultClass>(size)
                    repeat(size) { list.add(ResultClass.createFromParcel(parcel)) }
                    list
                },
                errors = parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<ExpenseTypesSpinnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
