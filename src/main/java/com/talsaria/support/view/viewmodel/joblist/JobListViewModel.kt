/*
 * Drives a job screen through four asynchronous Retrofit calls to the repository: it loads
 * scheduled jobs for a day, moves a job to a new status, completes a job, and loads the vehicle
 * devices for a job. Results land in LiveData fields that the screen observes: the open job list,
 * success and completion messages, vehicle devices, and a jobListError shared by all four
 * requests. After a successful status change, processJob chains into proceedToJobList, reading the
 * user id from SharedPreference with the held Application. The loader flag ends false on every
 * response and failure path of the job list, process and complete calls.
 */
package com.talsaria.support.view.viewmodel.joblist

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.response.CompleteJobResponse
import com.talsaria.support.view.data.response.ProcessJobResponse
import com.talsaria.support.view.data.response.ScheduledJobListResponse
import com.talsaria.support.view.data.response.VehicleDeviceListResponse
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository

import java.text.SimpleDateFormat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Application is kept so processJob can build a SharedPreference for its refresh; the
 * annotation silences the lint warning about a stored context.
 */
class JobListViewModel (@SuppressLint("StaticFieldLeak") var mContext: Application, private val repository: MainRepository) : ViewModel() {
    val jobListError = MutableLiveData<String?>()
    val successMessage = MutableLiveData<String>()
    private val TAG = "JobListViewModel"
    val completeJobResponse = MutableLiveData<String>()

    //Vehicle
    val vehicleDeviceListResponse = MutableLiveData<List<VehicleDeviceListResponse.ResultClass>>()
    /**
     * Holds the filtered list from proceedToJobList, that is, the jobs whose statusName is
     * anything other than "Completed".
     */
    val mJobListResponse = MutableLiveData<List<ScheduledJobListResponse.JobList>?>()
    var isLoaderShowing = MutableLiveData<Boolean?>(false)
    val isLoaderShowingValue: LiveData<Boolean?> = isLoaderShowing

    fun setLoaderValue(value: Boolean) {
        isLoaderShowing.value = value
    }

    fun proceedToJobList(baseUrl:String,userId:Long,DateTime: String) {
        // DateTime must match the yyyy-MM-dd hh:mm:ss pattern, or parse throws ParseException out
        // of this method because nothing here catches it. The time part is then dropped, so the
        // request always asks from 00:00:00 of that day.
        val mDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val mDate = dateTimeFormat.parse(DateTime)!!
        val mStartDate = mDateFormat.format(mDate)

        Log.d(TAG, "proceedToJobList: $mStartDate"+" 00:00:00")
        repository.getScheduledJobList(baseUrl, userId,mStartDate+" 00:00:00")
            .enqueue(object: Callback<ScheduledJobListResponse> {
                override fun onResponse(
                    call: Call<ScheduledJobListResponse>,
                    response: Response<ScheduledJobListResponse>
                ) {
                    setLoaderValue(true)
                    // statusCode is compared as a number here; a null body gives null, which is
                    // not 200, so the reply goes to the else branch.
                    if (response.body()?.statusCode == 200){
                        setLoaderValue(false)
                        val jobList = ArrayList<ScheduledJobListResponse.JobList>()

                        // resultClass is force-unwrapped, so a 200 body without it throws
                        // NullPointerException inside the callback.
                        for (i in response.body()!!.resultClass!!.indices){
                            if (response.body()!!.resultClass!![i].statusName != "Completed"){
                                jobList.add(response.body()!!.resultClass!![i])
                            }
                        }
                        // Retrofit runs Android callbacks on the main thread, so assigning .value
                        // directly is allowed here.
                        mJobListResponse.value = jobList
                    }
                    else{
                        setLoaderValue(false)
                        // This branch is taken when the body is null or carries no message.
                        if (response.body()?.message.equals(null)){
                            // With a null body (an HTTP error status), its status code is reported.
                            try {
                                jobListError.value = "Error : "+ (response.body()?.statusCode ?: response.code())
                            }catch (e:Exception){

                            }
                        }else{
                            jobListError.value = response.body()?.message!!
                        }
                    }

                }

                // t.message may be null, which the String? type of jobListError accepts.
                override fun onFailure(call: Call<ScheduledJobListResponse>, t: Throwable) {
                    setLoaderValue(false)
                    jobListError.value = t.message
                }
        })
    }
    fun processJob(
        baseUrl:String,
        userId:Long,
        DateTime:String,
        selectedJobId:Long,
        statusId:Long,
        currentLatitude:Double,
        currentLongitude:Double
    ) {
         // DateTime is passed through unchanged here, unlike proceedToJobList, which reduces it to
         // the start of the day.
         repository.processJob(baseUrl, userId,DateTime,selectedJobId,statusId,currentLatitude,currentLongitude)
             .enqueue(object: Callback<ProcessJobResponse> {
                 override fun onResponse(
                     call: Call<ProcessJobResponse>,
                     response: Response<ProcessJobResponse>
                 ) {
                     setLoaderValue(true)
                     if (response.body()?.statusCode == 200){
                         setLoaderValue(false)
                         // Both body and message are force-unwrapped, so a 200 reply without a
                         // message throws before the list refresh runs.
                         successMessage.value = response.body()!!.message!!
                         // The refresh uses the stored user id and Constant.currentDateTime()
                         // instead of the userId and DateTime passed to this call.
                         proceedToJobList(baseUrl,SharedPreference(mContext).userId,Constant.currentDateTime())
                     }
                     else{
                         setLoaderValue(false)
                         if (response.body()?.message.equals(null)){
                             // With a body but no message, this shows the body's statusCode; with
                             // no body, it shows the HTTP code.
                             jobListError.value = "error :" + (response.body()?.statusCode ?: response.code())
                         }else{
                             jobListError.value = response.body()?.message!!
                         }
                     }
                 }

                 override fun onFailure(call: Call<ProcessJobResponse>, t: Throwable) {
                     setLoaderValue(false)
                     jobListError.value = t.message
                 }
         })
    }

    fun proceedToVehicleDeviceList(baseUrl: String,jobId:Long,userId: Long) {
        // The catch sees only exceptions thrown while building or enqueuing the call; the callback
        // code runs later, outside the try block.
        try {
            repository.vehicleDeviceList(baseUrl, jobId, userId)
                .enqueue(object : Callback<VehicleDeviceListResponse> {
                    override fun onResponse(call: Call<VehicleDeviceListResponse>, response: Response<VehicleDeviceListResponse>) {
                        // Unlike the job list, every returned vehicle device is kept without
                        // filtering.
                        if (response.body()?.statusCode == 200) {
                            val mGetVehicleList = ArrayList<VehicleDeviceListResponse.ResultClass>()
                            mGetVehicleList.addAll(response.body()!!.resultClass!!)
                            vehicleDeviceListResponse.value = mGetVehicleList
                        } else {
                            if (response.body()?.message.equals(null)) {
                                jobListError.value = "error :" + (response.body()?.statusCode ?: response.code())
                            } else {
                                jobListError.value = response.body()?.message!!
                            }
                        }
                    }

                    override fun onFailure(call: Call<VehicleDeviceListResponse>, t: Throwable) {
                    }
                })
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun proceedToCompleteJob(baseUrl:String,userId:Long,DateTime:String,selectedJobId:Long,statusId:Long,currentLatitude:Double,currentLongitude:Double) {
        // postValue lets this be called from any thread; the flag update is queued for the main
        // thread.
        isLoaderShowing.postValue(true)
        repository.completeJob(baseUrl, userId,DateTime,selectedJobId,statusId,currentLatitude,currentLongitude)
            .enqueue(object: Callback<CompleteJobResponse> {
                override fun onResponse(call: Call<CompleteJobResponse>, response: Response<CompleteJobResponse>) {
                    if (response.body()?.statusCode == 200) {
                        isLoaderShowing.postValue(false)
                        Log.d("SelectedJob","completedJob: "+ response.body()?.message!!)
                        // The completion message goes to completeJobResponse rather than
                        // successMessage, so the screen can tell a completion apart from a status
                        // change.
                        completeJobResponse.postValue(response.body()?.message!!)

                    } else {
                        isLoaderShowing.postValue(false)
                        if (response.body()?.message.equals(null)) {
                            jobListError.postValue("error :" + (response.body()?.statusCode ?: response.code()))
                        } else {
                            jobListError.value = response.body()?.message!!
                        }
                    }
                }
                override fun onFailure(call: Call<CompleteJobResponse>, t: Throwable) {
                    isLoaderShowing.postValue(false)
                    jobListError.value = t.message
                }
            })
    }
}
