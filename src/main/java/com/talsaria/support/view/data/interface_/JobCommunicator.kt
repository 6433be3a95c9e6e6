/*
 * Declares the callbacks an implementer receives for job actions. These are starting a job,
 * reopening one already in progress (which also carries its start time), accepting a job by id and
 * status, and passing a user id with an expense id that may be null.
 */
package com.talsaria.support.view.data.interface_

interface JobCommunicator {
    fun startJob(code: String,
                 accountId: Long,
                 accountName: String,
                 jobTypeName: String,
                 jobTypeId: Int,
                 jobId: Long,
                 statusId: Long,
                 location: String,
                 jobDescription: String)

    fun onGoingJob(code: String,
                   accountId: Long,
                   accountName: String,
                   jobTypeName: String,
                   jobTypeId: Int,
                   jobId: Long,
                   startTime: String,
                   statusId: Long,
                   location: String,
                   jobDescription: String)
    fun acceptJob(jobId: Long,statusId: Long)
    fun passData(userId: Long, expenseId: Long?)
}
