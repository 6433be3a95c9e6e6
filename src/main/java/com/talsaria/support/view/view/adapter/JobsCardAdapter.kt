/*
 * Renders scheduled jobs as cards and turns each job's status into one visible action button,
 * passing button clicks to the JobCommunicator supplied by the caller. onBindViewHolder fills the
 * text fields, wires a directions link that launches a maps intent, then picks the button by
 * statusId. Two flags read from SharedPreference afterwards can replace the start button's
 * listener and tint, so those checks must stay after the status switch. The list is only read by
 * position and size; the adapter never changes it.
 */
package com.talsaria.support.view.view.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talsaria.support.R
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.JobCommunicator
import com.talsaria.support.view.data.response.ScheduledJobListResponse
import com.talsaria.support.view.data.util.Constant

/**
 * mContext also starts the maps and Play Store activities, so those intents set
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
 */
class JobsCardAdapter(private var mContext: Context, private var mScheJobList: List<ScheduledJobListResponse.JobList> = ArrayList(), private val listener: JobCommunicator) : RecyclerView.Adapter<JobsCardAdapter.ViewHolder>() {


    /**
     * Looks up each view once per inflated row; because rows are reused, onBindViewHolder sets
     * every button's visibility in each status branch rather than only the one it shows.
     */
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tv_account_name: TextView = itemView.findViewById(R.id.tv_account_name)
        val tv_job_id_name: TextView = itemView.findViewById(R.id.tv_job_id_name)
        val tv_job_type_name: TextView = itemView.findViewById(R.id.tv_job_type_name)
        val tv_job_location_name : TextView = itemView.findViewById(R.id.tv_job_location_name)
        val btn_start_job: Button = itemView.findViewById(R.id.btn_start_job)
        val btn_accept_job: Button = itemView.findViewById(R.id.btn_accept_job)
        val btn_on_going_job: Button = itemView.findViewById(R.id.btn_on_going_job)
        val location_direction : TextView = itemView.findViewById(R.id.tv_location_direction)
        val tv_job_description: TextView = itemView.findViewById(R.id.tv_job_description_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_single_view, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val job: ScheduledJobListResponse.JobList = mScheJobList[position]

        holder.tv_account_name.text = job.accountName
        holder.tv_job_id_name.text = job.code
        holder.tv_job_type_name.text = job.jobTypeName
        holder.tv_job_location_name.text = job.location
        holder.tv_job_description.text = job.description

        // Opens Google Maps directions from the current position to the job location
        holder.location_direction.setOnClickListener {
            // When location is off the click does nothing; otherwise the start is the last
            // position kept in Constant and the destination is the job's coordinates, e.g. start
            // 12.9,77.6 and job 13.0,77.7 give saddr=12.9,77.6&daddr=13.0,77.7.
            if (Constant.isLocationEnabled(mContext)){
                var url ="http://maps.google.com/maps?saddr=" + Constant.latitude + ","+ Constant.longitude +  "&daddr=" + job.locationLat + "," + job.locationLong
                Log.d("TAG", "onBindViewHolderMap1: " +url)

                // Restricting the intent to the maps package makes startActivity throw when that
                // app is not installed, which sends control to the catch branch.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setPackage("com.google.android.apps.maps")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }catch (e: Exception){
                    // Maps app missing: open its Play Store page
                    val uri = Uri.parse( "https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }
            }
        }

        // Shown for every job; only a completed one (5) hides it, so a reused row gets it back.
        holder.location_direction.visibility = View.VISIBLE
        // statusId must be non-null or the !! throws during binding; each branch sets all three
        // buttons so a recycled row shows only the button for this status.
        when(job.statusId!!.toInt()) {

            2 -> {

                holder.btn_on_going_job.visibility = View.GONE
                holder.btn_start_job.visibility = View.GONE
                holder.btn_accept_job.visibility = View.VISIBLE

                holder.btn_accept_job.text = "Accept Job"

                // Accepting asks the listener to move the job to status 3, the status whose branch
                // shows Start Job.
                holder.btn_accept_job.setOnClickListener { view ->
                    listener.acceptJob(job.id!!, 3)
                }

            }

            3 -> {
                holder.btn_accept_job.visibility = View.GONE
                holder.btn_on_going_job.visibility = View.GONE
                holder.btn_start_job.visibility = View.VISIBLE

                holder.btn_start_job.text = "Start Job"
                holder.btn_start_job.setOnClickListener {
                    // Constant.jobId is stored before the listener call; 4 is passed as the target
                    // status, the one whose branch shows Started.
                    Constant.jobId = job.id!!
                    listener.startJob(job.code!!, job.accountId!!,job.accountName!!,job.jobTypeName!!,job.jobTypeId!!,job.id!!,4, job.location!!,job.description!!)

                }
            }
            4 -> {
                holder.btn_start_job.visibility = View.GONE
                holder.btn_accept_job.visibility = View.GONE
                holder.btn_on_going_job.visibility = View.VISIBLE

                holder.btn_on_going_job.text = "Started"
                holder.btn_on_going_job.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.black);

                holder.btn_on_going_job.setOnClickListener{
                    // startedOn must be non-null here, while the other branches never read it.
                    listener.onGoingJob(job.code!!,job.accountId!!,job.accountName!!,job.jobTypeName!!,job.jobTypeId!!,job.id!!,job.startedOn!!,4,job.location!!,job.description!!)

                }

            }
            5 -> {
                holder.btn_on_going_job.visibility = View.VISIBLE

                holder.btn_on_going_job.text = "Completed"
                // Completed rows keep the button visible but not clickable, and the directions
                // link uses INVISIBLE rather than GONE so its layout space stays.
                holder.btn_on_going_job.isClickable = false
                holder.location_direction.visibility = View.INVISIBLE

                holder.btn_on_going_job.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.dark_gray1);

                    holder.btn_start_job.visibility = View.GONE
                    holder.btn_accept_job.visibility = View.GONE

            }
        }

        // This check and the next replace the start listener set in the status 3 branch. Order
        // matters: a user who is not signed in and is also on a job gets the "complete ongoing
        // job" toast, because the second listener overwrites the first. Both read a fresh
        // SharedPreference on every bind, and a null flag throws at the !!.
        if (!SharedPreference(mContext).isSignedIn!!) {
            holder.btn_start_job.setOnClickListener {
                Toast.makeText(mContext, "Please signin for the day", Toast.LENGTH_SHORT).show()
            }
        }

        if (SharedPreference(mContext).isOnJob!!) {
            holder.btn_start_job.backgroundTintList =
                ContextCompat.getColorStateList(mContext, R.color.dark_gray1);
            holder.btn_start_job.setOnClickListener {
                Toast.makeText(mContext, "Please complete ongoing job", Toast.LENGTH_SHORT).show()
            }
        } else {
            // A reused row loses the grey it was given while the user was on a job.
            holder.btn_start_job.backgroundTintList = null
        }
    }

    override fun getItemCount(): Int {
        return mScheJobList.size
    }
}
