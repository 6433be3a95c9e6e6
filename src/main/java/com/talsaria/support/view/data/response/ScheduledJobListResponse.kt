/*
 * Holds the reply of scheduledJobList, decoded by Gson, and makes both the reply and each JobList
 * entry parcelable. The outer object writes token and message, a marked statusCode, a marked and
 * sized list whose jobs write themselves inline, then errors. The Parcel constructor reads that
 * same sequence and builds each job with JobList.CREATOR. Within a job, each nullable number
 * carries a marker int and each string is written directly, so the Long, Int and Double reads must
 * match the write calls one for one.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class ScheduledJobListResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ArrayList<JobList>? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. The list is a flag, then
     * its size, then each job inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A statusCode of 200 was written as 1 then 200. Reading the marker first keeps a
            // missing status null instead of 0.
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The loop runs exactly size times, so a present but empty list comes back as an empty
            // ArrayList, while a null list stays null.
            val size = parcel.readInt()
            val list = ArrayList<JobList>(size)
            for (i in 0 until size) {
                list.add(JobList.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(message)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (resultClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the items so the reader knows how many job records to
            // consume before it reads errors.
            parcel.writeInt(resultClass.size)
            for (item in resultClass) {
                // Inline writes store no class name, so the matching read uses JobList.CREATOR
                // directly.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One scheduled job. statusId picks the card's button (2 accept, 3 start, 4 started,
     * 5 completed); jobTypeId is an Int because the job callbacks take it as one.
     */
    data class JobList(
        val id: Long? = null,
        val code: String? = null,
        val accountId: Long? = null,
        val accountName: String? = null,
        val jobTypeId: Int? = null,
        val jobTypeName: String? = null,
        val location: String? = null,
        val locationLat: Double? = null,
        val locationLong: Double? = null,
        val description: String? = null,
        val statusId: Long? = null,
        val statusName: String? = null,
        val startedOn: String? = null
    ) : Parcelable {
        /**
         * Each nullable number reads a presence int before its value, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(code)
            if (accountId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(accountId)
            }
            parcel.writeString(accountName)
            // jobTypeId is the only Int among the job's numbers, so it is written with writeInt
            // and read with readInt. Writing it as a Long would put eight bytes where the reader
            // takes four and misalign every field after it.
            if (jobTypeId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(jobTypeId)
            }
            parcel.writeString(jobTypeName)
            parcel.writeString(location)
            // The marker lets a null coordinate differ from a real 0.0: null writes 0 alone, while
            // a latitude of 0.0 writes 1 then 0.0.
            if (locationLat == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(locationLat)
            }
            if (locationLong == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(locationLong)
            }
            parcel.writeString(description)
            // statusId keeps its marker as well, so a job with no status reads back as null rather
            // than 0.
            if (statusId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(statusId)
            }
            parcel.writeString(statusName)
            parcel.writeString(startedOn)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer Parcel constructor calls createFromParcel once for each job in its list loop.
         */
        companion object CREATOR : Parcelable.Creator<JobList> {
            override fun createFromParcel(parcel: Parcel): JobList {
                return JobList(parcel)
            }

            override fun newArray(size: Int): Array<JobList?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduledJobListResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduledJobListResponse {
            return ScheduledJobListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledJobListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
