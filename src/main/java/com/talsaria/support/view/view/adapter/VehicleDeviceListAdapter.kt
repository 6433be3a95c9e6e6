/*
 * Shows vehicle, device and SIM details, one row per record, in a RecyclerView. Each holder caches
 * its three text views. onBindViewHolder passes the record at the given position to the holder's
 * bindItems, which fills those views.
 */
package com.talsaria.support.view.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.support.R
import com.talsaria.support.view.data.response.VehicleDeviceListResponse
import java.util.ArrayList

/**
 * mContext is a plain constructor parameter and is not stored as a property. The list defaults to
 * empty, which gives zero rows.
 */
class VehicleDeviceListAdapter(mContext: Context, private val mVehicleList: List<VehicleDeviceListResponse.ResultClass> = ArrayList()) :
        RecyclerView.Adapter<VehicleDeviceListAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val vehicle: TextView = itemView.findViewById<View>(R.id.txt_vehicle_no) as TextView
        val device: TextView = itemView.findViewById<View>(R.id.txt_device_no) as TextView
        val sim: TextView = itemView.findViewById<View>(R.id.txt_sim_no) as TextView

        /**
         * Accepts a nullable record but asserts that it is non-null, so a null entry throws
         * NullPointerException when the row is bound.
         */
        fun bindItems(item: VehicleDeviceListResponse.ResultClass?) {
            vehicle.text = item!!.number
            device.text = item.deviceName
            sim.text = item.mobileNumber
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vehicle_device_list, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mVehicleList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindItems(mVehicleList.get(position))

    }
}
