/*
 * Shows the signed-in user's completed jobs for one day, starting with today and changing when a
 * date is picked. onCreateView formats today's date, asks the shared TripHistoryViewModel for that
 * day's jobs, and wires the date label to a DatePickerDialog that requests another day.
 * liveDataObserver then turns the view model's list, loader and error LiveData into UI changes.
 * Both requests send the day as "yyyy-MM-dd 00:00:00" together with the base URL and user id from
 * SharedPreference.
 */
package com.talsaria.support.view.view.fragment

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsaria.support.databinding.FragmentTripHistoryBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.TripHistoryAdapter
import com.talsaria.support.view.viewmodel.completedjob.TripHistoryViewModel
import com.talsaria.support.view.viewmodel.completedjob.TripHistoryViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TripHistoryFragment : Fragment() {
    val date = getCurrentDateTime()
    /**
     * Day, month and year are filled by splitting today's formatted date in onCreateView.
     */
    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0
    private lateinit var currentDateForApi: String
    private lateinit var tripHistoryBinding: FragmentTripHistoryBinding
    /**
     * The view model is scoped to the hosting activity, so other fragments of that activity share
     * it; the factory runs only when no instance exists yet.
     */
    private val mTripHistoryViewModel: TripHistoryViewModel by activityViewModels {
        TripHistoryViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        tripHistoryBinding = FragmentTripHistoryBinding.inflate(inflater, container, false)
        try {
            // The "yyyy-MM-dd" pattern splits on "-" into year, month and day, which are parsed as
            // integers.
            currentDateForApi = getCurrentDateTime().toString("yyyy-MM-dd")
            var dateSplit: List<String>
            dateSplit = currentDateForApi.split("-")
            currentYear = dateSplit[0].toInt()
            currentMonth = dateSplit[1].toInt()
            currentDay = dateSplit[2].toInt()

            // A month below 10 gets a leading "0", so month 3 shows as "03", while the day is
            // shown unpadded.
            if (currentMonth < 10) {
                tripHistoryBinding.txtSelectMonth.text = "$currentDay/0$currentMonth/$currentYear"
            } else {
                tripHistoryBinding.txtSelectMonth.text = "$currentDay/$currentMonth/$currentYear"
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // The first request covers today from midnight.
        mTripHistoryViewModel.proceedToCompletedJobs(
            SharedPreference(requireContext()).baseUrl,
            SharedPreference(requireContext()).userId,
            "${currentDateForApi} 00:00:00"
        )


        tripHistoryBinding.txtSelectMonth.setOnClickListener {
            val calendar = Calendar.getInstance()
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH)
            val todayDay = calendar.get(Calendar.DAY_OF_MONTH)
            // The picker opens on today's date.
            DatePickerDialog(
                requireContext(), { view, year, monthOfYear, dayOfMonth ->
                    mTripHistoryViewModel.proceedToCompletedJobs(
                        SharedPreference(requireContext()).baseUrl,
                        SharedPreference(requireContext()).userId,
                        String.format("%d-%02d-%02d 00:00:00", year, monthOfYear + 1, dayOfMonth)
                    )
                    // The label is built without zero padding.
                    tripHistoryBinding.txtSelectMonth.text =
                        dayOfMonth.toString() + "/" + (monthOfYear + 1).toString() + "/" + year
                }, todayYear, todayMonth, todayDay
            ).show()
        }

        liveDataObserver()
        return tripHistoryBinding.root
    }

    private fun liveDataObserver() {
        // Observers use viewLifecycleOwner, so they detach when the fragment's view is destroyed.
        mTripHistoryViewModel.mJobListResponse.observe(viewLifecycleOwner) {
            // A non-empty list gets a new adapter on every emission, with null entries dropped; an
            // empty list leaves the views unchanged.
            if (it!!.isNotEmpty()) {
                tripHistoryBinding.tvErrorSelectedMonth.visibility = View.GONE
                tripHistoryBinding.tripHistoryListRecyclerview.visibility = View.VISIBLE
                tripHistoryBinding.tripHistoryListRecyclerview.layoutManager =
                    LinearLayoutManager(activity)
                tripHistoryBinding.tripHistoryListRecyclerview.adapter =
                    TripHistoryAdapter(requireContext(), it.filterNotNull())
            }
        }
        mTripHistoryViewModel.isLoaderShowing.observe(viewLifecycleOwner) {
            if (it) {
                AppUtil.showProgressDialog(requireActivity())
            } else {
                AppUtil.dismissProgressDialog()
            }
        }
        // Any error emission hides the list and shows the message, whatever its value.
        mTripHistoryViewModel.jobListError.observe(viewLifecycleOwner) {
            tripHistoryBinding.tripHistoryListRecyclerview.visibility = View.GONE
            tripHistoryBinding.tvErrorSelectedMonth.visibility = View.VISIBLE
            tripHistoryBinding.tvErrorSelectedMonth.text = "No data found"
        }
    }

    /**
     * Formats the date with the given pattern and the default locale, creating a new formatter on
     * each call.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)

    }

    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }
}
