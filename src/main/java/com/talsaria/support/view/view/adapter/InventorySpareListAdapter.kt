package com.talsaria.support.view.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsaria.support.R
import com.talsaria.support.view.data.response.InventoryDeviceListResponse

/**
 * Shows the list it was given; the reference is kept, so changes to that list show only after the
 * caller notifies this adapter.
 */
class InventorySpareListAdapter (private val mList: ArrayList<InventoryDeviceListResponse.ResultClass>) : RecyclerView.Adapter<InventorySpareListAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the inventory card view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inventory_installation_single_card, parent, false)

        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Position is always below mList.size, the count reported by getItemCount.
        val Device = mList[position]
        /* Device IMEI */
        holder.tv_installDeviceTrackerName.setText(Device.deviceImei)

        /* Device account name */
        holder.tv_installDeviceAccountName.setText(Device.name)


        /* Device sim */
        if (Device.mobileNo.isNullOrEmpty()){
            // Both branches set the text, so a recycled row never keeps the previous device's SIM.
            holder.tv_installDeviceSim.setText("NA")
        }else{
            holder.tv_installDeviceSim.setText(Device.mobileNo)
        }

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views  that will add
    // each item to a RecyclerView
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val tv_installDeviceTrackerName : TextView = itemView.findViewById(R.id.installDeviceTrackerName)
        val tv_installDeviceAccountName : TextView = itemView.findViewById(R.id.installDeviceAccount)
        val tv_installDeviceSim : TextView = itemView.findViewById(R.id.installDeviceSim)


    }
}
