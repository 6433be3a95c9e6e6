/*
 * Holds a spare device's display name paired with its id.
 */
package com.talsaria.support.view.data.response

data class InventorySpareModal(
	val spareDeviceName:String,
	val spareDeviceId:String
)
