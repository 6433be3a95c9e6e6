/*
 * Holds the fields of a device replacement submission, plus an optional list of attached image
 * records, and carries them through a Parcel. writeToParcel and createFromParcel must agree field
 * by field, in the same fixed order, so any field that is added, removed or moved must change in
 * both. Nested image records are written inline by their own writeToParcel and read back by their
 * own creator, so the outer layout also depends on their order.
 */
package com.talsaria.support.view.data.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Remarks and ExistingDeviceId have no defaults, so every caller must supply them, and Remarks
 * cannot be null; all other fields are optional.
 */
data class ReplaceDeviceSubmitRequest(
    val Id: Long? = null,
    val AccountId: Long? = null,
    val LocationId: Long? = null,
    val UserId: Long? = null,
    val VehicleNo: String? = null,
    val SimCardId: Long? = null,
    val DeviceId: Long? = null,
    val MobileNo: String? = null,
    val FromDate: String? = null,
    val InstallerName: String? = null,
    var IsActive: Boolean = false,
    var JobId: Long? = null,
    var ActionTypeId: Long? = null,
    var Remarks: String,
    var ExistingDeviceId: Long,
    var ResourceImageTypeId: Long? = null,
    val resourceImages: List<ResourceImageReplace>? = null
) : Parcelable {

    /**
     * JobId, ActionTypeId and ResourceImageTypeId are copied into locals because they are var
     * properties, which Kotlin will not smart-cast after a null check; the val fields can be used
     * directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(Id)
        }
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
        // writeString encodes null itself, so no separate flag is written for the string fields.
        parcel.writeString(VehicleNo)
        if (SimCardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(SimCardId)
        }
        if (DeviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(DeviceId)
        }
        parcel.writeString(MobileNo)
        parcel.writeString(FromDate)
        parcel.writeString(InstallerName)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (IsActive) 1 else 0)
        val jobId = JobId
        if (jobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(jobId)
        }
        val actionTypeId = ActionTypeId
        if (actionTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(actionTypeId)
        }
        parcel.writeString(Remarks)
        // ExistingDeviceId is non-null, so it is written without a flag, and the reader must not
        // consume one before it.
        parcel.writeLong(ExistingDeviceId)
        val resourceImageTypeId = ResourceImageTypeId
        if (resourceImageTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(resourceImageTypeId)
        }
        // A null list writes only 0, while an empty list writes 1 then size 0, so null and empty
        // stay distinct after a round trip; for example, two images give 1, 2, then eight strings.
        if (resourceImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceImages.size)
            for (resource in resourceImages) {
                resource.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplaceDeviceSubmitRequest> {
        /**
         * Reads fields in exactly the order they were written; each nullable long takes a flag int
         * first and reads a long only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): ReplaceDeviceSubmitRequest {

            val Id =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val AccountId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val LocationId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val UserId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val VehicleNo = parcel.readString()
            val SimCardId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val DeviceId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val MobileNo = parcel.readString()
            val FromDate = parcel.readString()
            val InstallerName = parcel.readString()
            val IsActive = parcel.readInt() != 0
            val JobId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val ActionTypeId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val Remarks = parcel.readString()
            val ExistingDeviceId = parcel.readLong()
            val ResourceImageTypeId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            // Reads the count, then calls the nested creator that many times, each call taking the
            // four strings that one element wrote.
            val resourceImages = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) {
                    ResourceImageReplace.createFromParcel(parcel)
                }
            } else {
                null
            }
            // Remarks!! throws if a null string sits at that position; a parcel produced by
            // writeToParcel always holds a non-null value there.
            return ReplaceDeviceSubmitRequest(
                Id,
                AccountId,
                LocationId,
                UserId,
                VehicleNo,
                SimCardId,
                DeviceId,
                MobileNo,
                FromDate,
                InstallerName,
                IsActive,
                JobId,
                ActionTypeId,
                Remarks!!,
                ExistingDeviceId,
                ResourceImageTypeId,
                resourceImages
            )
        }

        override fun newArray(size: Int): Array<ReplaceDeviceSubmitRequest?> = arrayOfNulls(size)
    }

    data class ResourceImageReplace(
        val ImageSize: String? = null,
        val FileName: String? = null,
        val Extension: String? = null,
        val ImageUrl: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ImageSize)
            dest.writeString(FileName)
            dest.writeString(Extension)
            dest.writeString(ImageUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResourceImageReplace> {
            /**
             * Arguments are evaluated left to right, so the four reads map to ImageSize, FileName,
             * Extension and ImageUrl in write order.
             */
            override fun createFromParcel(parcel: Parcel): ResourceImageReplace {
                return ResourceImageReplace(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResourceImageReplace?> = arrayOfNulls(size)
        }
    }
}
