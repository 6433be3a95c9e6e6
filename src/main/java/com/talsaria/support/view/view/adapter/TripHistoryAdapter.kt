/*
 * Binds completed job records to trip history cards in a RecyclerView, copying each record's
 * account name, location, job type, completion time and code into the card's text views. The list
 * given to the constructor is the only data source: onBindViewHolder reads it by position and
 * getItemCount returns its size. It defaults to an empty list, which shows no cards.
 */
package com.talsaria.support.view.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.support.R
import com.talsaria.support.view.data.response.CompletedJobListResponse
import java.util.ArrayList

class TripHistoryAdapter(private var mContext : Context, private var mTripHistoryList : List<CompletedJobListResponse.ResultClass> = ArrayList())
    :RecyclerView.Adapter<TripHistoryAdapter.ViewHolder>(){

    /**
     * Declared inner, so each holder keeps a reference to the adapter. Its views are looked up
     * once per inflated card and reused each time the holder is rebound.
     */
    inner class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        //init components of view holder
        val tv_account_name: TextView = itemView.findViewById(R.id.tv_account_name)
        val tv_job_location_name: TextView = itemView.findViewById(R.id.tv_job_location_name)
        val tv_job_type_name: TextView = itemView.findViewById(R.id.tv_job_type_name)
        val tv_completed_on: TextView = itemView.findViewById(R.id.tv_completed_on)
        val tv_jobid_name: TextView = itemView.findViewById(R.id.tv_jobid_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.trip_history_cardview, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so this index stays inside the list.
        val job = mTripHistoryList[position]
        holder.tv_account_name.text = job.accountName
        holder.tv_job_location_name.text = job.location
        holder.tv_job_type_name.text = job.jobTypeName
        holder.tv_completed_on.text = job.completedOn
        holder.tv_jobid_name.text = job.code.toString()

    }

    override fun getItemCount(): Int {
        return mTripHistoryList.size
    }
}
