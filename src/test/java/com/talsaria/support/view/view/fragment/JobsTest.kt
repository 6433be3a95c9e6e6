/*
 * Robolectric tests that drive MainActivity's job screens end to end against the backend that the
 * PhoneWithBackend rule provides, using the JobScreens helpers to log in, check in, find cards and
 * answer dialogs. Each test starts from jobList, acts on a card or a dialog, and then waits with
 * waitFor, which runs the main looper in 50 ms steps until the condition holds and fails the test
 * if idleUntil gives up. The backend's data gives each job a known state: 51001 offers Accept,
 * 51002 offers Start, 51003 is already going, and 51006 was completed three days ago. Some tests
 * read or push view model LiveData through ViewModelProvider(main), and phone.answer makes the
 * backend answer with HTTP 500 so the error paths can be checked.
 */
package com.talsaria.support.view.view.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.talsaria.support.view.viewmodel.selectedjob.SelectedJobViewModel
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.AppTestSupport.app
import com.talsaria.support.R
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.response.ScheduledJobListResponse.JobList
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.view.adapter.JobsCardAdapter
import com.talsaria.support.view.view.fragment.JobScreens.current
import com.talsaria.support.view.view.fragment.JobScreens.dialogSaying
import com.talsaria.support.view.view.fragment.JobScreens.jobCard
import com.talsaria.support.view.view.fragment.JobScreens.jobList
import com.talsaria.support.view.view.fragment.JobScreens.settle
import com.talsaria.support.view.view.fragment.JobScreens.startJob
import com.talsaria.support.view.view.fragment.JobScreens.text
import com.talsaria.support.view.view.fragment.JobScreens.waitFor
import com.talsaria.support.view.viewmodel.ShareViewModel
import com.talsaria.support.view.viewmodel.joblist.JobListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate

/**
 * The day's jobs on MainActivity's job list: accept, start, the selected job, complete, trip history.
 * A tall screen keeps all of the day's cards laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class JobsTest {
    /**
     * A fresh phone and backend for each test; a test calls answer on it to replace the backend's
     * replies.
     */
    @get:Rule
    val phone = PhoneWithBackend()

    @Test
    fun acceptAsksThenTheCardOffersStart() {
        // Without check-in, 51001 still shows Accept, and jobList has already waited for that card
        // to be laid out.
        val main = jobList(checkIn = false)
        val accept = jobCard(main, "51001")!!.findViewById<TextView>(R.id.btn_accept_job)
        assertEquals("Accept Job", accept.text.toString())
        accept.performClick()
        dialogSaying("Do you wish to accept this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        // The card changes only after the accept call returns and the list rebinds, so the Start
        // button is read after this wait.
        waitFor { jobCard(main, "51001")?.findViewById<View>(R.id.btn_accept_job)?.visibility == View.GONE }
        val start = jobCard(main, "51001")!!.findViewById<TextView>(R.id.btn_start_job)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals("Start Job", start.text.toString())
    }

    @Test
    fun startAsksThenOpensTheSelectedJobAndTheCardShowsStarted() {
        // Starting a job needs the day's check-in, otherwise a toast refuses it, as the next test
        // shows.
        val main = jobList(checkIn = true)
        startJob(main, "51002")
        val selected = current(main) as SelectedJobFragment
        val view = selected.requireView()
        assertEquals("Northwind Transport", view.text(R.id.tv_account_name))
        assertEquals("Pune Yard, Hadapsar, Pune", view.text(R.id.tv_account_address))
        assertEquals("Replace device and SIM on MH12CD5678", view.text(R.id.tv_job_description_name))
        assertEquals("Replace Device and Sim", view.text(R.id.tv_selected_job_type_name))
        // The start time is taken from the clock when the job starts, so only its 12-hour format
        // is checked.
        assertTrue(view.text(R.id.tv_job_type_name).matches(Regex("\\d\\d:\\d\\d [AP]M")))
        assertEquals("51002", main.supportActionBar!!.title.toString())

        // Back returns to the list, and the card for 51002 now shows the Started button in place
        // of Start.
        main.onBackPressed()
        waitFor { jobCard(main, "51002")?.findViewById<View>(R.id.btn_on_going_job)?.visibility == View.VISIBLE }
        assertEquals("Started", jobCard(main, "51002")!!.text(R.id.btn_on_going_job))
    }

    @Test
    fun startIsRefusedBeforeCheckIn() {
        val main = jobList(checkIn = false)
        jobCard(main, "51002")!!.findViewById<View>(R.id.btn_start_job).performClick()
        // One settle lets posted work run, so a confirm dialog or a screen change would show up
        // before the asserts below.
        settle()
        assertEquals("Please signin for the day", ShadowToast.getTextOfLatestToast())
        assertNull(dialogSaying("Do you want to start this job?"))
        assertTrue(current(main) is JobListFragment)
    }

    @Test
    fun startedJobListsItsVehicleAndCompletesBackToTheList() {
        val main = jobList(checkIn = false)
        // 51003 is already going, so its card offers the ongoing button and no Start.
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        // The backend lists one vehicle for 51003, so a single row means the list has loaded.
        waitFor { (current(main) as? SelectedJobFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview_vehicle_list)?.childCount == 1 }
        val view = current(main)!!.requireView()
        val row = view.findViewById<RecyclerView>(R.id.recyclerview_vehicle_list).getChildAt(0)
        assertEquals("MH12AB1234", row.text(R.id.txt_vehicle_no))
        assertEquals("864502031234501", row.text(R.id.txt_device_no))
        assertEquals("9820011001", row.text(R.id.txt_sim_no))
        assertEquals(View.GONE, view.findViewById<View>(R.id.llNoDataFound).visibility)

        val complete = view.findViewById<View>(R.id.complete_job_btn)
        assertTrue(complete.isEnabled)
        complete.performClick()
        dialogSaying("Do you want to complete this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        waitFor { dialogSaying("Job completed successfully") != null }
        dialogSaying("Job completed successfully")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        // Waiting for 51001 as well ensures the list has reloaded, not merely emptied, before
        // 51003 is checked as gone.
        waitFor { jobCard(main, "51001") != null && jobCard(main, "51003") == null }
    }

    @Test
    fun emptySelectedJobKeepsCompleteOff() {
        val main = jobList(checkIn = true)
        startJob(main, "51002")
        val model = ViewModelProvider(main)[SelectedJobViewModel::class.java]
        // The backend has no vehicle records for 51002, and this error text is what the selected
        // job's view model reports for that.
        waitFor { model.errorResponse.value == "Record not found." }
        val view = current(main)!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llNoDataFound).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerview_vehicle_list).visibility)
        assertFalse(view.findViewById<View>(R.id.complete_job_btn).isEnabled)
    }

    @Test
    fun tripHistorySaysNoneTodayAndListsAPickedDaysCompletedJob() {
        val main = jobList(checkIn = false)
        // The drawer menu item is run directly, without opening the drawer first.
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.TripHistoryFragment, 0)
        waitFor { (current(main) as? TripHistoryFragment)?.view?.findViewById<View>(R.id.tvErrorSelectedMonth)?.visibility == View.VISIBLE }
        val view = current(main)!!.requireView()
        // No job was completed today, so the day first shown has nothing to list.
        assertEquals("No data found", view.text(R.id.tvErrorSelectedMonth))

        // Three days back is the completion day of 51006 in the backend's data, as the timestamp
        // asserted at the end shows.
        val day = LocalDate.now().minusDays(3)
        view.findViewById<View>(R.id.txtSelectMonth).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so March is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list = view.findViewById<RecyclerView>(R.id.trip_history_list_recyclerview)
        waitFor { list.visibility == View.VISIBLE && list.childCount == 1 }
        // The field shows day/month/year without zero padding: for 5 March 2024 it reads 5/3/2024.
        assertEquals("${day.dayOfMonth}/${day.monthValue}/${day.year}", view.text(R.id.txtSelectMonth))
        val card = list.getChildAt(0)
        assertEquals("51006", card.text(R.id.tv_jobid_name))
        assertEquals("Blue River Logistics", card.text(R.id.tv_account_name))
        assertEquals("Chakan Depot, Chakan", card.text(R.id.tv_job_location_name))
        assertEquals("New Installation", card.text(R.id.tv_job_type_name))
        // LocalDate prints as yyyy-MM-dd, so this expects for example "2024-03-05 11:20:00".
        assertEquals("$day 11:20:00", card.text(R.id.tv_completed_on))
    }

    @Test
    fun httpErrorsOnTheJobListAreReportedInsteadOfCrashing() {
        val main = jobList(checkIn = false)
        val model = ViewModelProvider(main)[JobListViewModel::class.java]
        // From here every backend call answers 500.
        phone.answer { 500 to "Internal Server Error" }
        jobCard(main, "51001")!!.findViewById<View>(R.id.btn_accept_job).performClick()
        dialogSaying("Do you wish to accept this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        // The accept path reports "error :500", while the refresh below reports "Error : 500", so
        // both texts are asserted exactly.
        waitFor { model.jobListError.value == "error :500" }

        val refresh = current(main)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshJobList)
        // A refresh listener is only called from a pull gesture, so the test sets the spinner on
        // and calls the private mListener by reflection, then waits for the fragment to turn the
        // spinner off.
        refresh.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor { !refresh.isRefreshing }
        assertEquals("Error : 500", model.jobListError.value)
        assertEquals(View.VISIBLE, current(main)!!.requireView().findViewById<View>(R.id.tvNoJobs).visibility)

        // Called directly with job id 1003 to cover this method's error path, which gives the same
        // text as accept.
        model.proceedToVehicleDeviceList(SharedPreference(main).baseUrl, 1003, SharedPreference(main).userId)
        waitFor { model.jobListError.value == "error :500" }
    }

    @Test
    fun completeAnsweredWithAnHttpErrorIsReported() {
        val main = jobList(checkIn = false)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        waitFor { (current(main) as? SelectedJobFragment)?.view?.findViewById<View>(R.id.complete_job_btn)?.isEnabled == true }
        val model = ViewModelProvider(main)[SelectedJobViewModel::class.java]
        phone.answer { 500 to "Internal Server Error" }
        current(main)!!.requireView().findViewById<View>(R.id.complete_job_btn).performClick()
        dialogSaying("Do you want to complete this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        waitFor { model.errorResponse.value == "error :500" }
        // A failed complete leaves the selected job on screen.
        assertTrue(current(main) is SelectedJobFragment)
    }

    @Test
    fun noonStartShowsAsPm() {
        val main = jobList(checkIn = false)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        // 51003's start time from the backend shows as 09:30 AM, proving the fragment is bound
        // before the new time is pushed.
        waitFor { (current(main) as? SelectedJobFragment)?.view?.text(R.id.tv_job_type_name) == "09:30 AM" }
        // Hour 12 must show as 12:15 PM, not 00:15 or AM.
        ViewModelProvider(main)[ShareViewModel::class.java].sendStartTime("2024-01-05 12:15:00")
        settle()
        assertEquals("12:15 PM", current(main)!!.requireView().text(R.id.tv_job_type_name))
    }

    @Test
    fun progressShownAsTheListOpensIsHiddenOnceItLoads() {
        val main = jobList(checkIn = false)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        waitFor { current(main) is SelectedJobFragment }
        // The loader is turned on while the selected job is shown, so the list's reload on return
        // must turn it off.
        ViewModelProvider(main)[JobListViewModel::class.java].setLoaderValue(true)
        main.onBackPressed()
        waitFor { jobCard(main, "51001") != null }
        // Once the list has loaded, the dialog held in AppUtil.alertDialog is no longer showing.
        assertFalse(AppUtil.alertDialog!!.isShowing)
    }

    @Test
    fun rowReusedFromACompletedJobShowsDirections() {
        // The adapter is built outside any activity, and the theme wrapper lets the card layout
        // resolve its theme attributes.
        val context = ContextThemeWrapper(app, R.style.Theme_TalsaRiaSupport)
        // The same holder is bound to the job with statusId 5 and then to the one with statusId 3,
        // so the second bind must set location_direction itself instead of keeping what the first
        // left.
        val adapter = JobsCardAdapter(context, listOf(JobList(id = 1, statusId = 5), JobList(id = 2, statusId = 3)), JobListFragment())
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.location_direction.visibility)
    }
}
