/*
 * Drives registration: it fetches the location list and submits a registration through
 * MainRepository, each as an asynchronous Retrofit call. Results arrive on three LiveData fields
 * for the screen to observe. Both requests share one error channel, so an observer of
 * registrationErrorMessage cannot tell which call failed. Every outcome is published with
 * postValue, which can be called from any thread.
 */
package com.android.talsaria.support.view.viewmodel.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.talsaria.support.view.data.response.GetLocationResponse
import com.android.talsaria.support.view.data.response.RegistrationResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationViewmodel(private val repository: MainRepository) : ViewModel(){

    /**
     * This is filled only when a location request returns statusCode 200.
     */
    val locationListResponse = MutableLiveData<List<GetLocationResponse.LocationList>>()
    /**
     * This holds the server's message after a successful registration.
     */
    val registrationResponse = MutableLiveData<String>()
    val registrationErrorMessage = MutableLiveData<String>()

    fun proceedToGetLocation(baseUrl:String){
        try {
            repository.getLocation(baseUrl).enqueue(object : Callback<GetLocationResponse>{
                override fun onResponse(
                    call: Call<GetLocationResponse>,
                    response: Response<GetLocationResponse>
                ) {
                    // Only a body statusCode of 200 counts as success. Anything else sends the
                    // body's message, or for an HTTP error with no body the status text, to
                    // registrationErrorMessage.
                    if (response.body()?.statusCode == 200){
                        val resultList = ArrayList<GetLocationResponse.LocationList>()
                        // The returned items are copied into a new list, and a statusCode of 200
                        // requires resultClass to be non-null.
                        resultList.addAll(response.body()!!.resultClass!!)
                        locationListResponse.postValue(resultList)
                    }else{
                        registrationErrorMessage.postValue(response.body()?.message ?: response.message())
                    }
                }

                override fun onFailure(call: Call<GetLocationResponse>, t: Throwable) {
                  // Network or conversion failures land here; t.message may be null, and observers
                  // then receive null.
                  registrationErrorMessage.postValue(t.message)
                }

            })
        }catch (ex:Exception){
            // Only exceptions thrown while creating or enqueuing the call reach here, because
            // enqueue runs the request asynchronously.
            registrationErrorMessage.postValue("Something went wrong, please try again...")
        }
    }

    /**
     * Forwards every argument unchanged to the repository, then reports the outcome the same way
     * as proceedToGetLocation.
     */
    fun proceedToRegistration(baseUrl:String,UserName:String,Password:String,FirstName:String,LastName:String,MobileNo:String,Email:String,role:Long,vendorId:Long,locationId:Long){
        try {
            repository.registration(baseUrl,UserName,Password,FirstName,LastName,MobileNo,Email,role,vendorId,locationId).enqueue(object :Callback<RegistrationResponse>{
                override fun onResponse(
                    call: Call<RegistrationResponse>,
                    response: Response<RegistrationResponse>
                ) {
                    if (response.body()?.statusCode == 200){
                        registrationResponse.postValue(response.body()!!.message!!)
                    }else{
                        registrationErrorMessage.postValue(response.body()?.message ?: response.message())
                    }
                }

                override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
                    registrationErrorMessage.postValue(t.message)
                }

            })
        }catch (ex:Exception){
            registrationErrorMessage.postValue("Something went wrong, please try again...")
        }
    }

}
