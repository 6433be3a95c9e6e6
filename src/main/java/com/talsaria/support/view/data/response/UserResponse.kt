/*
 * Carries a user-related server response (success and sign-in flags, user context, default
 * locations, base location, token, messages, status code and errors) and flattens it by hand into
 * an Android Parcel so it can travel between components. UserResponse and its three nested types
 * each write their fields in declaration order and read them back in that same order in a
 * secondary constructor. A nullable non-String value is written as an int presence flag followed
 * by the value only when present. Nested objects are written inline into the same parcel, so their
 * read and write orders must stay in step with each other and with the outer layout.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a response with only some fields set can still be built and
 * parceled. The parcel layout follows the property order here exactly.
 */
data class UserResponse(
    val isSuccess: Boolean? = null,
    val isSignedIn: Boolean? = null,
    val payload: String? = null,
    val resultMessage: String? = null,
    val userContext: UserContext? = null,
    val userDefaultLocations: ArrayList<UserDefaultLocations>? = null,
    val baseLocationLatitude: Double? = null,
    val baseLocationLongitude: Double? = null,
    val baseLocationId: Long? = null,
    val baseLocationName: String? = null,
    val access: Boolean? = null,
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: ResultClass? = null,
    val errors: String? = null,
) : Parcelable {

    /**
     * Unlike the other fields, isSignedIn is a non-null Boolean defaulting to false, so it is
     * parceled as a bare 0/1 int with no presence flag.
     */
    data class ResultClass(
        val userId: Long? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val fullName: String? = null,
        val baseLocationId: Long? = null,
        val baseLocationLatitude: Double? = null,
        val baseLocationLongitude: Double? = null,
        val isSignedIn: Boolean = false
    ) : Parcelable {
        /**
         * Reads in the exact order writeToParcel writes. A userId of 42 arrives as int 1 then long
         * 42, while a null userId is a single int 0 with no long after it.
         */
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
        ) {
        }

        /**
         * Strings need no presence flag because Parcel.writeString accepts null and readString
         * gives it back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userId)
            }
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(fullName)
            if(baseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(baseLocationId)
            }
            if(baseLocationLatitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(baseLocationLatitude)
            }
            if(baseLocationLongitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(baseLocationLongitude)
            }
            // The reader treats any nonzero int as true, so this int always decodes back to the
            // same value.
            parcel.writeInt(if(isSignedIn) 1 else 0)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the framework finds it when unparceling. newArray
         * returns an array of nulls of the requested size.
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
     * Only the two Long ids carry presence flags. The three Strings are written directly.
     */
    data class UserDefaultLocations(
        val accountId: Long? = null,
        val accountName: String? = null,
        val locationId: Long? = null,
        val locationName: String? = null,
        val locationCode: String? = null,
    ) : Parcelable {
        /**
         * Order is accountId flag and value, accountName, locationId flag and value, locationName,
         * then locationCode, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(accountId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(accountId)
            }
            parcel.writeString(accountName)
            if(locationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(locationId)
            }
            parcel.writeString(locationName)
            parcel.writeString(locationCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserDefaultLocations> {
            override fun createFromParcel(parcel: Parcel): UserDefaultLocations {
                return UserDefaultLocations(parcel)
            }

            override fun newArray(size: Int): Array<UserDefaultLocations?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three Long fields (userId, accountId, loginHistoryId) are flagged. The seven Strings between
     * accountId and loginHistoryId are written directly.
     */
    data class UserContext(
        val userId: Long? = null,
        val accountId: Long? = null,
        val accountName: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val fullName: String? = null,
        val mobileNo: String? = null,
        val email: String? = null,
        val userStatus: String? = null,
        val loginHistoryId: Long? = null
    ) : Parcelable {
        /**
         * Reading userId and accountId in the wrong order would silently swap them, since both use
         * the same flag-plus-long encoding.
         */
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(userId)
            }
            if(accountId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(accountId)
            }
            parcel.writeString(accountName)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(fullName)
            parcel.writeString(mobileNo)
            parcel.writeString(email)
            parcel.writeString(userStatus)
            if(loginHistoryId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(loginHistoryId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserContext> {
            override fun createFromParcel(parcel: Parcel): UserContext {
                return UserContext(parcel)
            }

            override fun newArray(size: Int): Array<UserContext?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A nullable Boolean takes two ints: the presence flag, then 1 or 0. For example, isSuccess =
     * true reads as 1,1, false as 1,0 and null as a single 0. Nested objects are decoded straight
     * from this parcel through their CREATORs, with no length header.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else UserContext.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else {
            // The element count follows the presence flag. A flagged list of size 0 comes back as
            // an empty list, not null, so empty and missing lists stay distinct.
            val size = parcel.readInt()
            ArrayList<UserDefaultLocations>(size).apply {
                repeat(size) {
                    // Each element is read inline, so a change in the UserDefaultLocations layout
                    // shifts every field read after the list.
                    add(UserDefaultLocations.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else ResultClass.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        parcel.apply {
            if(isSuccess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(isSuccess) 1 else 0)
            }
            if(isSignedIn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(isSignedIn) 1 else 0)
            }
            writeString(payload)
            writeString(resultMessage)
            if(userContext == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own fields straight into this parcel, with no
                // length prefix. The reader must consume exactly those fields before moving on.
                userContext.writeToParcel(parcel, flags)
            }
            if(userDefaultLocations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the elements so the constructor knows how many to
                // read and can size the ArrayList up front.
                writeInt(userDefaultLocations.size)
                userDefaultLocations.forEach { userDefaultLocation ->
                    userDefaultLocation.writeToParcel(parcel, flags)
                }
            }
            if(baseLocationLatitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(baseLocationLatitude)
            }
            if(baseLocationLongitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(baseLocationLongitude)
            }
            if(baseLocationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(baseLocationId)
            }
            writeString(baseLocationName)
            if(access == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(access) 1 else 0)
            }
            writeString(token)
            writeString(message)
            // statusCode is an Int, so unlike the Boolean fields the value after the flag is the
            // number itself.
            if(statusCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(statusCode)
            }
            if(resultClass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                resultClass.writeToParcel(parcel, flags)
            }
            // errors is the last field written, so it must also be the last one the constructor
            // reads.
            writeString(errors)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses this to rebuild UserResponse instances. Each one delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
