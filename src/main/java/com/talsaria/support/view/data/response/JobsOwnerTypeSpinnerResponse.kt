/*
 * Holds a reply with an optional list of named entries, each with an id and a franchise type id;
 * all fields are nullable and default to null.
 */
package com.talsaria.support.view.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobsOwnerTypeSpinnerResponse(
    val token: String? = null,
    val message: String? = null,
    val statusCode: String? = null,
    val resultClass: ArrayList<ResultClass>? = null,
    val errors: String? = null,
) : Parcelable {
    @Parcelize
    data class ResultClass(
        val franchiseTypeId: Long? = null,
        val id: Long? = null,
        val name: String?= null,

    ) : Parcelable
}
