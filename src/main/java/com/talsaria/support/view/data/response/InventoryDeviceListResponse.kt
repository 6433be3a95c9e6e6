/*
 * Carries a device-list server response and copies it to and from an Android Parcel. writeToParcel
 * writes token, message and statusCode, then the optional ResultClass list, then errors. The
 * Parcel constructor reads back in that same order, and createArrayList hands each list item to
 * ResultClass. ResultClass keeps its own write and read sequences in step field by field.
 * Reordering either side alone shifts every later read.
 */
package com.talsaria.support.view.data.response

import android.os.Parcel
import android.os.Parcelable

data class InventoryDeviceListResponse(
	val token: String? = null,
	val message: String? = null,
	val statusCode: String? = null,
	val resultClass: ArrayList<ResultClass>? = null,
	val errors: String? = null
): Parcelable{
	constructor(parcel : Parcel) : this(parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		createArrayList(parcel),
		parcel.readString()
	)
	/**
	 * The companion is named CREATOR because it is the Parcelable.Creator that Android looks up by
	 * that name.
	 */
	companion object CREATOR : Parcelable.Creator<InventoryDeviceListResponse>{
		// A leading flag of 0 marks a null list, otherwise the size and the items follow
		private fun createArrayList(parcel: Parcel): ArrayList<ResultClass>? {
			return if(parcel.readInt()==0){
				null
			}else{
				// Example: a two-item list arrives as 1, 2, then two ResultClass blocks, which
				// this loop consumes in turn.
				val size = parcel.readInt()
				arrayListOf<ResultClass>().apply {
					repeat(size){add(ResultClass.createFromParcel(parcel))}
				}
			}
		}

		override fun createFromParcel(parcel: Parcel): InventoryDeviceListResponse {
			return InventoryDeviceListResponse(parcel)
		}

		override fun newArray(size: Int): Array<InventoryDeviceListResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(token)
		out.writeString(message)
		out.writeString(statusCode)
		// A present list is written as flag 1, its size, then each item, with no per-item null
		// marker.
		resultClass?.let {
			out.writeInt(1)
			out.writeInt(resultClass.size)
			it.forEach {resultClass ->
				resultClass.writeToParcel(out,flags)
			}
		}
		// Writes 0 only for a null list, so exactly one flag is written either way.
		if(resultClass==null) out.writeInt(0)
		out.writeString(errors)
	}

	data class ResultClass(
		val accountId: Long? = null,
		val id: Long? = null,
		val deviceImei: String? = null,
		val name: String? = null,
		val mobileNo: String? = null,
		val enable: Boolean? = null,
		val isMapped: Boolean? = null,
		val type: String? = null,
		val deviceVehicleDetails: String? = null
	) : Parcelable{
		// Nullable values are preceded by a flag: 0 for null, 1 for a present value
		constructor(parcel : Parcel) : this(if (parcel.readInt()==0) null else parcel.readLong(),
			if (parcel.readInt()==0) null else parcel.readLong(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt()==0) null else parcel.readInt()!=0,
			if (parcel.readInt()==0) null else parcel.readInt()!=0,
			parcel.readString(),
			parcel.readString())
		companion object CREATOR : Parcelable.Creator<ResultClass>{
			override fun createFromParcel(parcel: Parcel): ResultClass {
				return ResultClass(parcel)
			}

			override fun newArray(size: Int): Array<ResultClass?> {
				return arrayOfNulls(size)
			}
		}
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * The write order must match the Parcel constructor: accountId, id, three strings, enable,
		 * isMapped, then two strings.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			accountId?.let {
				out.writeInt(1)
				out.writeLong(accountId)
			}
			if(accountId==null) out.writeInt(0)

			id?.let {
				out.writeInt(1)
				out.writeLong(id)
			}
			if(id==null) out.writeInt(0)

			out.writeString(deviceImei)
			out.writeString(name)
			out.writeString(mobileNo)

			enable?.let {
				out.writeInt(1)
				// After the presence flag the boolean is stored as 1 or 0, so enable=false writes
				// 1 then 0 and reads back as false.
				out.writeInt(if (it) 1 else 0)
			}
			if(enable==null) out.writeInt(0)

			isMapped?.let {
				out.writeInt(1)
				out.writeInt(if (it) 1 else 0)
			}
			if(isMapped==null) out.writeInt(0)

			out.writeString(type)
			out.writeString(deviceVehicleDetails)
		}
		}
	}
