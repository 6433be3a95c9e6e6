/*
 * Loads the pick lists for a job form (vehicle types, vehicles, action types, unmapped devices,
 * mapped and unmapped SIM cards, devices fitted to a vehicle) and submits new-job and
 * replace-device requests through MainRepository. Each proceedTo method builds a Retrofit call for
 * the given base URL and enqueues it. Its callback writes the result into a MutableLiveData field
 * that the screen observes, and nothing is returned directly. Callbacks use postValue, so the
 * fields can be written from whatever thread Retrofit runs them on. Server-side failures mostly go
 * to errorResponse and transport failures mostly to errorMessage, while the two submit methods
 * also drive isLoaderShowing.
 */
package com.talsaria.support.view.viewmodel.addnewjob

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.talsaria.support.view.data.response.GetActionTypesResponse
import com.talsaria.support.view.data.request.NewJobSubmitRequest
import com.talsaria.support.view.data.request.ReplaceDeviceSubmitRequest
import com.talsaria.support.view.data.response.JobsGetDevicesByVehicleIdResponse
import com.talsaria.support.view.data.response.JobsSimCardSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleListSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleTypeSpinnerResponse
import com.talsaria.support.view.data.response.NewJobSubmitResponse
import com.talsaria.support.view.data.response.NewJobsDeviceSpinnerResponse
import com.talsaria.support.view.data.response.ReplaceDeviceSubmitResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The repository comes in through the constructor, so whoever creates this ViewModel must supply
 * it, typically through a ViewModel factory.
 */
class AddNewJobViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Each list LiveData here is fed by one loader: types by proceedToVehicleTypeID, devices by
     * proceedToUnmappedDevice, mapped SIM cards by proceedToMappedSimCardList, unmapped SIM cards
     * by proceedToUnMappedSimCardList and vehicles by proceedToGetVehicleList.
     */
    val vehicleTypeResponse = MutableLiveData<List<JobsVehicleTypeSpinnerResponse.ResultClass>>()
    val deviceListRespnse = MutableLiveData<List<NewJobsDeviceSpinnerResponse.ResultClass>>()
    val simCardListResponse = MutableLiveData<List<JobsSimCardSpinnerResponse.ResultClass>>()
    val UnsimCardListResponse = MutableLiveData<List<JobsSimCardSpinnerResponse.ResultClass>>()
    val vehicleListResponse = MutableLiveData<List<JobsVehicleListSpinnerResponse.ResultClass>>()

    /**
     * Filled by proceedToGetActionType with a fresh copy of the server's list.
     */
    val actionTypeResponse = MutableLiveData<List<GetActionTypesResponse.ActionTypeList>>()

    val successResponse = MutableLiveData<Int>()
    /**
     * Receives messages the server put in a non-success body, or the HTTP reason phrase when an
     * error status brings no body. Transport failures from the list loaders go to errorMessage
     * instead.
     */
    val errorResponse = MutableLiveData<String>()
    /**
     * Only proceedToUnmappedDevice writes here, so a failed device lookup can be shown apart from
     * the other errors.
     */
    val errorNoDeviceAllocated = MutableLiveData<String>()

    /**
     * Set by proceedToGetDevicesbyVehicleId, whose success test is the body message "OK" rather
     * than the status code.
     */
    val devicesAndSimByVehicleIdList = MutableLiveData<List<JobsGetDevicesByVehicleIdResponse.ResultClass>>()

    val submitSuccessResponse = MutableLiveData<String>()

    /**
     * Receives the server message after a successful new-job submit; a body whose message is null
     * posts the text "null".
     */
    val newJobSubmitResponse = MutableLiveData<String>()

    /**
     * Receives the server message after a replace-device submit that passes the status test and is
     * not the already-mapped message.
     */
    val replaceJobSubmitResponse = MutableLiveData<String>()

    /**
     * Both submit methods post true before enqueuing and false in every callback branch, so each
     * completed submit ends with false.
     */
    var isLoaderShowing = MutableLiveData<Boolean>()

    /**
     * Receives Throwable.message from onFailure of most loaders and of proceedToSubmitNewJob; the
     * value is null when the throwable has no message.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Uses setValue, which LiveData allows only on the main thread, unlike the postValue calls
     * made from the callbacks.
     */
    fun setLoaderValue(value: Boolean) {
        isLoaderShowing.value = value
    }

    /**
     * The try covers only building and enqueuing the call, and anything thrown there is dropped
     * silently; exceptions raised later inside the callbacks are not caught by it.
     */
    fun proceedToVehicleTypeID(baseUrl: String) {

        try {
            repository.startVehicleTypeList(baseUrl).enqueue(object : Callback<JobsVehicleTypeSpinnerResponse> {
                override fun onResponse(
                        call: Call<JobsVehicleTypeSpinnerResponse>,
                        response: Response<JobsVehicleTypeSpinnerResponse>
                ) {

                    // A missing body, as with an HTTP error status, gives null here, which is not
                    // 200, so control falls to the error branch.
                    val isSuccess = (response.body()?.statusCode == 200)

                    if (isSuccess) {

                        val vehicleTypeList = ArrayList<JobsVehicleTypeSpinnerResponse.ResultClass>()
                        // Requires resultClass to be non-null whenever statusCode is 200, or !!
                        // throws inside the callback. Copying into a new ArrayList gives observers
                        // a list object separate from the response's.
                        vehicleTypeList.addAll(response.body()?.resultClass!!)
                        vehicleTypeResponse.postValue(vehicleTypeList)

                    } else {
                        // The body message comes first. With no body, or a null message, the HTTP
                        // reason phrase of the raw response is posted instead, such as "Not Found"
                        // for a 404.
                        errorResponse.postValue(response.body()?.message ?: response.raw().message())
                    }

                }

                // Network and body-parsing failures arrive here rather than in onResponse.
                override fun onFailure(call: Call<JobsVehicleTypeSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                }

            })

        } catch (ex: Exception) {

        }
    }

    /**
     * Loads the vehicles for an account and location through the repository's replace-device
     * vehicle list call; exceptions while enqueuing are printed, not rethrown.
     */
    fun proceedToGetVehicleList(baseUrl: String,accountId: Long,locationId:Long) {

        try {
            repository.startReplaceDeviceGetVehicleList(baseUrl,accountId, locationId)
                    .enqueue(object : Callback<JobsVehicleListSpinnerResponse> {
                        override fun onResponse(
                                call: Call<JobsVehicleListSpinnerResponse>,
                                response: Response<JobsVehicleListSpinnerResponse>
                        ) {

                            val isSuccess = (response.body()?.statusCode == 200)

                            if (isSuccess) {


                                val vehicleList =
                                        ArrayList<JobsVehicleListSpinnerResponse.ResultClass>()
                                vehicleList.addAll(response.body()?.resultClass!!)
                                vehicleListResponse.postValue(vehicleList)

                            } else {
                                errorResponse.postValue(response.body()?.message ?: response.raw().message())
                            }

                        }

                        override fun onFailure(call: Call<JobsVehicleListSpinnerResponse>, t: Throwable) {
                            errorMessage.postValue(t.message)
                            Log.d("Response_value_login", "error:" + t.message)
                        }

                    })

        }catch(ex:Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Follows the same flow as the vehicle-type loader and also ignores exceptions thrown while
     * enqueuing.
     */
    fun proceedToGetActionType(baseUrl: String){
        try {
            repository.getActionType(baseUrl).enqueue(object :Callback<GetActionTypesResponse>{
                override fun onResponse(
                    call: Call<GetActionTypesResponse>,
                    response: Response<GetActionTypesResponse>
                ) {
                    // Only a statusCode of 200 carries the action types; any other answer, or an
                    // HTTP error without a body, is reported as an error.
                    if (response.body()?.statusCode == 200) {
                        val actionTypeList = ArrayList<GetActionTypesResponse.ActionTypeList>()
                        actionTypeList.addAll(response.body()?.resultClass!!)
                        actionTypeResponse.postValue(actionTypeList)
                    } else {
                        errorResponse.postValue(response.body()?.message ?: response.raw().message())
                    }

                }

                override fun onFailure(call: Call<GetActionTypesResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                }

            })
        }
        catch (ex: Exception){

        }
    }

    /**
     * Loads the devices not yet mapped for the account id. Unlike the other loaders, its error
     * branch posts to errorNoDeviceAllocated, not errorResponse.
     */
    fun proceedToUnmappedDevice(baseUrl: String, accountNameID: Long) {
        try {
            repository.startUnmappedDeviceList(baseUrl, accountNameID)
                .enqueue(object : Callback<NewJobsDeviceSpinnerResponse> {
                    override fun onResponse(
                        call: Call<NewJobsDeviceSpinnerResponse>,
                        response: Response<NewJobsDeviceSpinnerResponse>
                    ) {

                        val isSuccess = (response.body()?.statusCode == 200)

                        if (isSuccess) {

                            val unmappedDeviceArrayList =
                                ArrayList<NewJobsDeviceSpinnerResponse.ResultClass>()
                            unmappedDeviceArrayList.addAll(response.body()?.resultClass!!)

                            deviceListRespnse.postValue(unmappedDeviceArrayList)

                        } else {
                            // A body statusCode other than 200, or no body at all, ends here with
                            // the body message or else the HTTP reason phrase.
                            errorNoDeviceAllocated.postValue(response.body()?.message ?: response.raw().message())
                        }

                    }

                    override fun onFailure(call: Call<NewJobsDeviceSpinnerResponse>, t: Throwable) {
                        errorMessage.postValue(t.message)
                        Log.d("Response_value_login", "error:" + t.message)
                    }

                })

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Loads the SIM cards mapped to the given device within the account into simCardListResponse,
     * which is kept apart from UnsimCardListResponse so the two lists do not overwrite each other.
     */
    fun proceedToMappedSimCardList(baseUrl:String, deviceId: Long, accountId: Long) {

        try {
            repository.startMappedSimCardList(baseUrl,deviceId, accountId)
                .enqueue(object : Callback<JobsSimCardSpinnerResponse> {
                    override fun onResponse(
                        call: Call<JobsSimCardSpinnerResponse>,
                        response: Response<JobsSimCardSpinnerResponse>
                    ) {

                        val isSuccess = (response.body()?.statusCode == 200)

                        if (isSuccess) {


                            val mappedSimCardList =
                                ArrayList<JobsSimCardSpinnerResponse.ResultClass>()
                            mappedSimCardList.addAll(response.body()?.resultClass!!)
                            simCardListResponse.postValue(mappedSimCardList)

                        } else {
                            errorResponse.postValue(response.body()?.message ?: response.raw().message())
                        }

                    }

                    override fun onFailure(call: Call<JobsSimCardSpinnerResponse>, t: Throwable) {
                        errorMessage.postValue(t.message)
                        Log.d("Response_value_login", "error:" + t.message)
                    }

                })

        }catch(ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Loads the unmapped SIM cards for the account into UnsimCardListResponse.
     */
    fun proceedToUnMappedSimCardList(baseUrl: String, accountId: Long) {
        try {

            repository.startUnmappedSimCardList(baseUrl,accountId)
                .enqueue(object : Callback<JobsSimCardSpinnerResponse> {
                    override fun onResponse(
                        call: Call<JobsSimCardSpinnerResponse>,
                        response: Response<JobsSimCardSpinnerResponse>
                    ) {

                        val isSuccess = (response.body()?.statusCode == 200)

                        if (isSuccess) {


                            val unmappedSimCardList =
                                ArrayList<JobsSimCardSpinnerResponse.ResultClass>()
                            unmappedSimCardList.addAll(response.body()?.resultClass!!)
                            UnsimCardListResponse.postValue(unmappedSimCardList)

                        } else {
                            // A body without a message (an HTTP error) posts the HTTP reason
                            // phrase instead.
                            try {
                                errorResponse.postValue(response.body()?.message ?: response.raw().message())
                            }catch (e:Exception){
                                e.printStackTrace()
                            }


                        }

                    }

                    override fun onFailure(call: Call<JobsSimCardSpinnerResponse>, t: Throwable) {
                        errorMessage.postValue(t.message)
                        Log.d("Response_value_login", "error:" + t.message)
                    }

                })

        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }


    /**
     * Passes every form field unchanged to the repository in the order its parameters expect,
     * including both simCardId and unmappedsimCardId.
     */
    fun proceedToSubmitNewJob(baseUrl: String,accountId: Long,vehicleTypeId: Long,deviceId: Long,VehicleNo: String,simCardId:Long,
                              unmappedsimCardId:Long,MobileNo:String,actionTypeId: Long,isNewDevice: Boolean,InstallerName: String,
                              FromDate: String,jobId: Long,installerId: Long,Remarks: String,vehicleId: Long, resourceImages: List<NewJobSubmitRequest.ResourceImage>
    ){

        try {
            // The loader is shown before enqueuing so it stays visible for the whole round trip;
            // each callback branch hides it again.
            isLoaderShowing.postValue(true)
            repository.startSubmitNewJob(baseUrl,accountId, vehicleTypeId,deviceId, VehicleNo,simCardId, unmappedsimCardId,MobileNo, actionTypeId, isNewDevice,  InstallerName,  FromDate, jobId,
                installerId, Remarks, vehicleId, resourceImages).enqueue(object :Callback<NewJobSubmitResponse>{
                override fun onResponse(
                    call: Call<NewJobSubmitResponse>,
                    response: Response<NewJobSubmitResponse>
                ) {

                    val isSuccess = (response.body()?.statusCode == 200)

                    if (isSuccess) {
                        isLoaderShowing.postValue(false)

                        // Calling toString on a null message yields "null", so success is still
                        // signalled when the body carries no message.
                        newJobSubmitResponse.postValue(response.body()?.message.toString())

                    }else{
                        isLoaderShowing.postValue(false)
                        errorResponse.postValue(response.body()?.message ?: response.raw().message())
                    }
                }

                // Unlike the replace-device submit, this one sends transport failures to
                // errorMessage.
                override fun onFailure(call: Call<NewJobSubmitResponse>, t: Throwable) {
                    isLoaderShowing.postValue(false)
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login", "error:" + t.message)
                }


            })
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }


    /**
     * Sends the old device and SIM ids together with the new ones. The loader handling matches
     * proceedToSubmitNewJob, but the status test and error routing differ.
     */
    fun proceedToSubmitReplaceDevice(baseUrl: String,vehicleId: Long,accountId: Long,deviceId: Long, simCardId: Long, VehicleNo: String,
                                     newDeviceId: Long, newSimCardId: Long, MobileNo: String, FromDate: String, InstallerName: String, isReplaced: Boolean,
                                     actionTypeId: Long,
                                     vehicleTypeId: Long,
                                     installerId: Long,
                                     Remarks: String,
                                     jobId:Long,
                                     resourceImage: List<ReplaceDeviceSubmitRequest.ResourceImageReplace>
    ) {
        try {
            isLoaderShowing.postValue(true)
            repository.startSubmitReplaceDevice(baseUrl,vehicleId,accountId, deviceId,simCardId,  VehicleNo, newDeviceId, newSimCardId, MobileNo, FromDate,InstallerName, isReplaced,  actionTypeId, vehicleTypeId,
                    installerId,Remarks,jobId, resourceImage).enqueue(object : Callback<ReplaceDeviceSubmitResponse>{
                override fun onResponse(
                    call: Call<ReplaceDeviceSubmitResponse>,
                    response: Response<ReplaceDeviceSubmitResponse>
                ) {
                    // Compares statusCode with the String "200" through equals, so this branch
                    // runs only when statusCode equals that String; anything else, including a
                    // missing body, takes the else branch.
                    if (response.body()?.statusCode.equals("200")){
                        isLoaderShowing.postValue(false)

                        // Even when the status passes, this exact server message counts as a
                        // failure and goes to errorResponse instead of replaceJobSubmitResponse.
                        if (response.body()?.message.equals("Device is yet mapped with another vehicle.")){
                            errorResponse.postValue(response.body()?.message.toString())
                        }else{
                            Log.d("proceedToSubmit", "message ok:${response.body()?.resultClass}")
                            replaceJobSubmitResponse.postValue(response.body()?.message.toString())
                        }


                    }else{
                        isLoaderShowing.postValue(false)

                        // For HTTP 405 the reason phrase is posted. If a body message also exists
                        // it is posted right after, and with postValue observers may receive only
                        // the later value.
                        if (response.raw().code() == 405){
                            errorResponse.postValue(response.raw().message())
                        }


                        // On a nullable String, equals(null) is true only for null, so this posts
                        // whenever the body carries a message.
                        if (!response.body()?.message.equals(null)){
                            errorResponse.postValue(response.body()?.message.toString())
                        }


                        Log.d("proceedToUnmappedDevice", "message not ok:${response.body()?.message}")
                    }


                }

                // Transport failures go to errorResponse here, so observers of errorMessage do not
                // see them.
                override fun onFailure(call: Call<ReplaceDeviceSubmitResponse>, t: Throwable) {
                    isLoaderShowing.postValue(false)
                    errorResponse.postValue(t.message)
                    Log.d("Response_value_login", "error:" + t.message)
                }


            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Fetches the devices and SIM cards fitted to a vehicle and posts them to
     * devicesAndSimByVehicleIdList.
     */
    fun proceedToGetDevicesbyVehicleId(baseUrl: String, vehicleId: Long) {

        try {
            repository.startGetDevicesByVehicleIdList(baseUrl,vehicleId)
                    .enqueue(object : Callback<JobsGetDevicesByVehicleIdResponse> {
                        override fun onResponse(
                                call: Call<JobsGetDevicesByVehicleIdResponse>,
                                response: Response<JobsGetDevicesByVehicleIdResponse>
                        ) {



                            // Success means the body message is exactly "OK"; a missing body gives
                            // null, which does not equal "OK".
                            if (response.body()?.message.equals("OK")) {

                                val deviceList =
                                        ArrayList<JobsGetDevicesByVehicleIdResponse.ResultClass>()
                                if (deviceList.isNotEmpty())
                                {
                                    deviceList.clear()
                                }
                                // Requires resultClass to be non-null; items are appended in the
                                // order the server sent them.
                                for (resultClass in response.body()?.resultClass!!) {
                                    deviceList.add(resultClass)
                                }
                                devicesAndSimByVehicleIdList.postValue(deviceList)
                            } else {
                                // With no body or no message, the HTTP reason phrase is posted;
                                // otherwise the body message is posted.
                                if (response.body()?.message.equals(null)){
                                    errorResponse.postValue(response.raw().message())
                                }else{
                                    errorResponse.postValue(response.body()?.message.toString())
                                }


                                Log.d("proceedToUnmappedDevice", "message not ok:${response.body()?.message}")
                            }

                        }

                        override fun onFailure(call: Call<JobsGetDevicesByVehicleIdResponse>, t: Throwable) {

                            // Transport failures are routed to errorResponse here too, not
                            // errorMessage.
                            errorResponse.postValue(t.message)
                            Log.d("Response_value_login", "error:" + t.message)
                        }


                    })

        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

}
