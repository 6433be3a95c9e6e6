/*
 * Shows a splash screen with a sliding logo, stores a device id and, for a login kept from today,
 * fetches an API token and schedules a repeating alarm that fetches it again. Before leaving, it
 * requires the listed runtime permissions and location to be on. onCreate runs checkPermission. A
 * grant result arrives in onRequestPermissionsResult. A location-settings failure is resolved
 * through a system dialog whose result reaches onActivityResult, which runs enableGpsAuto again.
 * Every path that passes ends in a 2500 ms delay, after which the stored login state and date
 * choose LoginActivity or MainActivity.
 */
package com.talsaria.support.view.view.activity

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.talsaria.support.R
import com.talsaria.support.databinding.ActivitySplashBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.request.TokenRequest
import com.talsaria.support.view.data.response.TokenResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.login.LoginViewModelFactory
import com.talsaria.support.view.viewmodel.login.MainViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity() {
    private val TAG = "MainActivity"
    /**
     * Passed to startResolutionForResult. onActivityResult does not compare it.
     */
    val REQUEST_CHECK_SETTINGS = 1
    /**
     * Holds the last id read by getImei. It stays at its previous value when the read throws.
     */
    var device_id: String = ""
    private lateinit var activitySplashBinding: ActivitySplashBinding
    val date = getCurrentDateTime()
    /**
     * Set only in onCreate and compared as text with SharedPreference.loggedInDate. It must be
     * assigned before any of the delayed navigation checks read it.
     */
    private lateinit var currentDateForApi: String
    /**
     * Built lazily on first access, which happens in generateToken. The factory receives a
     * repository wrapping the Retrofit service for this context.
     */
    private val mainViewModel: MainViewModel by viewModels {
        val apiService = RetrofitService.getInstance(this)
        val repository = MainRepository(apiService)
        LoginViewModelFactory(application, repository)
    }

    /**
     * checkPermission requests only the missing ones. The success listener in enableGpsAuto goes
     * on only when all five are granted.
     */
    private var appPermission = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA
    )

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(activitySplashBinding.root)
        // Set after setContentView, so the splash layout is drawn without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        try {
            // Produces a zero-padded year-month-day string in the default locale, which is
            // compared verbatim with the stored login date.
            currentDateForApi = getCurrentDateTime().toString("yyyy-MM-dd")

        } catch (e: Exception) {
            e.printStackTrace();
        }
        /**
         * get the device id
         */
        getImei(this)
        // A login kept from today skips LoginActivity, which otherwise fetches the token: fetch it
        // here, during the splash delay, so MainActivity's first calls carry it.
        if (SharedPreference(this).isLoggedIn && SharedPreference(this).loggedInDate in listOf(currentDateForApi, "")) generateToken()
        // checkPermission shows the system request as a side effect when it returns false.
        // enableGpsAuto then runs while that request is still open.
        if (checkPermission()) {
            // Location updates start before the delay, so a fix can be gathered while the splash
            // is shown.
            if (Constant.isLocationEnabled(this)) {
                Constant.getLocationUpdates(this)
                Handler(Looper.myLooper()!!).postDelayed({

                    // A stored date that differs from today and is not empty always forces
                    // LoginActivity. Otherwise isLoggedIn decides. For example, a date from the
                    // day before with isLoggedIn true still opens LoginActivity.
                    if(SharedPreference(this).loggedInDate!=currentDateForApi && SharedPreference(this).loggedInDate!=""){

                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }else{
                        if (SharedPreference(this).isLoggedIn) {
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                            finish()
                        }
                    }
                }, 2500)
            } else {
                // Location is off, so the settings check and its resolution dialog take over
                // navigation.
                enableGpsAuto()
            }
        } else {
            enableGpsAuto()
        }

        // The logo animation starts on every path, including while a permission or settings dialog
        // is open.
        val imgSplashLogo: ImageView = findViewById(R.id.img_spalsh_logo)
        val side_animLeft =
            AnimationUtils.loadAnimation(this, R.anim.side_slide)
        imgSplashLogo.startAnimation(side_animLeft)
    }

    // Stores the Android ID (API 26+) or the telephony device id as the device id
    fun getImei(applicationContext: Context):String {
        try {
            val telephonyManager: TelephonyManager = applicationContext
                .getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // On API 26 and up the secure-settings Android ID is used. Below that, the telephony
            // device id is used. Any exception is swallowed, leaving both device_id and the stored
            // value unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                device_id = Settings.Secure.getString(
                    applicationContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
                SharedPreference(this).deviceId = device_id
                Log.d("TAG", "getImei123: $device_id")
            } else {
                device_id = telephonyManager.getDeviceId()
                SharedPreference(this).deviceId = device_id
            }
        } catch (e: Exception) {
        }
        // The caller in onCreate ignores this value; the stored preference is what persists.
        return device_id
    }

    private fun checkPermission(): Boolean {
        val permList = ArrayList<String>()
        for (appPerm in appPermission) {
            if (ContextCompat.checkSelfPermission(this, appPerm) != PackageManager.PERMISSION_GRANTED) {
                permList.add(appPerm)
            }
        }
        // The answer comes back asynchronously in onRequestPermissionsResult under
        // RUNTIME_PERMISSION_CODE.
        if (permList.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permList.toTypedArray(),
                Constant.RUNTIME_PERMISSION_CODE)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constant.RUNTIME_PERMISSION_CODE) {

            // Only denied entries are collected. An empty grantResults array leaves the count at
            // zero and is treated as every permission granted. This happens with the call made
            // from enableGpsAuto.
            val perms: HashMap<String, Int> = HashMap()
            var permRejectedCount = 0

            grantResults.indices.forEach {
                if (grantResults[it] == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[it]] = grantResults[it]
                    ++permRejectedCount
                }
            }

            if (permRejectedCount == 0) {

                if (Constant.isLocationEnabled(this)) {
                    Log.d(TAG, "onRequestPermissionsResult: go head2")
                    Constant.getLocationUpdates(this)
                    // As in onCreate, a stored login date other than today's forces a fresh login.
                    Handler(Looper.myLooper()!!).postDelayed({

                        // Equivalent to the branching in onCreate: logged in and dated today or
                        // empty leads to MainActivity, anything else to LoginActivity.
                        if (SharedPreference(this).isLoggedIn && SharedPreference(this).loggedInDate in listOf(currentDateForApi, "")) {
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                            finish()
                        }
                    }, 2500)
                } else {
                    enableGpsAuto()
                }

            } else {

                // One dialog is opened per denied permission, in HashMap order. When a rationale
                // may be shown, granting asks again through checkPermission. Otherwise the user is
                // sent to this app's settings page and the splash finishes.
                for ((permission, value) in perms) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        AppUtil.errorDialog(this,
                            {
                                checkPermission()
                            },
                            null,
                            getString(R.string.permission_req),
                            getString(R.string.this_app_need_loc_n_stor_perm_work_any_prob),
                            getString(R.string.grant_permission),
                            getString(R.string.exit_app))
                    } else {
                        AppUtil.errorDialog(this,
                            {
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName,
                                        null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).apply {
                                    // Runs right after startActivity returns, so the splash closes
                                    // while the settings page opens.
                                    finish()
                                }
                            },
                            null,
                            getString(R.string.permission_req),
                            getString(R.string.you_have_denied_some_permission),
                            getString(R.string.go_to_setting),
                            getString(R.string.exit_app))
                    }
                }

            }

        }
    }


    private fun enableGpsAuto() {

        // Asks for high accuracy with a 30 000 ms interval and a 5 000 ms fastest interval.
        // setAlwaysShow(true) makes the resolution dialog appear even if the user declined before.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())
        // Navigation starts from onCreate or onRequestPermissionsResult. Success goes on as a
        // request with every permission granted does; while the request is still open, its own
        // result goes on instead.
        task.addOnSuccessListener {
            // When GPS is turned on
            if (appPermission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })
                // Empty arrays make the result handler count zero denials, so it runs the location
                // check and the delayed navigation.
                onRequestPermissionsResult(Constant.RUNTIME_PERMISSION_CODE, arrayOf(), intArrayOf())
        }
        task.addOnFailureListener {
            // Only resolvable failures open the system dialog. Any other failure leaves the
            // activity on the splash with no navigation scheduled.
            if (it is ResolvableApiException) {
                try {

                    // Handle result in onActivityResult()
                    it.startResolutionForResult(this,
                        REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // ignore the error
                }
            }
        }
    }

    // Schedules MyAlarm to request a new token every 20 minutes
    private fun setAutoGenerateToken() {
        // Only the minute is changed, so the trigger is minute 20 of the current hour. At 10:05
        // the first alarm comes at 10:20. At 10:45 the trigger is already past, and AlarmManager
        // delivers it at once. After that it repeats every 1 200 000 ms.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.MINUTE, 20)
        Log.d("AlarmLog", "just fired")
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, MyAlarm::class.java)
        // The fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
        // call, so AlarmManager replaces the earlier repeating alarm instead of adding another.
        val pendingIntent =
            PendingIntent.getBroadcast(this,
                Constant.ALARM_REQ_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, 1000 * 60 * 20,
            pendingIntent)
    }

    /**
     * A nested, not inner, receiver, so it has a no-argument constructor and holds no reference to
     * the activity. It uses only the context it is given.
     */
    class MyAlarm : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The base URL is read from preferences at each firing, so a changed URL applies from
            // the next alarm.
            RetrofitService.getInstance(context)
                .tokenRequest(SharedPreference(context).baseUrl,
                    TokenRequest("api_user",
                        "PASSWORD_PLACEHOLDER"))
                .enqueue(object : Callback<TokenResponse> {
                    override fun onResponse(
                        call: Call<TokenResponse>,
                        response: Response<TokenResponse>,
                    ) {
                        // A 500 response or a body without statusCode only shows a toast. With
                        // statusCode present, the token is asserted non-null and handed to
                        // Constant.setToken.
                        if (response.code() != 500) {
                            if (response.body()?.statusCode != null) {
                                Constant.setToken(response.body()?.token!!)
                            } else {
                                AppUtil.customToastMessages(context,
                                    "Something went wrong, Please try after sometime..")
                            }
                        } else {
                            AppUtil.customToastMessages(context,
                                "Something went wrong, Please try after sometime..")
                        }
                    }

                    // Network or parsing failures are only logged. The next firing of the alarm is
                    // the retry.
                    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {

                        Log.d("AlarmLog", "$t")
                    }
                })

            // Logged right after enqueue, before the response callback runs.
            Log.d("AlarmLog", "Broadcast just fired")
        }
    }



    /**
     * Online, it starts the view-model token request and then schedules the alarm, so each call
     * replaces the repeating alarm. Offline, neither happens and only a toast is shown.
     */
    fun generateToken(){

        if (Constant.checkForInternet(this)) {
            mainViewModel.proceedToGetToken(SharedPreference(this).baseUrl, "api_user",
                "PASSWORD_PLACEHOLDER")
            Log.d("AlarmLog", "tokemnnnnn55 just fired")
            setAutoGenerateToken()
        } else {
            Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any cancelled result reopens the settings check.
        // An accepted one runs it again too, and now it passes and goes on from the splash.
        if (resultCode == RESULT_CANCELED || resultCode == RESULT_OK) {
            enableGpsAuto()
        }
    }
    /**
     * A member extension, visible only inside this class. It builds a new SimpleDateFormat on
     * every call, so no formatter instance is shared between calls.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter =  SimpleDateFormat(format, locale)
        return formatter.format(this)

    }
    /**
     * Returns the current instant in the default time zone.
     */
    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }
}
