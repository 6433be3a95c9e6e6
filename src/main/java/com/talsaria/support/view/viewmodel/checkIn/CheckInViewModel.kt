/*
 * Sends one check-in request through the repository and reports the outcome through LiveData.
 * proccedToCheckIn raises the loader flag before it enqueues the call. Each callback path lowers
 * the flag again, then posts either the server message to checkInResponse or an error text to
 * errorMessage. The request runs asynchronously, so results arrive after the method has returned.
 */
package com.talsaria.support.view.viewmodel.checkIn

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsaria.support.view.data.response.CheckInResponse
import com.talsaria.support.view.data.util.MainRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInViewModel(application: Application, private val repository: MainRepository) :
    ViewModel() {

    var application: Application

    init {
        this.application = application
    }

    val checkInResponse = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Starts false. setLoaderValue uses setValue, so it and proccedToCheckIn must run on the main
     * thread.
     */
    private var isLoaderShowing = MutableLiveData<Boolean>(false)
    val isLoaderShowingValue: LiveData<Boolean>
        get() = isLoaderShowing

    fun setLoaderValue(value: Boolean) {

        isLoaderShowing.value = value
    }

    fun proccedToCheckIn(
        baseUrl: String,
        userId: Long,
        dateTime: String,
        isAtBaseLocation: Boolean,
        latitude: Double,
        longitude: Double
    ) {
        setLoaderValue(true);

        repository.startCheckInRequest(
            baseUrl,
            userId,
            dateTime,
            isAtBaseLocation,
            latitude,
            longitude
        )
            .enqueue(object : Callback<CheckInResponse> {
                override fun onResponse(
                    call: Call<CheckInResponse>,
                    response: Response<CheckInResponse>
                ) {

                    // A missing body makes statusCode null, and null compared with "200" is false,
                    // so that case falls to the error branch.
                    if (response.body()?.statusCode.equals("200")) {
                        setLoaderValue(false);
                        Log.d("Response_value_login", "message ok:" + response.body()?.message);
                        checkInResponse.postValue(response.body()?.message.toString())
                    } else {
                        setLoaderValue(false);
                        // Covers both a missing body and a body without a message, and posts a
                        // fixed prompt in their place.
                        if (response.body()?.message.equals(null)) {
                            errorMessage.postValue("Something went wrong, please try again...")
                        } else {
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                    }

                }

                override fun onFailure(call: Call<CheckInResponse>, t: Throwable) {
                    setLoaderValue(false);
                    // postValue hands the value over to the main thread, and a Throwable without a
                    // message posts null.
                    errorMessage.postValue(t.message)
                    Log.d("Response_value_login", "error:" + t.message);

                }

            })
    }

}
