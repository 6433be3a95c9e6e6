/*
 * Lists inventory devices, one card per entry in mList in list order. Each card shows the device
 * IMEI, its account name and its SIM mobile number. "NA" stands in when the name or number is null
 * or empty.
 */
package com.talsaria.support.view.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsaria.support.R
import com.talsaria.support.view.data.response.InventoryDeviceListResponse

/**
 * The adapter keeps and reads the list it is given and holds no copy, so a change to the list
 * shows only after a notify call and a rebind.
 */
class InventoryInstallationListAdapter(
    private val mList : ArrayList<InventoryDeviceListResponse.ResultClass>
) : RecyclerView.Adapter<InventoryInstallationListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val tv_installDeviceTrackerName: TextView = itemView.findViewById(R.id.installDeviceTrackerName)
        val tv_installDeviceAccountName: TextView = itemView.findViewById(R.id.installDeviceAccount)
        val tv_installDeviceSim: TextView = itemView.findViewById(R.id.installDeviceSim)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inventory_installation_single_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = mList[position]

        //Filling the corresponding card inside the recycle view
        holder.tv_installDeviceTrackerName.text = device.deviceImei
       // A null and an empty name both show "NA". Any other value, even whitespace, is shown as
       // is.
       if(device.name.isNullOrEmpty()){
           holder.tv_installDeviceAccountName.text = "NA"
       }else{
           holder.tv_installDeviceAccountName.text = device.name
       }
        // Same rule as the name: a null or empty mobile number shows "NA".
        if(device.mobileNo.isNullOrEmpty()){
            holder.tv_installDeviceSim.text = "NA"
        }else{
            holder.tv_installDeviceSim.text = device.mobileNo
        }
    }
}
