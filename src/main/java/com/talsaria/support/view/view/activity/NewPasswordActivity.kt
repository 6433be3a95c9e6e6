/*
 * Lets the user set a new password for the user id passed in the launching intent. onCreate
 * inflates the binding, reads that id, wires the submit button and the two touch listeners, then
 * starts observing the view model. Submit calls the view model only after validation passes,
 * sending the base URL from SharedPreference, the id and the new password. Two LiveData streams
 * drive the rest: a loader flag shows or hides a progress dialog, and the change-password answer
 * either opens the login screen or shows a toast.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.android.talsaria.support.view.viewmodel.forgotpassword.VerifyOtpViewModal
import com.android.talsaria.support.view.viewmodel.forgotpassword.VerifyOtpViewModelFactory
import com.talsaria.support.databinding.ActivityNewPasswordBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository

class NewPasswordActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any click can happen. Because getLongExtra falls back to 0, it is not
     * null afterwards, so the !! at submit does not throw.
     */
    private var userId : Long? = null
    private lateinit var binding: ActivityNewPasswordBinding

    /**
     * Built lazily the first time it is used, which is the observer setup at the end of onCreate.
     * The factory gets a repository wrapping the Retrofit service for this context.
     */
    private val verifyOtpViewModal: VerifyOtpViewModal by viewModels {
        val retrofitService = RetrofitService.getInstance(this)
        val mainRepository = MainRepository(retrofitService)
        VerifyOtpViewModelFactory(application, mainRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing "userId" extra becomes 0, not null.
        userId = intent.getLongExtra("userId",0)
        binding.apply {
                btnSubmitPassword.setOnClickListener {
               if(validation()){
                   verifyOtpViewModal.proceedToChangePassword(SharedPreference(this@NewPasswordActivity).baseUrl,
                       userId!!,binding.etNewPassword.text.toString())
               }
            }

            // Hide the error message as soon as the user touches the field again
            this.etNewPassword.setOnTouchListener { view, motionEvent ->
                binding.tvNewPassError.visibility = View.GONE
                // Passing the event on to the field's own onTouchEvent keeps normal focus and
                // cursor handling. The listener only adds the step of hiding the error.
                view?.onTouchEvent(motionEvent) ?: true
            }

            this.etConfirmPassword.setOnTouchListener { view, motionEvent ->
                binding.tvConfirmPassError.visibility = View.GONE
                view?.onTouchEvent(motionEvent) ?: true
            }
        }

        liveDataObserver()
    }

    /**
     * The checks run in order and stop at the first failure, so only one message shows at a time.
     * For example, an empty new password with a mismatched confirmation shows only the
     * new-password error. Text made only of spaces counts as filled.
     */
    private fun validation(): Boolean{
        if(binding.etNewPassword.text.isNullOrEmpty()){
            binding.tvNewPassError.text = "New password is required"
            binding.tvNewPassError.visibility = View.VISIBLE
            return false
        }

        if(binding.etConfirmPassword.text.isNullOrEmpty()){
            binding.tvConfirmPassError.text = "Confirm password is required"
            binding.tvConfirmPassError.visibility = View.VISIBLE
            return false
        }

        if(binding.etNewPassword.text.toString() != binding.etConfirmPassword.text.toString()){
            binding.tvConfirmPassError.text = "Confirm password does not match with new password"
            binding.tvConfirmPassError.visibility = View.VISIBLE
            return false
        }

        return true
    }

    private fun liveDataObserver() {

        // Each observer follows this activity's lifecycle.
        verifyOtpViewModal.isLoaderShowingValue.observe(this@NewPasswordActivity) { isLoaderShowingValue ->
            if (isLoaderShowingValue)
                AppUtil.showProgressDialog(this);
            else
                AppUtil.dismissProgressDialog();
        }

        verifyOtpViewModal.changePasswordResponse.observe(this@NewPasswordActivity){
            // statusCode is compared as the text "200". Any other value, null included, shows the
            // message and keeps this screen open; an HTTP error status leaves no answer (null).
            if (it?.statusCode.equals("200")) {
                AppUtil.customToastMessages(this@NewPasswordActivity, it.message.toString())
                // Calling finish after starting login removes this screen, so Back does not return
                // to it.
                startActivity(Intent(this@NewPasswordActivity, LoginActivity::class.java))
                finish()
            }
            else
                AppUtil.customToastMessages(this@NewPasswordActivity, it?.message ?: "Something went wrong, please try again...")
        }
    }
}
