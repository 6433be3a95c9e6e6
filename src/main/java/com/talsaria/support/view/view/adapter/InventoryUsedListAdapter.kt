package com.talsaria.support.view.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsaria.support.R
import com.talsaria.support.view.data.response.InventoryDeviceListResponse

/**
 * Uses the same card as the spare list but fills only the IMEI, so the account and SIM views keep
 * the layout's own text.
 */
class InventoryUsedListAdapter(private val mList: ArrayList<InventoryDeviceListResponse.ResultClass>) : RecyclerView.Adapter<InventoryUsedListAdapter.ViewHolder>() {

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

        // Position is always below mList.size, as reported by getItemCount.
        val Device = mList[position]
        /* Device IMEI */
        holder.tv_installDeviceTrackerName.setText(Device.deviceImei)

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views  that will add
    // each item to a RecyclerView
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * Only the IMEI view is looked up, since the other card views are never written here.
         */
        val tv_installDeviceTrackerName: TextView = itemView.findViewById(R.id.installDeviceTrackerName)


    }
}
