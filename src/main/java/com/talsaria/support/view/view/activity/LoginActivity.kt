/*
 * Runs the login screen: it wires the email and password fields, a checkbox that picks one of two
 * service base URLs saved in SharedPreference, and links to password recovery and registration.
 * Pressing login first gets a Firebase messaging token, then checks connectivity and non-empty
 * fields before passing the credentials, location, device id and token to MainViewModel.
 * liveDataObserver, registered at the end of onCreate, reacts to the view model's login result,
 * loader flag and error messages. On an authorized login it records the date and the logged-in
 * flag, then replaces this screen with MainActivity.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.talsaria.support.databinding.ActivityLoginBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.login.LoginViewModelFactory
import com.talsaria.support.view.viewmodel.login.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LoginActivity : AppCompatActivity() {
    private var FCMToken: String? = null
    private lateinit var binding: ActivityLoginBinding
    /**
     * Set in onCreate in yyyy-MM-dd form and saved as loggedInDate once an authorized login
     * succeeds.
     */
    private lateinit var currentDateForApi: String
    private var retrofitService: RetrofitService? = null
    /**
     * Created lazily on first access, with a repository built over RetrofitService.getInstance for
     * this activity.
     */
    private val mainViewModel: MainViewModel by viewModels {
        LoginViewModelFactory(application, MainRepository(RetrofitService.getInstance(this)))
    }

    val date = getCurrentDateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dts: Long = System.currentTimeMillis()
        // This local shadows the date property, so the login call sends this value, fixed when
        // onCreate runs, not when the button is pressed.
        val date: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dts)

        // Hides both error labels on any touch, then forwards the event so the field still handles
        // focus and typing. It returns the field's own result, or true if the view is null.
        binding.etEmailMob.setOnTouchListener { v, event ->
            binding.tvPasswordError.visibility = View.GONE
            binding.tvEmailError.visibility = View.GONE
            v?.onTouchEvent(event) ?: true
        }

        // The checkbox selects which service endpoint is used for login.
        if (binding.cbZhl.isChecked) {
            SharedPreference(this).baseUrl =
                "https://services.fieldapp.example/ProxyServices/zhlFieldSupport/V1.2/"
        } else {
            SharedPreference(this).baseUrl =
                "https://services.fieldapp.example/ProxyServices/FieldSupport/V1.2/"
        }
        // The block above sets the URL from the checkbox's state when the screen is created; this
        // listener keeps it in step with later toggles.
        binding.cbZhl.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SharedPreference(this).baseUrl =
                    "https://services.fieldapp.example/ProxyServices/zhlFieldSupport/V1.2/"
            } else {
                SharedPreference(this).baseUrl =
                    "https://services.fieldapp.example/ProxyServices/FieldSupport/V1.2/"
            }
        }
        binding.etPass.setOnTouchListener { v, event ->
            binding.tvPasswordError.visibility = View.GONE
            binding.tvEmailError.visibility = View.GONE
            v?.onTouchEvent(event) ?: true
        }
        binding.loginBtn.setOnClickListener {

            // All login work waits for the messaging token; if fetching it fails, this listener
            // never runs and nothing happens.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { result ->
                Log.d("TAG", "updateFCMTokenKey received")
                if (Constant.checkForInternet(this@LoginActivity)) {
                    if (validation()) {
                        Log.d("before_token", "token present: ${Constant.token != null}")
                        Log.d("before_token", "url: " + Constant.BASE_URL)
                        // The base URL is read back from SharedPreference, so it matches the
                        // checkbox at the moment of the click. Email and password are trimmed
                        // before sending.
                        mainViewModel.proceedToGetTokenForLogin(
                            SharedPreference(this).baseUrl,
                            "CLIENT_USERNAME",
                            "CLIENT_PASSWORD",
                            binding.etEmailMob.text.toString().trim(),
                            binding.etPass.text.toString().trim(),
                            Constant.latitude!!,
                            Constant.longitude!!,
                            "",
                            date,
                            SharedPreference(this).deviceId,
                            result
                        )
                    }
                } else {
                    Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.tvForgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPassword::class.java))
        }
        binding.tvSignUp.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
        // Any exception is only printed here and does not stop the rest of onCreate.
        try {
            currentDateForApi = getCurrentDateTime().toString("yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        liveDataObserver()
    }

    /**
     * Both fields are always checked, so both error labels can show at once. If both are empty,
     * focus ends on the password field because it is checked last.
     */
    private fun validation(): Boolean {
        var isValidate = true
        if (binding.etEmailMob.text.toString().equals("")) {
            binding.etEmailMob.requestFocus()
            binding.tvEmailError.visibility = View.VISIBLE
            isValidate = false
        }

        if (binding.etPass.text.toString().equals("")) {
            binding.etPass.requestFocus()
            binding.tvPasswordError.visibility = View.VISIBLE
            isValidate = false
        }
        return isValidate
    }

    private fun liveDataObserver() {
        mainViewModel.loginResponse.observe(this) {
            if (it) {
                // A true login result still needs accessFlag; without it the user sees an
                // authorization alert instead of entering the app.
                if (SharedPreference(this).accessFlag) {
                    SharedPreference(this).loggedInDate = currentDateForApi
                    SharedPreference(this).isLoggedIn = true
                    val passData = Intent(this, MainActivity::class.java)
                    // finish() is called before startActivity, so this screen is removed from the
                    // back stack and Back from MainActivity does not return to login.
                    finish()
                    startActivity(passData)
                } else {
                    // The first action dismisses the progress dialog and clears both fields,
                    // focusing email for a new attempt.
                    AppUtil.errorDialog(this, {
                        AppUtil.dismissProgressDialog()
                        binding.etEmailMob.text.clear()
                        binding.etEmailMob.requestFocus()
                        binding.etPass.text.clear()
                    }, null, "Alert", "Please contact administrator for your account authorization", "Try Again", "Cancel")
                }
            } else {
                AppUtil.customToastMessages(this,"Please enter correct credential.")
            }
        }
        // Shows or hides the shared progress dialog to match the view model's loading flag.
        mainViewModel.isLoaderShowingValue.observe(this) {
            if (it) AppUtil.showProgressDialog(this) else AppUtil.dismissProgressDialog()
        }
        // Any error message from the view model opens the same reset dialog as an unauthorized
        // account, with that message as its text.
        mainViewModel.errorMessage.observe(this) {
            AppUtil.errorDialog(this, {
                AppUtil.dismissProgressDialog()
                binding.etEmailMob.text.clear()
                binding.etEmailMob.requestFocus()
                binding.etPass.text.clear()
            }, null, "Alert", it, "Try Again", "Cancel")
        }
    }

    /**
     * Formats with SimpleDateFormat in the given locale, by default the device's; "yyyy-MM-dd"
     * gives year, month and day joined by hyphens.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }


    /**
     * Returns the current instant from the default Calendar.
     */
    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }
}
