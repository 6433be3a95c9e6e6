/*
 * Holds a reply with token, message, status code, error text and an optional list of device
 * records; every field defaults to null when absent.
 */
package com.talsaria.support.view.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobsGetDevicesByVehicleIdResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null,
) : Parcelable {
    /**
     * Each record must be Parcelable itself so the outer list can be parcelled with the reply.
     */
    @Parcelize
    data class ResultClass(
        val accountId: Long? = null,
        val id: Long? = null,
        val deviceImei: String?= null,
        val name: String?= null,
        val mobileNo: String?= null,
        val enable: Boolean?= null,
        val type: Boolean?= null,
        val deviceVehicleDetails: String?= null
    ) : Parcelable
}
