/*
 * Holds an expense-details response and writes it to and reads it from an Android Parcel by hand.
 * writeToParcel emits token, message and statusCode, then a 0/1 presence flag, the list size and
 * each ResultClass in turn, then errors. CREATOR reads the fields back in that same order and
 * hands each list element to ResultClass.CREATOR. Nullable amounts inside ResultClass use the same
 * flag-then-value pattern. Any change to field order in a writeToParcel must be made in the
 * matching createFromParcel too, or every later field is read from the wrong bytes.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExpenseDetailsResponse(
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
            // A null list writes only a 0 flag and no size, so the reader must test the flag
            // before reading a size. An empty list writes 1 then 0. Two entries write 1, 2 and
            // then two ResultClass records.
            if (resultClass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resultClass.size)
                // Elements are written inline rather than through writeParcelable, so no class
                // name is stored. The reader must therefore call ResultClass.createFromParcel
                // directly.
                for (rc in resultClass) { rc.writeToParcel(this, flags) }
            }
            writeString(errors)
        }

    }

    override fun describeContents(): Int = 0
    data class ResultClass(
        val installerId: String? = null,
        val installerName: String? = null,
        val transactionDate: String? = null,
        var claimedAmount: Long? = null,
        var approvedAmount: Long? = null,
        val reimbursedAmount: Long? = null
    ): Parcelable {


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(installerId)
                writeString(installerName)
                writeString(transactionDate)
                // Each Long? is an int flag followed by the long only when present. A
                // claimedAmount of 500 writes 1 then 500, and null writes just 0.
                if (claimedAmount == null) { writeInt(0) }
                else {
                    writeInt(1)
                    // The !! is needed because claimedAmount is a var, which blocks the smart
                    // cast. reimbursedAmount is a val, so it needs none.
                    writeLong(claimedAmount!!)
                }
                if (approvedAmount == null) { writeInt(0) }
                else {
                    writeInt(1)
                    writeLong(approvedAmount!!)
                }
                if (reimbursedAmount == null) { writeInt(0) }
                else {
                    writeInt(1)
                    writeLong(reimbursedAmount)
                }
            }

        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<ResultClass> {
            override fun createFromParcel(parcel: Parcel): ResultClass {
                with(parcel) {
                    // Named arguments are evaluated in the order written, so the three flag/long
                    // pairs are read in the same order the amounts were written.
                    return ResultClass(
                        installerId = readString(),
                        installerName = readString(),
                        transactionDate = readString(),
                        claimedAmount = if (readInt() == 0) { null } else { readLong() },
                        approvedAmount = if (readInt() == 0) { null } else { readLong() },
                        reimbursedAmount = if (readInt() == 0) { null } else { readLong() }
                    )
                }
            }

            override fun newArray(size: Int): Array<ResultClass?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenseDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseDetailsResponse {
            with(parcel) {
                return ExpenseDetailsResponse(
                    token = readString(),
                    message = readString(),
                    statusCode = readString(),
                    resultClass = if (readInt() == 0) { null }
                    else {
                        // The size is read only after a nonzero flag, mirroring the writer, and it
                        // also sets the list's initial capacity.
                        val size = readInt()
                        val list = ArrayList<ResultClass>(size)
                        repeat(size) {
                            list.add(ResultClass.createFromParcel(parcel))
                        }
                        list
                    },
                    errors = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ExpenseDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
