/*
 * Backs the OTP verification step: it verifies an OTP, resends one to a mobile number, and changes
 * the password for a user, each through the repository. Every method sets the loader, enqueues a
 * Retrofit call, and on completion clears the loader and stores the reply body in its own
 * LiveData, so observers can tell a resend from a verification. Transport failures post one fixed
 * message to errorMessage.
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

class VerifyOtpViewModal(
    application: Application,
    private val repository: MainRepository
) : ViewModel() {

    var application: Application

    /**
     * Body of the verification reply, or null when Retrofit receives a non-2xx response.
     */
    var verifyOtpResponse: MutableLiveData<OTPResponse> = MutableLiveData()

    /**
     * Filled only by proceedToGetOtp and kept apart from verifyOtpResponse, so a resend is not
     * read as a verification result.
     */
    var reSentOtpResponse: MutableLiveData<OTPResponse> = MutableLiveData()

    /**
     * The password-change reply reuses the OTPResponse shape.
     */
    var changePasswordResponse: MutableLiveData<OTPResponse> = MutableLiveData()

    var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)

    val errorMessage = MutableLiveData<String>()

    var isLoaderShowingValue: LiveData<Boolean> = isLoaderShowing

    init {
        this.application = application
    }

    /**
     * Because this calls setValue, callers must be on the main thread, which holds for Retrofit
     * callbacks on Android.
     */
    fun setLoaderValue(value: Boolean) {
        isLoaderShowing.value = value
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

    /**
     * Unlike the other methods, a synchronous exception here also clears the loader and posts the
     * error message, so the screen does not stay busy.
     */
    fun proceedToChangePassword(baseUrl: String, userId:Long, password: String) {
        try {
            setLoaderValue(true)
            repository.startChangePassword(
                baseUrl,
                userId,
                password
            ).enqueue(object : Callback<OTPResponse?> {
                override fun onResponse(
                    call: Call<OTPResponse?>,
                    response: Response<OTPResponse?>
                ) {
                    setLoaderValue(false)
                    changePasswordResponse.value = response.body()
                }

                override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong, please try again...")
                }
            })
        } catch (e: Exception) {
            setLoaderValue(false)
            errorMessage.postValue("Something went wrong, please try again...")
            e.printStackTrace()
        }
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
                    // A null body here means the resend got a non-2xx reply.
                    reSentOtpResponse.value = response.body()
                }

                override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong, please try again...")
                }
            })
        } catch (e: Exception) {
            // Only errors raised while building or enqueuing the call reach here; the loader and
            // errorMessage are left untouched.
            e.printStackTrace()
        }
    }

}
