package com.android.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.android.talsaria.support.view.viewmodel.forgotpassword.VerifyOtpViewModal
import com.android.talsaria.support.view.viewmodel.forgotpassword.VerifyOtpViewModelFactory
import com.talsaria.support.databinding.ActivityFpenterMobileBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.activity.NewPasswordActivity

/**
 * Second step of a forgotten password: the code the server sent for the number typed on
 * ForgotPassword is checked at the server, then NewPasswordActivity sets the new password.
 */
class FPVerifyOTPActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFpenterMobileBinding
    private lateinit var mobileNo: String
    private var userId: Long = 0

    private val verifyOtpViewModal: VerifyOtpViewModal by viewModels {
        VerifyOtpViewModelFactory(application, MainRepository(RetrofitService.getInstance(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFpenterMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ForgotPassword puts the typed number and the user id from the server's answer.
        mobileNo = intent.getStringExtra("mobileNo").toString()
        userId = intent.getLongExtra("userId", 0)

        binding.btnVerifyOTP.setOnClickListener {
            val otp = binding.txtOTP.text.toString().toLongOrNull()
            if (otp == null) {
                binding.tvOTPError.text = "Please enter OTP"
                binding.tvOTPError.visibility = View.VISIBLE
            } else {
                verifyOtpViewModal.proceedToVerifyOtp(SharedPreference(this).baseUrl, userId, otp)
            }
        }
        // The server makes a new code for the same number.
        binding.tvResendOtp.setOnClickListener {
            verifyOtpViewModal.proceedToGetOtp(SharedPreference(this).baseUrl, mobileNo)
        }
        liveDataObserver()
    }

    private fun liveDataObserver() {
        verifyOtpViewModal.isLoaderShowingValue.observe(this) {
            if (it)
                AppUtil.showProgressDialog(this)
            else
                AppUtil.dismissProgressDialog()
        }

        verifyOtpViewModal.verifyOtpResponse.observe(this) {
            // statusCode is compared as the text "200"; any other status shows the server's
            // message under the code. An HTTP error status leaves no answer (null).
            if (it?.statusCode == "200") {
                val intent = Intent(this, NewPasswordActivity::class.java)
                // NewPasswordActivity reads it with getLongExtra.
                intent.putExtra("userId", userId)
                finish()
                startActivity(intent)
            } else {
                binding.tvOTPError.text = it?.message ?: "Something went wrong, please try again..."
                binding.tvOTPError.visibility = View.VISIBLE
            }
        }

        verifyOtpViewModal.reSentOtpResponse.observe(this) {
            AppUtil.customToastMessages(this, it?.message ?: "Something went wrong, please try again...")
        }

        verifyOtpViewModal.errorMessage.observe(this) {
            AppUtil.customToastMessages(this, it)
        }
    }
}
