/*
 * Fetches the dropdown lists for the jobs screens through MainRepository and exposes each list as
 * LiveData for the view to observe, along with an error text, a no-record flag and a loader flag.
 * Every fetch method builds a Retrofit call and enqueues it. On success the callback copies the
 * body's result list into a new ArrayList and posts it. Success means the body's message is "OK",
 * or for SIM cards that the body's statusCode is 200; otherwise the callback posts the body's
 * message, or the failure's message, to errorMessage. Only the new-job account-name fetch chains
 * further: its success starts the vehicle-type fetch, whose success starts the owner-type fetch.
 */
package com.talsaria.support.view.viewmodel.jobs

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talsaria.support.view.data.response.DeviceAccountNameSpinnerResponse
import com.talsaria.support.view.data.response.JobsGetDevicesByVehicleIdResponse
import com.talsaria.support.view.data.response.JobsOwnerTypeSpinnerResponse
import com.talsaria.support.view.data.response.JobsSimCardSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleListSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleTypeSpinnerResponse
import com.talsaria.support.view.data.response.NewJobsDeviceSpinnerResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback

/**
 * The ViewModel keeps no request state beyond its LiveData fields. The repository supplies every
 * Call, and each method takes the base URL as an argument, so one instance can query whichever
 * server the caller names.
 */
class JobsViewModel (private val repository: MainRepository) : ViewModel() {
    /**
     * Both account-name methods post here, so an observer sees the latest list from either one,
     * with nothing to show which method produced it.
     */
    val accountNameArray = MutableLiveData<List<DeviceAccountNameSpinnerResponse.ResultClass>>()
    val vehicleTypeResponse = MutableLiveData<List<JobsVehicleTypeSpinnerResponse.ResultClass>>()
    val replaceDeviceGetvehicleListResponse = MutableLiveData<List<JobsVehicleListSpinnerResponse.ResultClass>>()
    val deviceListResponse = MutableLiveData<List<NewJobsDeviceSpinnerResponse.ResultClass>>()
    /**
     * Written only by proceedToGetDevicesbyVehicleId, once per successful response for the vehicle
     * id passed in.
     */
    val devicesAndSimByVehicleIdList = MutableLiveData<List<JobsGetDevicesByVehicleIdResponse.ResultClass>>()
    val ownerTypeListResponse= MutableLiveData<List<JobsOwnerTypeSpinnerResponse.ResultClass>>()
    val newJobSubmitResponse= MutableLiveData<String>()
    /**
     * The mapped and unmapped SIM card fetches both post here. If both are in flight, the list
     * posted last is the one observers end up holding.
     */
    val SimCardListResponse= MutableLiveData<List<JobsSimCardSpinnerResponse.ResultClass>>()
    /**
     * Every fetch method writes this field. A failure whose Throwable has no message posts null,
     * so observers must allow a null value.
     */
    val errorMessage =  MutableLiveData<String>()
    /**
     * Starts as false. Only the mapped SIM card fetch changes it, and only to true.
     */
    val noRecordFound = MutableLiveData<Boolean>(false)

    /**
     * Has no initial value, so observers receive nothing until setLoaderValue runs for the first
     * time.
     */
    var isLoaderShowing = MutableLiveData<Boolean>()

    /**
     * Uses setValue, which LiveData permits only on the main thread, unlike the postValue calls
     * used for the lists. The callbacks below call it directly and rely on the thread Retrofit
     * delivers them on.
     */
    fun setLoaderValue(isShowing: Boolean){
        isLoaderShowing.value = isShowing
    }

    fun proceedToNewJobAccountName(baseUrl:String){
        try {
            // The try block covers only creating and enqueueing the call. The callbacks run later,
            // after this method has returned, so an exception thrown inside them is not caught
            // here. The same holds for every method below.
            val call: Call<DeviceAccountNameSpinnerResponse> = repository.startAccountNameList(baseUrl)

            call.enqueue(object : Callback<DeviceAccountNameSpinnerResponse> {
                override fun onResponse(
                    call: Call<DeviceAccountNameSpinnerResponse>,
                    response: retrofit2.Response<DeviceAccountNameSpinnerResponse>
                ) {
                    // Kotlin's String?.equals returns false when the body or its message is null,
                    // so those cases reach the else branch instead of throwing.
                    if (response.body()?.message.equals("OK")) {

                        Log.d("account_name_spinner","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<DeviceAccountNameSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        val jsonFinalList = ArrayList<DeviceAccountNameSpinnerResponse.ResultClass>()
                        // Copies the results by index in server order. For example, a body with
                        // three results yields a three-element jsonList.
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        accountNameArray.postValue(jsonList)
                        // The loader is cleared once the account names arrive, before the vehicle
                        // types and owner types load; those later steps never touch the loader.
                        setLoaderValue(false)
                        // The vehicle-type fetch starts only after the account names succeed. Any
                        // failure here ends the chain, so vehicleTypeResponse and
                        // ownerTypeListResponse are not posted on this path.
                        proceedToVehicleTypeID(baseUrl)
                    }
                    else{
                        // null.equals(null) is true, so the negation lets only a non-null message
                        // through. A missing body or message leaves errorMessage unchanged, and
                        // the response is only logged.
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login",
                            "message not ok:"+response.body()?.message)
                        setLoaderValue(false)
                    }
                }
                // Handles transport failures such as no connection. The loader is cleared here as
                // well, so the spinner stops on every outcome of this request.
                override fun onFailure(call: Call<DeviceAccountNameSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                    setLoaderValue(false)
                }
            }
            )
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same request as proceedToNewJobAccountName but starts no follow-up fetch, so only
     * accountNameArray and the loader change.
     */
    fun proceedToReplaceDeviceAccountName(baseUrl:String){
        try {
            val call: Call<DeviceAccountNameSpinnerResponse> = repository.startAccountNameList(baseUrl)

            call.enqueue(object : Callback<DeviceAccountNameSpinnerResponse> {
                override fun onResponse(
                    call: Call<DeviceAccountNameSpinnerResponse>,
                    response: retrofit2.Response<DeviceAccountNameSpinnerResponse>
                ) {
                    val sCode = response.code()
                    // Uses the same "OK" test as the new-job path. A null body or message goes to
                    // the else branch.
                    if (response.body()?.message.equals("OK")) {

                        Log.d("account_name_spinner","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<DeviceAccountNameSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        val jsonFinalList = ArrayList<DeviceAccountNameSpinnerResponse.ResultClass>()
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        // Shares accountNameArray with the new-job path, so whichever of the two
                        // responses is posted last wins.
                        accountNameArray.postValue(jsonList)
                        setLoaderValue(false)
                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login",
                            "message not ok:"+response.body()?.message)
                        setLoaderValue(false)
                    }
                }
                override fun onFailure(call: Call<DeviceAccountNameSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                    setLoaderValue(false)
                }
            }
            )
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs as the second step of the new-job chain and can also be called directly. Unlike the
     * account-name fetches, it never changes the loader flag.
     */
    fun proceedToVehicleTypeID(baseUrl:String ){
        try {
            val call: Call<JobsVehicleTypeSpinnerResponse> = repository.startVehicleTypeList(baseUrl)

            call.enqueue(object : Callback<JobsVehicleTypeSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobsVehicleTypeSpinnerResponse>,
                    response: retrofit2.Response<JobsVehicleTypeSpinnerResponse>
                ) {
                    // The same null-tolerant "OK" test. On failure the chain stops, and owner
                    // types are not requested.
                    if (response.body()?.message.equals("OK")) {

                        Log.d("account_name_spinner","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<JobsVehicleTypeSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        vehicleTypeResponse.postValue(jsonList)
                        // The third step of the chain runs only when vehicle types succeed, and it
                        // uses the same base URL.
                        proceedToOwnerType(baseUrl )
                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login",
                            "message not ok:"+response.body()?.message)
                    }
                }
                // A transport failure also ends the chain. Only errorMessage is posted.
                override fun onFailure(call: Call<JobsVehicleTypeSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch (e: Exception){

        }
    }

    //proceedToGetVehicleList
    fun proceedToGetVehicleList(baseUrl:String,accountNameID:Long,accountNameLoctionId:Long){
        try {
            // The account id and location id go to the repository exactly as received. Nothing
            // here checks them.
            val call: Call<JobsVehicleListSpinnerResponse> = repository.startReplaceDeviceGetVehicleList(baseUrl,accountNameID,accountNameLoctionId)

            call.enqueue(object : Callback<JobsVehicleListSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobsVehicleListSpinnerResponse>,
                    response: retrofit2.Response<JobsVehicleListSpinnerResponse>
                ) {
                    // A null body or message counts as not OK and leads to the error branch.
                    if (response.body()?.message.equals("OK")) {

                        Log.d("account_name_spinner","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<JobsVehicleListSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        // Posted only on success. After a failure, the LiveData still holds the
                        // previous list, for example the vehicles of an account chosen earlier.
                        replaceDeviceGetvehicleListResponse.postValue(jsonList)

                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login",
                            "message not ok:"+response.body()?.message)
                    }
                }
                override fun onFailure(call: Call<JobsVehicleListSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }


    fun proceedToUnmappedDevice(baseUrl:String, accountNameID:Long){
        try {
            // This request is filtered by account id alone, and its results go to
            // deviceListResponse.
            val call: Call<NewJobsDeviceSpinnerResponse> = repository.startUnmappedDeviceList(baseUrl,accountNameID)

            call.enqueue(object : Callback<NewJobsDeviceSpinnerResponse> {
                override fun onResponse(
                    call: Call<NewJobsDeviceSpinnerResponse>,
                    response: retrofit2.Response<NewJobsDeviceSpinnerResponse>
                ) {
                    // The same "OK" test as the other list fetches. On failure, deviceListResponse
                    // keeps its previous value.
                    if (response.body()?.message.equals("OK")) {
                        val jsonList = ArrayList<NewJobsDeviceSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        deviceListResponse.postValue(jsonList)

                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("proceedToUnmappedDevice",
                            "message not ok:"+response.body()?.message)
                    }
                }
                override fun onFailure(call: Call<NewJobsDeviceSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }


    fun proceedToGetDevicesbyVehicleId(baseUrl:String, vehicleId:Long){
        try {
            // The vehicle id is passed through unchanged. The resulting list is posted to
            // devicesAndSimByVehicleIdList.
            val call: Call<JobsGetDevicesByVehicleIdResponse> = repository.startGetDevicesByVehicleIdList(baseUrl,vehicleId)

            call.enqueue(object : Callback<JobsGetDevicesByVehicleIdResponse> {
                override fun onResponse(
                    call: Call<JobsGetDevicesByVehicleIdResponse>,
                    response: retrofit2.Response<JobsGetDevicesByVehicleIdResponse>
                ) {
                    // A null body or message falls to the else branch, which posts only a non-null
                    // message.
                    if (response.body()?.message.equals("OK")) {
                        val jsonList = ArrayList<JobsGetDevicesByVehicleIdResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        devicesAndSimByVehicleIdList.postValue(jsonList)

                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("proceedToUnmappedDevice",
                            "message not ok:"+response.body()?.message)
                    }
                }
                override fun onFailure(call: Call<JobsGetDevicesByVehicleIdResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }


    fun proceedToMappedSimCardList(baseUrl:String, deviceId:Long, accountId:Long){
        try {
            // Asks for SIM cards using both a device id and an account id, in that argument order.
            val call: Call<JobsSimCardSpinnerResponse> = repository.startMappedSimCardList(baseUrl,deviceId,accountId)

            call.enqueue(object : Callback<JobsSimCardSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobsSimCardSpinnerResponse>,
                    response: retrofit2.Response<JobsSimCardSpinnerResponse>
                ) {
                    // Success here is judged by the statusCode field inside the body, not by the
                    // message and not by the HTTP status from response.code(). An HTTP 200
                    // response whose body carries any other statusCode takes the else branch.
                    val statusCode = response.body()?.statusCode
                    // statusCode is nullable, and the comparison with 200 is null-safe, so a null
                    // value simply counts as not 200.
                    if (statusCode==200){

                        Log.d("proceedToUnmappedDevice","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<JobsSimCardSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        // Posts to the same LiveData as the unmapped SIM card fetch, replacing
                        // whatever that fetch posted last.
                        SimCardListResponse.postValue(jsonList)

                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("SimCardSpinnerResponse",
                            "message not ok:"+response.body()?.message)
                        // Set on any outcome other than 200, including a null body, together with
                        // the error text. onFailure does not set it.
                        noRecordFound.postValue(true)
                    }
                }
                override fun onFailure(call: Call<JobsSimCardSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }


    //proceedToUnMappedSimCardList
    fun proceedToUnMappedSimCardList(baseUrl:String,  accountId:Long){
        try {
            // Unlike the mapped list, this request takes only the account id and no device id.
            val call: Call<JobsSimCardSpinnerResponse> = repository.startUnmappedSimCardList(baseUrl,accountId)

            call.enqueue(object : Callback<JobsSimCardSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobsSimCardSpinnerResponse>,
                    response: retrofit2.Response<JobsSimCardSpinnerResponse>
                ) {
                    val statusCode = response.body()?.statusCode
                    // As in the mapped list, a null body or a null statusCode is not 200, so the
                    // else branch runs.
                    if (statusCode == 200){
                        Log.d("proceedToUnmappedDevice","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<JobsSimCardSpinnerResponse.ResultClass>()
                        if (!jsonList.isEmpty()){
                            jsonList.clear()
                        }
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        SimCardListResponse.postValue(jsonList)

                    }else{
                        // This is an exact string comparison. Both branches post the message; they
                        // differ only in log tag. The first branch needs no null check, because a
                        // match implies a non-null message. Unlike the mapped fetch, neither
                        // branch sets noRecordFound.
                        if (response.body()?.message.equals("Record not found.")){
                            errorMessage.postValue(response.body()?.message.toString())
                            Log.d("proceedToUnmappedDevice","message not ok:"+response.body()?.message)
                        }
                        else {
                            // For any other message, the same null guard applies: a null body or
                            // message posts nothing and is only logged.
                            if (!response.body()?.message.equals(null)){
                                errorMessage.postValue(response.body()?.message.toString())
                            }
                            Log.d("SimCardSpinnerResponse",
                                "message not ok:"+response.body()?.message)
                        }



                    }
                }
                // Transport failures post only the Throwable's message. The SIM card list and
                // noRecordFound stay as they were.
                override fun onFailure(call: Call<JobsSimCardSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }


        fun proceedToOwnerType(baseUrl: String){

            try {
            // The second argument is a fixed string rather than a parameter, so every call sends
            // the same value whatever account or vehicle the caller has selected.
            val call: Call<JobsOwnerTypeSpinnerResponse> = repository.startOwnerTypeList(baseUrl,"5767")
            call.enqueue(object : Callback<JobsOwnerTypeSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobsOwnerTypeSpinnerResponse>,
                    response: retrofit2.Response<JobsOwnerTypeSpinnerResponse>
                ) {
                    // The last step of the new-job chain. It builds a fresh list each time, so the
                    // loop below starts from an empty list.
                    if (response.body()?.message.equals("OK")) {

                        Log.d("proceedToUnmappedDevice","message ok:"+response.body()?.resultClass)
                        val jsonList = ArrayList<JobsOwnerTypeSpinnerResponse.ResultClass>()
                        for(i in 0 until response.body()?.resultClass!!.size){
                            jsonList.add(response.body()?.resultClass!![i])
                        }
                        // Posted only when the message is "OK". On any failure the owner-type list
                        // keeps its previous value, and only errorMessage changes.
                        ownerTypeListResponse.postValue(jsonList)

                    }
                    else{
                        if (!response.body()?.message.equals(null)){
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("proceedToUnmappedDevice",
                            "message not ok:"+response.body()?.message)
                    }
                }
                // Failure here ends the chain silently apart from the error text. The loader was
                // already cleared at the account-name step.
                override fun onFailure(call: Call<JobsOwnerTypeSpinnerResponse>, t: Throwable) {
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login","error:"+t.message)
                }
            }
            )
        }catch ( e: Exception) {
            e.printStackTrace()
        }
    }

}
