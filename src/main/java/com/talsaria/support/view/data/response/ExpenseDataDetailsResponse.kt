/*
 * Holds an expense-details response (token, message, status code, errors and a list of expense
 * rows) and turns it into an Android Parcel and back. writeToParcel writes the strings, then the
 * list as a presence flag, a count and each ResultClass in turn. The Parcel constructor reads the
 * same slots in the same order. ResultClass uses the same scheme and puts an int flag before each
 * nullable Long.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExpenseDataDetailsResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Reads the slots in the order writeToParcel wrote them; if either side is reordered, every
     * later read shifts. An empty list reads back as empty, not null, because its flag is 1 and
     * its count is 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count written below; for example, flag 1 and size 2 make the loop read two
            // ResultClass blocks before errors is read.
            val size = parcel.readInt()
            val list = ArrayList<ResultClass>(size)
            repeat(size) { list.add(ResultClass.CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        parcel.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        parcel.writeString(statusCode)
        val resultClassList = resultClass
        // A null list writes only flag 0 with no count, so the constructor skips straight to
        // reading errors.
        if (resultClassList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultClassList.size)
            // Each item writes its fields inline into the same parcel, and ResultClass.CREATOR
            // reads them back one item at a time.
            for (item in resultClassList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)
    }

    /**
     * One expense row. Strings go straight to writeString, which takes null. Each nullable Long is
     * written as an int flag, 0 for null and 1 for present, followed by the long only when
     * present.
     */
    data class ResultClass(
        val expenseId: Long? = null,
        val jobId: Long? = null,
        val jobCode: String? = null,
        val expenseFor: Long? = null,
        val expensTransactionDate: String? = null,
        val expenseCategoryName: String? = null,
        val expenseTypeName: String? = null,
        val description: String? = null,
        val hotelName: String? = null,
        val installerName: String? = null,
        var claimedAmount: Long? = null,
        val approvedAmount: String? = null,
        val approvedDate: String? = null,
        val userId: Long? = null,
        val dateTime: String? = null
    ) : Parcelable {
        /**
         * Each `readInt() != 0` reads a presence flag and then the long only if the flag was set.
         * The order must match writeToParcel: expenseId, jobId, jobCode, expenseFor, the six
         * strings, claimedAmount, approvedAmount, approvedDate, userId, dateTime.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (expenseId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(expenseId)
            }
            if (jobId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(jobId)
            }
            parcel.writeString(jobCode)
            if (expenseFor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(expenseFor)
            }
            parcel.writeString(expensTransactionDate)
            parcel.writeString(expenseCategoryName)
            parcel.writeString(expenseTypeName)
            parcel.writeString(description)
            parcel.writeString(hotelName)
            parcel.writeString(installerName)
            // claimedAmount is a var, so Kotlin can't smart-cast it after this check, and the
            // write below needs !!.
            if (claimedAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(claimedAmount!!)
            }
            parcel.writeString(approvedAmount)
            parcel.writeString(approvedDate)
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userId)
            }
            parcel.writeString(dateTime)
        }

        /**
         * Called by the outer constructor for each list item, and used by the platform to rebuild
         * single rows.
         */
        companion object CREATOR : Parcelable.Creator<ResultClass> {
            override fun createFromParcel(parcel: Parcel): ResultClass {
                return ResultClass(parcel)
            }

            override fun newArray(size: Int): Array<ResultClass?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets the platform rebuild whole responses from a Parcel and create arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseDataDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseDataDetailsResponse {
            return ExpenseDataDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseDataDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
