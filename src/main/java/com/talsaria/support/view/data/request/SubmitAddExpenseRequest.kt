/*
 * Carries one expense submission, which RetrofitService.submitExpense posts as JSON and which can
 * also be stored in a Parcel. All sixteen properties are nullable with null defaults, so Kotlin
 * also generates a no-argument constructor and callers can set only the fields they have. Gson
 * uses each property name as its key exactly as spelled, so user_id and UserId go out as two
 * separate keys, and by default it leaves null properties out. writeToParcel and the Parcel
 * constructor must list the fields in the same order.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 * The body of an expense submission. The fields follow the order in which
 * MainRepository.startSubmitExpense passes its values; user_id and rateId are the two fixed values
 * the add-expense screen sends.
 */
data class SubmitAddExpenseRequest(
    val user_id: Long? = null,
    val UserId: Long? = null,
    val ExpenseFor: Long? = null,
    val JobId: Long? = null,
    val ExpenseCategoryId: Long? = null,
    val ExpenseTypeId: Long? = null,
    val Amount: Long? = null,
    val Description: String? = null,
    val TransactionDate: String? = null,
    val rateId: Long? = null,
    val ImageSize: String? = null,
    val FileName: String? = null,
    val Extension: String? = null,
    val ImageBase64: String? = null,
    val StayOn: String? = null,
    val HotelName: String? = null
) : Parcelable {
    /**
     * Reads mirror writeToParcel: each Long is a presence flag and then the value, each String is
     * read directly.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A nullable Long cannot be written as it is, so each one gets a marker int first. Amount =
     * 250 writes 1 then 250, while a null Amount writes only 0 and the reader skips its readLong.
     * Dropping or reordering a marker shifts every read that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }
        if (ExpenseFor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ExpenseFor)
        }
        if (JobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(JobId)
        }
        if (ExpenseCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ExpenseCategoryId)
        }
        if (ExpenseTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ExpenseTypeId)
        }
        if (Amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(Amount)
        }
        // Strings need no marker, because writeString and readString carry null themselves.
        parcel.writeString(Description)
        parcel.writeString(TransactionDate)
        // rateId is the only Long after the strings begin, so its marker sits between
        // TransactionDate and ImageSize, and the constructor reads it at that same position.
        if (rateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rateId)
        }
        parcel.writeString(ImageSize)
        parcel.writeString(FileName)
        parcel.writeString(Extension)
        // The whole Base64 image goes into the parcel, so the parcel grows with the image; Android
        // caps the size of a Binder transaction, so a large image can make passing this object
        // between components fail.
        parcel.writeString(ImageBase64)
        parcel.writeString(StayOn)
        parcel.writeString(HotelName)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, the companion is exposed as the static CREATOR field that Parcelable looks
     * up. createFromParcel runs the Parcel constructor, and newArray returns an all-null array for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SubmitAddExpenseRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitAddExpenseRequest {
            return SubmitAddExpenseRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubmitAddExpenseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
