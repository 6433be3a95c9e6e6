/*
 * Loads account names, the devices of an account, the SIM cards mapped to a device and the details
 * of a device through a shared repository, and exposes each result as LiveData for a screen to
 * observe. Each proceedTo method raises the loader flag, enqueues an asynchronous Retrofit call
 * and, in its callback, posts either a fresh result list or an error text. The four requests do
 * not depend on each other in this class; callers pass in the ids, such as an account id, taken
 * from earlier results. All four write failures to the one errorMessage, so its value alone does
 * not say which request failed.
 */
package com.talsaria.support.view.viewmodel.devices

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.talsaria.support.view.data.response.GetDeviceByAccountResponse
import com.android.talsaria.support.view.data.response.GetDeviceDetailsResponse
import com.talsaria.support.view.data.response.DeviceAccountNameSpinnerResponse
import com.talsaria.support.view.data.response.JobsSimCardSpinnerResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DevicesViewModel(private val repository: MainRepository) : ViewModel() {

    val accountNameResponse = MutableLiveData<List<DeviceAccountNameSpinnerResponse.ResultClass>>()
    val deviceIEMIResponse = MutableLiveData<List<GetDeviceByAccountResponse.DeviceList>>()
    val simCardListResponse = MutableLiveData<List<JobsSimCardSpinnerResponse.ResultClass>>()
    val deviceDetailsResponse = MutableLiveData<List<GetDeviceDetailsResponse.DeviceDetails>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Kept private and mutable so only this class changes it, while observers get the read-only
     * view below.
     */
    private var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)
    var isLoaderShowingValue: LiveData<Boolean> = isLoaderShowing

    /**
     * Uses setValue, so it must run on the main thread; Retrofit on Android delivers enqueue
     * callbacks there, which is why the callbacks can call it directly.
     */
    fun setLoaderValue(isShowing: Boolean) {
        isLoaderShowing.value = isShowing
    }

    fun proceedToAccountName(baseUrl: String) {
        setLoaderValue(true)
        repository.startAccountNameList(baseUrl).enqueue(object : Callback<DeviceAccountNameSpinnerResponse> {
            override fun onResponse(
                call: Call<DeviceAccountNameSpinnerResponse>,
                response: Response<DeviceAccountNameSpinnerResponse>
            ) {
                try {
                    // This checks the statusCode field inside the body, not the HTTP status. A
                    // null body makes the comparison false and leads to the error branch.
                    if (response.body()?.statusCode == 200) {
                        setLoaderValue(false)
                        val list = mutableListOf<DeviceAccountNameSpinnerResponse.ResultClass>()
                        // Copies the items into a new list so observers get a new list instance. A
                        // null resultClass with status 200 throws here, and the catch below posts
                        // that exception's message.
                        list.addAll(response.body()!!.resultClass!!)
                        accountNameResponse.postValue(list)
                    } else {
                        setLoaderValue(false)
                        // Prefers the server's own message and falls back to the HTTP reason
                        // phrase. For example, a body with statusCode 404 and message "x" posts
                        // "x", while a missing body posts the reason phrase instead.
                        errorMessage.postValue(response.body()?.message ?: response.message())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage.postValue(e.message)
                }
            }

            override fun onFailure(call: Call<DeviceAccountNameSpinnerResponse>, t: Throwable) {
                setLoaderValue(false)
                errorMessage.postValue(t.message)
            }
        })


    }

    fun proceedToDeviceByAccountId(baseUrl: String, accountId: Long) {
        setLoaderValue(true)
        repository.getDevicesByAccountId(baseUrl, accountId)
            .enqueue(object : Callback<GetDeviceByAccountResponse> {
                override fun onResponse(
                    call: Call<GetDeviceByAccountResponse>,
                    response: Response<GetDeviceByAccountResponse>
                ) {
                    // Unlike proceedToAccountName, this callback has no try, so an exception
                    // thrown here is not turned into an errorMessage.
                    if (response.body()?.statusCode == 200) {
                        setLoaderValue(false)
                        val list = mutableListOf<GetDeviceByAccountResponse.DeviceList>()
                        list.addAll(response.body()!!.resultClass!!)
                        deviceIEMIResponse.postValue(list)
                    } else {
                        setLoaderValue(false)
                        errorMessage.postValue(response.body()?.message ?: response.message())
                    }
                }

                override fun onFailure(call: Call<GetDeviceByAccountResponse>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue(t.message)
                }
            })


    }

    fun proceedToMappedSimCardList(baseUrl: String, deviceId: Long, accountId: Long) {
        // This try only covers the setup and the enqueue call itself. Exceptions raised later
        // inside the callbacks happen outside it.
        try {
            setLoaderValue(true)
            repository.startMappedSimCardList(baseUrl, deviceId, accountId)
                .enqueue(object : Callback<JobsSimCardSpinnerResponse> {
                    override fun onResponse(
                        call: Call<JobsSimCardSpinnerResponse>,
                        response: Response<JobsSimCardSpinnerResponse>
                    ) {
                        // The explicit null checks give the same result as the single safe-call
                        // comparison used in the methods above.
                        if (response?.body() != null && response?.body()?.statusCode != null && response.body()!!.statusCode == 200) {
                            setLoaderValue(false)
                            val list = mutableListOf<JobsSimCardSpinnerResponse.ResultClass>()
                            list.addAll(response.body()!!.resultClass!!)
                            simCardListResponse.postValue(list)
                        } else {
                            setLoaderValue(false)
                            errorMessage.postValue(response.body()?.message ?: response.message())
                        }
                    }

                    override fun onFailure(call: Call<JobsSimCardSpinnerResponse>, t: Throwable) {
                        setLoaderValue(false)
                        errorMessage.postValue(t.message)
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun proceedToDeviceDetails(baseUrl: String, deviceId: Long) {
        try {
            setLoaderValue(true)
            repository.getDeviceDetails(baseUrl,deviceId).enqueue(object : Callback<GetDeviceDetailsResponse> {
                override fun onResponse(
                    call: Call<GetDeviceDetailsResponse>,
                    response: Response<GetDeviceDetailsResponse>
                ) {
                    // Here the loader is cleared once, before the branch, rather than separately
                    // in each branch.
                    setLoaderValue(false)
                    if (response?.body() != null && (response?.body()?.statusCode == 200)) {
                        Log.d("TAG", "proceedToDeviceDetails544: succes")
                        val list =mutableListOf<GetDeviceDetailsResponse.DeviceDetails>()
                        // resultClass is a single object here, so it is wrapped in a one-item list
                        // to match the list-shaped LiveData.
                        list.add(response.body()!!.resultClass!!)
                        deviceDetailsResponse.postValue(list)
                    }else
                    {
                        errorMessage.postValue(response.body()?.message ?: response.message())
                        Log.d("TAG", "proceedToDeviceDetails544: error")
                    }
                }

                override fun onFailure(call: Call<GetDeviceDetailsResponse>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue(t.message)
                }

            })
        } catch (e: Exception) {
            // Covers exceptions thrown while building or enqueuing the call. It clears the loader
            // and reports the message the same way a network failure does.
            setLoaderValue(false)
            Log.d("TAG", "proceedToDeviceDetails544: $e")
            errorMessage.postValue(e.message)
        }
    }

}
