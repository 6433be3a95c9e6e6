/*
 * Drives the forgot-password screen: it requests an OTP for a mobile number and verifies an
 * entered OTP through the repository, exposing the results as LiveData. Each call raises
 * isLoaderShowing, enqueues the Retrofit call, and clears the loader in whichever callback runs.
 * Replies go to otpResponse or verifyOtpResponse, while transport failures publish a fixed message
 * on errorMessage.
 */
package com.android.talsaria.support.view.viewmodel.forgotpassword

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talsaria.support.view.data.response.OTPResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordViewModal(
    application: Application,
    private val repository: MainRepository
) : ViewModel() {

    var application: Application

    /**
     * Receives the body of the get-OTP reply; Retrofit gives a null body for non-2xx responses, so
     * observers can see null here.
     */
    var otpResponse: MutableLiveData<OTPResponse> = MutableLiveData()

    var verifyOtpResponse: MutableLiveData<OTPResponse> = MutableLiveData()

    var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)

    val errorMessage = MutableLiveData<String>()

    /**
     * Read-only view of isLoaderShowing; both names refer to the same LiveData object.
     */
    var isLoaderShowingValue: LiveData<Boolean> = isLoaderShowing

    init {
        this.application = application
    }

    /**
     * Uses setValue, so it must run on the main thread; Retrofit delivers enqueue callbacks there
     * on Android.
     */
    fun setLoaderValue(value: Boolean) {
        isLoaderShowing.value = value
    }

    fun proceedToGetOtp(baseUrl: String, mobileNO: String) {
        try {
            setLoaderValue(true)
            repository.startGetOTP(
                baseUrl,
                mobileNO
            ).enqueue(object : Callback<OTPResponse?> {
                override fun onResponse(
                    call: Call<OTPResponse?>,
                    response: Response<OTPResponse?>
                ) {
                    setLoaderValue(false)
                    otpResponse.value = response.body()
                }

                override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong, please try again...")
                }
            })
        } catch (e: Exception) {
            // Only exceptions raised while building or enqueuing the call land here; network
            // errors go to onFailure instead.
            e.printStackTrace()
        }
    }

    fun proceedToVerifyOtp(baseUrl: String, userId:Long, otp: Long) {
        try {
            setLoaderValue(true)
            repository.startOTPVerification(
                baseUrl,
                userId,
                otp
            ).enqueue(object : Callback<OTPResponse?> {
                override fun onResponse(
                    call: Call<OTPResponse?>,
                    response: Response<OTPResponse?>
                ) {
                    setLoaderValue(false)
                    verifyOtpResponse.value = response.body()
                }

                override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong, please try again...")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
