/*
 * Holds the five non-null display strings of one job card.
 */
package com.talsaria.support.view.data.response

data class JobsCardModal(
        val account_name: String,
        val job_id: String,
        val job_type: String,
        val job_location: String,
        val btn_text: String
)
