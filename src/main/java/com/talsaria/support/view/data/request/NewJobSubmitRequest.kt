/*
 * Holds the fields of a job submission (nullable ids, strings, one boolean and a list of image
 * records) and flattens them into an Android Parcel and back. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, so any change to one must be made to the
 * other. The CREATOR companions let the framework rebuild each object, and the nested
 * ResourceImage records are written inline inside the outer parcel rather than as separate
 * objects.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null or false, so callers can set only the fields they need; equals,
 * hashCode and copy cover all sixteen properties.
 */
data class NewJobSubmitRequest(
    val AccountId: Long? = null,
    val LocationId: Long? = null,
    val UserId: Long? = null,
    val VehicleNo: String? = null,
    val VehicleTypeId: Long? = null,
    val SimCardId: Long? = null,
    val MobileNo: String? = null,
    val DeviceId: Long? = null,
    val IsActive: Boolean = false,
    val InstallerName: String? = null,
    val FromDate: String? = null,
    val JobId: Long? = null,
    val ActionTypeId: Long? = null,
    val Remarks: String? = null,
    val ResourceImageTypeId: Long? = null,
    val resourceImages: List<ResourceImage>? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 means null, 1 means a value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // The count read just before this sets the list size, and each element uses up the
            // four strings one image wrote. For example, flag 1 and then count 2 produce two
            // images.
            ResourceImage.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor. Adding,
     * removing or reordering a write without changing that read shifts every later value on the
     * reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (AccountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(AccountId)
        }
        if (LocationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(LocationId)
        }
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(UserId)
        }
        // writeString records null itself, so string fields need no separate presence flag.
        parcel.writeString(VehicleNo)
        if (VehicleTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(VehicleTypeId)
        }
        if (SimCardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(SimCardId)
        }
        parcel.writeString(MobileNo)
        if (DeviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(DeviceId)
        }
        // A Boolean has no null state, so it is written as 1 or 0 with no flag, and the reader
        // treats any non-zero int as true.
        parcel.writeInt(if (IsActive) 1 else 0)
        parcel.writeString(InstallerName)
        parcel.writeString(FromDate)
        if (JobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(JobId)
        }
        if (ActionTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ActionTypeId)
        }
        parcel.writeString(Remarks)
        if (ResourceImageTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ResourceImageTypeId)

        }
        // Lists get a presence flag and then a size. An empty list writes 1 then 0 and reads back
        // as an empty list, not null. Elements carry no flag of their own, which matches the
        // non-null element type.
        if (resourceImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceImages.size)
            for (image in resourceImages) {
                image.writeToParcel(parcel, flags)
            }
        }

    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion object CREATOR
     * exposes it as that field.
     */
    companion object CREATOR : Parcelable.Creator<NewJobSubmitRequest> {
        override fun createFromParcel(parcel: Parcel): NewJobSubmitRequest {
            return NewJobSubmitRequest(parcel)
        }

        /**
         * The framework fills the null slots of this array later.
         */
        override fun newArray(size: Int): Array<NewJobSubmitRequest?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Image record that is written only inline within its parent's parcel. All four of its fields
     * are nullable strings.
     */
    data class ResourceImage(
        val ImageSize: String? = null,
        val FileName: String? = null,
        val Extension: String? = null,
        val ImageUrl: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Writes the four strings in the order the constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ImageSize)
            parcel.writeString(FileName)
            parcel.writeString(Extension)
            parcel.writeString(ImageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResourceImage> {
            override fun createFromParcel(parcel: Parcel): ResourceImage {
                return ResourceImage(parcel)
            }

            override fun newArray(size: Int): Array<ResourceImage?> {
                return arrayOfNulls(size)
            }
        }

    }
}
