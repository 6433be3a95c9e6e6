/*
 * Holds a tracker's display name paired with its id.
 */
package com.talsaria.support.view.data.response

data class InventoryListModal(
	val deviceTrackerName:String,
	val deviceTrackerId:String
)
