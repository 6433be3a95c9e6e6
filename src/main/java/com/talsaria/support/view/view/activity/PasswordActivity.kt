/*
 * Collects a password and its confirmation, checks them, and sends a registration request that
 * combines the confirmed password with user details passed in through the launching intent.
 * Submitting calls proceedToRegistration and then shows a progress dialog. Whichever of the two
 * view model observers fires first dismisses that dialog. A success response leads to the login
 * screen. An error containing "already exists!" sends the user back to RegistrationActivity, while
 * any other error is only shown as a toast.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.android.talsaria.support.view.viewmodel.registration.RegistartionViewModelFactory
import com.android.talsaria.support.view.viewmodel.registration.RegistrationViewmodel
import com.talsaria.support.databinding.ActivityPasswordBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository

class PasswordActivity : AppCompatActivity() {

    private lateinit var passwordBinding: ActivityPasswordBinding
    /**
     * The factory lambda runs only when the activity's view model store has no instance yet, so
     * the repository and Retrofit service are built once and the view model survives rotation.
     */
    private val registrationViewModel: RegistrationViewmodel by viewModels {
        val mainRepository = MainRepository(RetrofitService.getInstance(this))
        RegistartionViewModelFactory(application, mainRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passwordBinding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(passwordBinding.root)
        // Any touch hides the field's error text; returning the view's own onTouchEvent result
        // keeps normal focus and cursor handling, and true is returned only when the view is null.
        passwordBinding.txtPassword.setOnTouchListener { view, event ->
            passwordBinding.tvPasswordError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        passwordBinding.txtConfirmPassword.setOnTouchListener { view, event ->
            passwordBinding.tvConfirmPasswordError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        passwordBinding.btnSubmit.setOnClickListener {
            // Connectivity is checked before validation, so offline taps only show the toast
            // further down and send nothing.
            if (Constant.checkForInternet(this)) {
                if (validate()) {
                    // Each extra is unwrapped with !!, so a missing one throws on submit. The
                    // fields are compared after trimming, so "abc " matches "abc", and the trimmed
                    // text is what gets sent, as login trims the password it sends.
                    registrationViewModel.proceedToRegistration(SharedPreference(this).baseUrl,
                        intent.getStringExtra("userName")!!,
                        passwordBinding.txtConfirmPassword.text.toString().trim(),
                        intent.getStringExtra("firstName")!!,
                        intent.getStringExtra("lastName")!!,
                        intent.getStringExtra("number")!!,
                        intent.getStringExtra("emailId")!!, 1L, 13L, Constant.user_location_id
                    )
                    // The dialog stays up until either the response observer or the error observer
                    // registered in onCreate dismisses it.
                    AppUtil.showProgressDialog(this)
                    // Any emitted response counts as success: a toast, then the login screen.
                    // The observer of an earlier tap (whose request failed) is dropped first.
                    registrationViewModel.registrationResponse.removeObservers(this)
                    registrationViewModel.registrationResponse.observe(this) {
                        AppUtil.dismissProgressDialog()
                        AppUtil.customToastMessages(this, it)
                        // The finish call comes before startActivity, so this screen is already
                        // closing and cannot be returned to from the login screen.
                        val intent = Intent(this, LoginActivity::class.java)
                        finish()
                        startActivity(intent)
                    }
                }
            } else {
                Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show()
            }

        }
        // Registered once here rather than per tap, so a single observer handles errors from every
        // submit attempt.
        registrationViewModel.registrationErrorMessage.observe(this) {
            // For example, the message "User already exists!" returns the user to the details
            // screen, while any other text keeps them here to retry.
            if (it.contains("already exists!")) {
                AppUtil.dismissProgressDialog()
                AppUtil.customToastMessages(this, it)
                val intent = Intent(this, RegistrationActivity::class.java)
                finish()
                startActivity(intent)
            } else {
                AppUtil.dismissProgressDialog()
                AppUtil.customToastMessages(this, it)
            }
        }


    }

    /**
     * Checks run in order and stop at the first failure, which focuses that field, shows its
     * message and returns false, so at most one error is visible at a time.
     */
    private fun validate(): Boolean {
        if (passwordBinding.txtPassword.text.isNullOrEmpty()) {
            passwordBinding.txtPassword.requestFocus()
            passwordBinding.tvPasswordError.visibility = View.VISIBLE
            return false
        } else if (passwordBinding.txtConfirmPassword.text.isNullOrEmpty()) {
            passwordBinding.txtConfirmPassword.requestFocus()
            // This error view is shared by two messages, so its text is set on each failure before
            // it is shown.
            passwordBinding.tvConfirmPasswordError.text = "Please re-enter password"
            passwordBinding.tvConfirmPasswordError.visibility = View.VISIBLE
            return false
        } else if (passwordBinding.txtConfirmPassword.text.isNotEmpty() && passwordBinding.txtPassword.text.isNotEmpty()) {
            if ((passwordBinding.txtPassword.text.trim()
                    .toString()) != passwordBinding.txtConfirmPassword.text.trim().toString()
            ) {
                passwordBinding.txtConfirmPassword.requestFocus()
                passwordBinding.tvConfirmPasswordError.text =
                    "Password and confirm password must be same"
                passwordBinding.tvConfirmPasswordError.visibility = View.VISIBLE
                return false
            }
        }
        return true
    }

    /**
     * Back leads to the login screen instead of the previous one; super.onBackPressed already
     * finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, LoginActivity::class.java)
        finish()
        startActivity(intent)
    }
}
