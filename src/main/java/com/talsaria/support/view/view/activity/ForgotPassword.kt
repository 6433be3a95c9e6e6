/*
 * Screen where a user enters a mobile number to request a password-reset OTP. A Get OTP click
 * validates the field against REG, then passes the base URL from SharedPreference and the typed
 * text to the view model's proceedToGetOtp. The view model's LiveData then drives the progress
 * dialog and the result. A "200" status opens FPVerifyOTPActivity with the number and the returned
 * resultClass; any other result shows a toast. Observers are registered in onCreate and removed in
 * onDestroy.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import com.android.talsaria.support.view.view.activity.FPVerifyOTPActivity
import com.android.talsaria.support.view.viewmodel.forgotpassword.ForgotPasswordViewModal
import com.android.talsaria.support.view.viewmodel.forgotpassword.ForgotPasswordViewModelFactory
import com.talsaria.support.databinding.ActivityForgotPasswordBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.OTPResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository
import java.io.Serializable

class ForgotPassword : AppCompatActivity() {

    private lateinit var activityForgotPasswordBinding: ActivityForgotPasswordBinding
    /**
     * REG accepts an optional +91 with an optional hyphen or space, then an optional 0 and
     * optional 91, then ten digits starting with 7, 8 or 9; "+91 9876543210" matches, while
     * "6876543210" fails on its first digit.
     */
    val REG = ("^(\\+91[\\-\\s]?)?" + "[0]?(91)?[789]\\d{9}$")

    /**
     * Created lazily on first access through the factory, which gets the application and a
     * MainRepository built on the RetrofitService instance for this activity.
     */
    private val forgotPasswordViewModal: ForgotPasswordViewModal by viewModels {
        ForgotPasswordViewModelFactory(
            application, MainRepository(
                (RetrofitService.getInstance(this))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityForgotPasswordBinding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(activityForgotPasswordBinding.root)
        // The sent-email section starts hidden.
        activityForgotPasswordBinding.llSentEmail.visibility = View.GONE

        activityForgotPasswordBinding.tvSignUp.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            // finish removes this screen, so going back from registration does not return here.
            finish()
        }
        activityForgotPasswordBinding.btnGetOTP.setOnClickListener {

            if (mobileValidation()) {

                // The base URL is read at click time, so a stored change applies to the next
                // request.
                val baseUrl = SharedPreference(this).baseUrl
                forgotPasswordViewModal.proceedToGetOtp(
                    baseUrl,
                    activityForgotPasswordBinding.etEmailForgotPassword.text.toString()
                )
            }
        }

        // Touching the field hides any error left by a failed validation; passing the event on to
        // onTouchEvent keeps normal focus and cursor handling.
        activityForgotPasswordBinding.etEmailForgotPassword.setOnTouchListener { view, motionEvent ->
            activityForgotPasswordBinding.tvMobileNoError.visibility = View.GONE
            view?.onTouchEvent(motionEvent) ?: true
        }
        liveDataObserver()
    }

    private fun mobileValidation(): Boolean {
        // Checks run in order, so an empty field reports "required" before the pattern is tried;
        // only passing both returns true.
        when {
            activityForgotPasswordBinding.etEmailForgotPassword.text.isEmpty() -> {
                activityForgotPasswordBinding.tvMobileNoError.text =
                    "Mobile number is required"
                activityForgotPasswordBinding.tvMobileNoError.visibility = View.VISIBLE
                return false
            }
            // matches needs the whole text to fit REG, not just a substring.
            !REG.toRegex().matches(activityForgotPasswordBinding.etEmailForgotPassword.text) -> {
                activityForgotPasswordBinding.tvMobileNoError.text =
                    "Invalid mobile number"
                activityForgotPasswordBinding.tvMobileNoError.visibility = View.VISIBLE
                return false
            }
            else -> {
                return true
            }
        }
    }


    private fun isValidMobile(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }


    private fun liveDataObserver() {
        // True shows the progress dialog and false dismisses it.
        forgotPasswordViewModal.isLoaderShowingValue.observe(this) {
            if (it)
                AppUtil.showProgressDialog(this)
            else
                AppUtil.dismissProgressDialog()
        }

        forgotPasswordViewModal.otpResponse.observe(this) {
            // The status code is compared as the string "200"; any other value shows the server
            // message as a toast. An HTTP error leaves no body (null) and no message.
            if (it?.statusCode == "200") {
                val intent = Intent(this, FPVerifyOTPActivity::class.java)
                // The number is read from the field again when the response arrives, so any edit
                // made while waiting is what gets passed on.
                intent.putExtra("mobileNo",activityForgotPasswordBinding.etEmailForgotPassword.text.toString())
                // resultClass is cast to a nullable Serializable so it can be stored under
                // "userId", and a null value is allowed.
                intent.putExtra("userId",it.resultClass as Serializable?)
                startActivity(intent)
            }
            else {
                AppUtil.customToastMessages(this, it?.message ?: "Something went wrong, please try again...")
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears both observers that liveDataObserver registered for this activity.
        forgotPasswordViewModal.otpResponse.removeObservers(this)
        forgotPasswordViewModal.isLoaderShowingValue.removeObservers(this)
    }
}
