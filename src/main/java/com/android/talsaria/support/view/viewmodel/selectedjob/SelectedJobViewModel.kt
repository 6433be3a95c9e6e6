/*
 * Loads the vehicle and device list for a job and submits job status updates through
 * MainRepository, each as an asynchronous Retrofit call. Results go to vehicleDeviceListResponse
 * and completeJobResponse. Failures from both calls go to the shared private errorMessages, which
 * is exposed read-only as errorResponse. The loader flag is cleared before any result or error is
 * published. Values are set with setValue, which must run on the main thread, and Retrofit on
 * Android delivers enqueue callbacks there by default.
 */
package com.android.talsaria.support.view.viewmodel.selectedjob

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talsaria.support.view.data.response.ProcessJobResponse
import com.talsaria.support.view.data.response.VehicleDeviceListResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectedJobViewModel(mContext: Application,private val repository: MainRepository) : ViewModel() {

    var mContext: Application = mContext
    val vehicleDeviceListResponse = MutableLiveData<List<VehicleDeviceListResponse.ResultClass>>()
    val completeJobResponse = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    /**
     * It is kept private so only this class writes errors, and observers read errorResponse
     * instead.
     */
    private val errorMessages = MutableLiveData<String>()
    val errorResponse : LiveData<String> = errorMessages

    var isLoaderShowing = MutableLiveData(false)
    val isLoaderShowingValue : LiveData<Boolean> = isLoaderShowing

    /**
     * The flag is set synchronously, so this must be called on the main thread.
     */
    fun setLoaderValue(value : Boolean){
        isLoaderShowing.value = value
    }

    fun proceedToVehicleDeviceList(baseUrl:String,jobUniqueId:Long,technicianId:Long){

        try {
            repository.vehicleDeviceList(baseUrl,jobUniqueId,technicianId).enqueue(object : Callback<VehicleDeviceListResponse>{
                override fun onResponse(
                    call: Call<VehicleDeviceListResponse>,
                    response: Response<VehicleDeviceListResponse>
                ) {
                    if (response.body() != null && response.body()?.statusCode != null && response.body()?.statusCode == 200){
                        isLoaderShowing.value = false
                        val resultList = ArrayList<VehicleDeviceListResponse.ResultClass>()
                        // A statusCode of 200 requires resultClass to be non-null, and the items
                        // are copied into a new list.
                        resultList.addAll(response.body()!!.resultClass!!)
                        vehicleDeviceListResponse.value = resultList
                    }else{
                        // For example, a body with statusCode 500 and no message makes the next
                        // line publish "error :500".
                        isLoaderShowing.value = false
                        // With no body (an HTTP error status), observers receive its status code.
                        errorMessages.value = response.body()?.message ?: "error :" + (response.body()?.statusCode ?: response.code())
                    }
                }

                override fun onFailure(call: Call<VehicleDeviceListResponse>, t: Throwable) {
                    isLoaderShowing.value = false
                    errorMessages.value = t.message
                }
            })
        }catch (ex:Exception){
            // Only exceptions raised while building or enqueuing the call reach here; request
            // failures go to onFailure instead.
            ex.printStackTrace()
            isLoaderShowing.value = false
            errorMessages.value = ex.message
        }

    }

    fun processJob(baseUrl:String,technicianId:Long,DateTime:String,jobId:Long,statusId:Long,deviceLat:Double,deviceLong:Double){
        repository.processJob(baseUrl, technicianId, DateTime, jobId, statusId, deviceLat, deviceLong).enqueue(object : Callback<ProcessJobResponse>{
            override fun onResponse(
                call: Call<ProcessJobResponse>,
                response: Response<ProcessJobResponse>
            ) {
                setLoaderValue(true)
                // For example, an HTTP 401 with no body reaches the else branch and publishes
                // "error :401".
                if (response.body()!=null && response.body()?.statusCode != null && response.body()?.statusCode == 200){
                    setLoaderValue(false)
                    // Publishes the server's message as the completion result, and that message
                    // must be non-null here.
                    completeJobResponse.value = response.body()!!.message!!
                }else{
                    setLoaderValue(false)
                    // Without a message, report the status code instead
                    if (response.body()?.message == null) errorMessages.value = "error :"+(response.body()?.statusCode ?: response.code()) else errorMessages.value = response.body()!!.message!!
                }
            }

            override fun onFailure(call: Call<ProcessJobResponse>, t: Throwable) {
                setLoaderValue(false)
                errorMessages.value = t.message
            }

        })
    }
}
