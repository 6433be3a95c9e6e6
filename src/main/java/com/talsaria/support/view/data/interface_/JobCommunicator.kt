package com.talsaria.support.view.data.interface_

/**
 * Callbacks for job actions. startJob and onGoingJob carry the same fields, and onGoingJob adds
 * startTime.
 */
interface JobCommunicator {
    fun startJob(jobName: String,
                 jobId: Long,
                 customer: String,
                 site: String,
                 priority: Int,
                 userId: Long,
                 locationId: Long,
                 location: String,
                 jobDescription: String)

    fun onGoingJob(jobName: String,
                   jobId: Long,
                   customer: String,
                   site: String,
                   priority: Int,
                   userId: Long,
                   startTime: String,
                   locationId: Long,
                   location: String,
                   jobDescription: String)
    fun acceptJob(jobId: Long,userId: Long)
    /**
     * expenseId is nullable, so implementations must handle its absence.
     */
    fun passData(userId: Long, expenseId: Long?)
}
