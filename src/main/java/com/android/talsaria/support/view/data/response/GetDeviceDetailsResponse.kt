/*
 * Carries the device details reply through a Parcel. Each class writes its fields in constructor
 * order, and its Parcel constructor reads them back in that same order, so the two must change
 * together. A nested object is written inline by the child's own writeToParcel and read back
 * through the child's CREATOR, after a presence int that is 0 for null and 1 otherwise.
 */
package com.android.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The details endpoint answers with one device, so resultClass is a single DeviceDetails, not a
 * list.
 */
data class GetDeviceDetailsResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: Int? = null,
    val resultClass: DeviceDetails? = null,
    val errors: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: token, message, flagged statusCode, flagged
     * details, errors.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else DeviceDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * writeString records null by itself, so only the Int and the nested object need a presence
     * flag.
     */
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
            // flags pass through unchanged, and the nested fields follow straight after the flag
            // in the same parcel.
            resultClass.writeToParcel(parcel, flags)
        }
        parcel.writeString(errors)
    }

    /**
     * 0 means none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class DeviceDetails(
        val deviceVehicleDetails: DeviceVehicleDetails? = null
    ) : Parcelable {
        /**
         * Any non-zero presence int counts as present, and only then is the vehicle read.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DeviceVehicleDetails.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (deviceVehicleDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                deviceVehicleDetails.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Kotlin turns a companion named CREATOR into the static CREATOR field that Android looks
         * up to rebuild this type.
         */
        companion object CREATOR : Parcelable.Creator<DeviceDetails> {
            override fun createFromParcel(parcel: Parcel): DeviceDetails {
                return DeviceDetails(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, which the caller fills.
             */
            override fun newArray(size: Int): Array<DeviceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The vehicle the device is fitted to and the device's last report. isGatewayConnected is
     * non-null, defaulting to false, because it is assigned straight to a checkbox.
     */
    data class DeviceVehicleDetails(
        val vehicleNo: String? = null,
        val isGatewayConnected: Boolean = false,
        val gpsDateTime: String? = null,
        val odometer: Double? = null,
        val speed: Double? = null,
        val fuelUnit: Double? = null,
        val ignitionStatus: Boolean? = null,
        val powerCableStatus: Boolean? = null,
        val gpsSignalAvailable: Boolean? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : Parcelable {
        /**
         * A nullable Boolean is a presence int, then 1 or 0; a nullable Double is a presence int,
         * then the value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(vehicleNo)
            // Being non-null, it is stored as a single 1 or 0 with no presence flag; reading takes
            // any non-zero as true.
            parcel.writeInt(if (isGatewayConnected) 1 else 0)
            parcel.writeString(gpsDateTime)
            // e.g. odometer 1234.5 writes 1 then 1234.5, while null writes only 0.
            if (odometer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(odometer)
            }
            if (speed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(speed)
            }
            if (fuelUnit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(fuelUnit)
            }
            // A set Boolean takes two ints, e.g. ignitionStatus false writes 1 then 0; null takes
            // one, 0.
            if (ignitionStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (ignitionStatus) 1 else 0)
            }
            if (powerCableStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (powerCableStatus) 1 else 0)
            }
            if (gpsSignalAvailable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (gpsSignalAvailable) 1 else 0)
            }
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            // Written last, matching the last argument of the Parcel constructor.
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeviceVehicleDetails> {
            override fun createFromParcel(parcel: Parcel): DeviceVehicleDetails {
                return DeviceVehicleDetails(parcel)
            }

            override fun newArray(size: Int): Array<DeviceVehicleDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the outer reply, reading its nested DeviceDetails through that class's own CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<GetDeviceDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): GetDeviceDetailsResponse {
            return GetDeviceDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetDeviceDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
