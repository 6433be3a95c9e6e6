package com.talsaria.support.view.view.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.talsaria.support.databinding.ActivityCheckInBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.addnewjob.CheckInViewModelFactory
import com.talsaria.support.view.viewmodel.checkIn.CheckInViewModel
import java.text.SimpleDateFormat

/**
 * Signs the technician in for the day. MainActivity finishes itself before starting this screen,
 * so a successful check-in starts it again, and its header then shows the signed-in block.
 */
class CheckInActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckInBinding
    /**
     * The time sent with the check-in, stored as signedInAtTime once the server accepts it.
     */
    private var checkInTime = ""
    private val checkInViewModel: CheckInViewModel by viewModels {
        CheckInViewModelFactory(application, MainRepository(RetrofitService.getInstance(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvWelcomeName.text = SharedPreference(this).userName
        binding.dateTv.text = SimpleDateFormat("EEEE, dd MMM yyyy").format(System.currentTimeMillis())
        binding.tvCheckInLocation.text = SharedPreference(this).baseLocationName

        binding.checkInBtn.setOnClickListener {
            checkIn()
        }

        liveDataObserver()
    }

    private fun checkIn() {
        checkInTime = Constant.currentDateTime()
        // Constant.latitude and Constant.longitude must be set before the tap, or the !! throws.
        checkInViewModel.proccedToCheckIn(
            SharedPreference(this).baseUrl,
            SharedPreference(this).userId,
            checkInTime,
            isAtBaseLocation(),
            Constant.latitude!!,
            Constant.longitude!!
        )
    }

    /**
     * Whether the current position lies within BASE_LOCATION_RADIUS metres of the base location
     * stored at login. No stored base location counts as not at base.
     */
    private fun isAtBaseLocation(): Boolean {
        val baseLatitude = SharedPreference(this).baseLatitude.toDoubleOrNull() ?: return false
        val baseLongitude = SharedPreference(this).baseLongitude.toDoubleOrNull() ?: return false
        val distance = FloatArray(1)
        Location.distanceBetween(Constant.latitude!!, Constant.longitude!!, baseLatitude, baseLongitude, distance)
        return distance[0] <= BASE_LOCATION_RADIUS
    }

    private fun liveDataObserver() {
        checkInViewModel.checkInResponse.observe(this) {
            SharedPreference(this).isSignedIn = true
            SharedPreference(this).signedInAtTime = checkInTime
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        checkInViewModel.isLoaderShowingValue.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        checkInViewModel.errorMessage.observe(this) {
            AppUtil.errorDialog(this, {
                checkIn()
            }, null, "Alert", it, "Try Again", "Cancel")
        }
    }

    companion object {
        /**
         * Metres from the base location within which a check-in counts as made at base.
         */
        const val BASE_LOCATION_RADIUS = 100f
    }
}
