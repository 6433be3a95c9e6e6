/*
 * Drives the selected job's add-new-job screen and the drawer's JobFragment form end to end
 * against the backend from PhoneWithBackend. The tests check spinners, error labels, toasts,
 * success dialogs and the job's vehicle rows. JobScreens helpers open the job list, start jobs and
 * wait, while this file's helpers fill the searchable pickers, take a photo, confirm dialogs and
 * read rows. Several tests override single endpoints through answer, which installs a lookup in
 * phone.answer on first use; endpoints not listed still reach the backend. answered waits until
 * the backend reports those endpoints were called, and only then does the test inspect the screen.
 */
package com.talsaria.support.view.view.fragment

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.app
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.R
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.activity.MainActivity
import com.talsaria.support.view.viewmodel.addnewjob.AddNewJobViewModel
import com.talsaria.support.view.view.fragment.JobScreens.current
import com.talsaria.support.view.view.fragment.JobScreens.dialogSaying
import com.talsaria.support.view.view.fragment.JobScreens.jobCard
import com.talsaria.support.view.view.fragment.JobScreens.jobList
import com.talsaria.support.view.view.fragment.JobScreens.settle
import com.talsaria.support.view.view.fragment.JobScreens.startJob
import com.talsaria.support.view.view.fragment.JobScreens.text
import com.talsaria.support.view.view.fragment.JobScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * The selected job's add-new-job screen (fit a new vehicle, replace a device) and the drawer's job
 * form, against the backend stand-in. A tall screen keeps every card and row laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AddNewJobTest {
    /**
     * Each test gets its backend through this rule; answer and answered below work through it.
     */
    @get:Rule
    val phone = PhoneWithBackend()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real picture files: the photo is decoded, compressed and shown
    fun typeOneJobFitsANewVehicleWithDeviceSimAndPhotoThenCompletes() {
        // Without checking in, ongoing job 51003 can still be opened from its card.
        val main = jobList(checkIn = false)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        val job = addNewJob(main)
        // That job's screen is titled New Installation, so fillNewVehicle's choices apply to it.
        assertEquals("New Installation", job.requireView().text(R.id.job_title))
        // That device holds no SIM, so the account's free SIMs are offered
        fillNewVehicle(job, "864502031234504", "Tracker fitted under the dashboard")
        takePhoto(main, job)
        job.requireView().findViewById<View>(R.id.btn_submit).performClick()

        // The success message names the vehicle, device and SIM that were just submitted.
        confirm("Vehicle MH12XY4321 added with device 864502031234504 and SIM 9820011004.")
        waitFor { listOf("MH12XY4321", "864502031234504", "9820011004") in rows(main) }
        // The job's earlier vehicle keeps first place and the new one is added after it, making
        // exactly two rows.
        assertEquals(listOf("MH12AB1234", "864502031234501", "9820011001"), rows(main)[0])
        assertEquals(2, rows(main).size)

        // The selected job took the form's place, so completing it goes back to the job list,
        // which leaves completed jobs out
        current(main)!!.requireView().findViewById<View>(R.id.complete_job_btn).performClick()
        confirm("Do you want to complete this job?")
        confirm("Job completed successfully")
        // Back on the job list, 51001 remains and the completed 51003 is gone.
        waitFor { jobCard(main, "51001") != null && jobCard(main, "51003") == null }
    }

    @Test
    fun replacementMovesTheVehicleToTheNewDeviceAndFreesTheOldOne() {
        val main = jobList(checkIn = true)
        startJob(main, "51002")
        val job = addNewJob(main)
        pick(job, R.id.spinnerVehicleNo, "MH12CD5678")
        // Picking a vehicle loads its current device and SIM from the server, so the device text
        // is awaited before the SIM is checked.
        waitFor { job.requireView().text(R.id.deviceTxt) == "864502031234502" }
        assertEquals("9820011002", job.requireView().text(R.id.sim_txt))
        pick(job, R.id.spinnerNewDevice, "864502031234503")
        pick(job, R.id.spinnerNewSIMNo, "9820011003")
        pick(job, R.id.spinnerActionType, "Replacement")
        job.requireView().findViewById<EditText>(R.id.etRemark).setText("Old device stopped reporting")
        job.requireView().findViewById<View>(R.id.btn_submit).performClick()

        confirm("Device replaced successfully: MH12CD5678 now has device 864502031234503 and SIM 9820011003.")
        // The job's only row now carries the new device and SIM.
        waitFor { rows(main) == listOf(listOf("MH12CD5678", "864502031234503", "9820011003")) }
        // The old device is free again: the next replacement offers it as a new device
        pick(addNewJob(main), R.id.spinnerNewDevice, "864502031234502")
    }

    @Test
    fun jobFormLoadsItsListsForNewInstallationAndReplacement() {
        val main = jobList(checkIn = false)
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.jobFragment, 0)
        waitFor { current(main) is JobFragment }
        val view = current(main)!!.requireView()
        val devices = view.findViewById<Spinner>(R.id.nIDeviceSpinner)
        // Four device entries means the Select Device placeholder plus three devices, as the next
        // assertion lists; the owner type adapter is awaited as well.
        waitFor { devices.adapter?.count == 4 && view.findViewById<Spinner>(R.id.nIOwnerTypeSpinner).adapter != null }
        assertEquals("Northwind Transport", view.findViewById<Spinner>(R.id.spinnerAccountName).selectedItem)
        assertEquals(listOf("Select Device", "864502031234503", "864502031234504", "864502031234506"), items(devices))
        assertEquals(listOf("Truck", "Bus", "Car", "Two-wheeler"), items(view.findViewById(R.id.nISpinnerVehicleTypeId)))
        assertEquals(listOf("Company owned", "Franchise", "Attached vehicle"), items(view.findViewById(R.id.nIOwnerTypeSpinner)))
        // Index 1 is 864502031234503, which has its own SIM, so the SIM spinner shrinks to that
        // single number, whose id is 403.
        devices.setSelection(1)
        val sims = view.findViewById<Spinner>(R.id.nISimIdSpinner)
        waitFor { sims.adapter?.count == 1 }
        assertEquals("9820011003", sims.selectedItem)
        val form = current(main) as JobFragment
        assertEquals(403L, form.simCardID)
        // A device without its own SIM: the account's free SIMs follow a placeholder
        devices.setSelection(2)
        // Index 2 is 864502031234504. The SIM spinner grows to three entries, and picking index 2
        // sets both simCardMobileNumber and simCardID on the form.
        waitFor { sims.adapter?.count == 3 }
        sims.setSelection(2)
        waitFor { form.simCardMobileNumber == "9820011005" }
        assertEquals(405L, form.simCardID)

        // Switching to replacement loads the account's vehicles; choosing MH12CD5678 fills its old
        // device and SIM and the form's replaceDeviceVehicleNumber.
        view.findViewById<View>(R.id.replace_job_radio_btn).performClick()
        val vehicles = view.findViewById<Spinner>(R.id.rDspinnerVehicleNumber)
        waitFor { vehicles.adapter?.count == 4 }
        vehicles.setSelection(items(vehicles).indexOf("MH12CD5678"))
        waitFor { view.text(R.id.etOldDevice) == "864502031234502" }
        assertEquals("9820011002", view.text(R.id.etOldSim))
        assertEquals("MH12CD5678", form.replaceDeviceVehicleNumber)
    }

    @Test
    fun jobFormBearsAnHttpErrorForFreeSimsAndAVehicleWithoutDevice() {
        val main = jobList(checkIn = false)
        // The free SIM list answers 500 and the vehicle's device lookup comes back empty; the test
        // then checks that the old device and SIM fields stay empty.
        answer("jobNewUnmappedSimCardList", 500)
        answer("jobGetDevicesByVehicleId", 200, """{"statusCode":200,"message":"OK","resultClass":[]}""")
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.jobFragment, 0)
        waitFor { (current(main) as? JobFragment)?.view?.findViewById<Spinner>(R.id.nIDeviceSpinner)?.adapter?.count == 4 }
        val view = current(main)!!.requireView()
        // 864502031234504 holds no SIM, so the account's free SIMs are asked for
        view.findViewById<Spinner>(R.id.nIDeviceSpinner).setSelection(2)
        // Only the fact that the request was made is awaited before the test goes on to the
        // replacement half.
        answered("jobNewUnmappedSimCardList")

        view.findViewById<View>(R.id.replace_job_radio_btn).performClick()
        val vehicles = view.findViewById<Spinner>(R.id.rDspinnerVehicleNumber)
        waitFor { vehicles.adapter?.count == 4 }
        vehicles.setSelection(items(vehicles).indexOf("MH12CD5678"))
        answered("jobGetDevicesByVehicleId")
        assertEquals("", view.text(R.id.etOldDevice))
        assertEquals("", view.text(R.id.etOldSim))
    }

    @Test
    fun jobFormOpenedAgainLoadsAnAccountsDevices() {
        val main = jobList(checkIn = false)
        val menu = main.findViewById<NavigationView>(R.id.navigation_view).menu
        menu.performIdentifierAction(R.id.jobFragment, 0)
        waitFor { (current(main) as? JobFragment)?.view?.findViewById<Spinner>(R.id.nIDeviceSpinner)?.adapter?.count == 4 }
        // Going to the job list and back reopens the form, and its account spinner must reach its
        // two accounts again.
        menu.performIdentifierAction(R.id.mainFragment, 0)
        waitFor { jobCard(main, "51001") != null }
        menu.performIdentifierAction(R.id.jobFragment, 0)
        waitFor { (current(main) as? JobFragment)?.view?.findViewById<Spinner>(R.id.spinnerAccountName)?.adapter?.count == 2 }
        val view = current(main)!!.requireView()
        val accounts = view.findViewById<Spinner>(R.id.spinnerAccountName)
        // Choosing the other account reloads the device list with just that account's two devices
        // after the placeholder.
        accounts.setSelection(items(accounts).indexOf("Blue River Logistics"))
        val devices = view.findViewById<Spinner>(R.id.nIDeviceSpinner)
        waitFor { items(devices) == listOf("Select Device", "864502031234507", "864502031234508") }
    }

    @Test
    fun missingChoicesShowTheirErrorsAndSendNothing() {
        val main = jobList(checkIn = false)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        val job = addNewJob(main)
        // Only an action type is picked, so every other required field shows its error while the
        // action type error stays hidden.
        pick(job, R.id.spinnerActionType, "Installation")
        job.requireView().findViewById<View>(R.id.btn_submit).performClick()
        settle()

        val view = job.requireView()
        for (label in listOf(R.id.tvErrorSelectVehicleType, R.id.tvErrorEnterVehicleNo, R.id.tvErrorSelectDevice,
                R.id.tvErrorSelectSim, R.id.tvErrorEnterRemark)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(label).visibility)
        }
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvErrorSelectActionType).visibility)
        // The loader flag was never set, which the test takes to mean no submit request went out.
        assertNull(ViewModelProvider(job)[AddNewJobViewModel::class.java].isLoaderShowing.value)
    }

    @Test
    fun deviceFittedOnAnotherVehicleMeanwhileIsRefused() {
        val main = jobList(checkIn = true)
        startJob(main, "51002")
        val job = addNewJob(main)
        pick(job, R.id.spinnerVehicleNo, "MH12CD5678")
        pick(job, R.id.spinnerNewDevice, "864502031234503")
        pick(job, R.id.spinnerNewSIMNo, "9820011003")
        pick(job, R.id.spinnerActionType, "Replacement")
        job.requireView().findViewById<EditText>(R.id.etRemark).setText("Old device stopped reporting")
        // Meanwhile another phone fits that device on a new vehicle of job 51001
        val other = MainRepository(RetrofitService.getInstance(app)).startSubmitNewJob(
            SharedPreference(app).baseUrl, accountId = 2, vehicleTypeId = 1, deviceId = 303, vehicleNo = "MH12EF0001",
            simCardId = 403, unmappedSimCardId = 0, mobileNo = "9820011003", actionTypeId = 1, isNewDevice = true,
            installerName = "Ravi Kulkarni", fromDate = Constant.currentDateTime(), jobId = 1001, installerId = 1,
            remarks = "Fitted first", vehicleId = 0, resourceImages = emptyList()
        ).execute()
        assertEquals(200, other.body()!!.statusCode)

        job.requireView().findViewById<View>(R.id.btn_submit).performClick()
        // The refusal comes as a toast; the add-new-job screen stays, and no dialog holding the
        // animationView is left showing.
        waitFor { ShadowToast.getTextOfLatestToast() == "Device is yet mapped with another vehicle." }
        assertTrue(current(main) is AddNewJobFragment)
        assertNull(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.animationView) != null })
    }

    @Test
    fun replacementListsTheVehiclesOfTheJobsAccountAtItsLocation() {
        val main = jobList(checkIn = true)
        // Job 51004 is accepted first, and its start button shows once the acceptance is answered.
        jobCard(main, "51004")!!.findViewById<View>(R.id.btn_accept_job).performClick()
        dialogSaying("Do you wish to accept this job?")!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
        waitFor { jobCard(main, "51004")?.findViewById<View>(R.id.btn_start_job)?.visibility == View.VISIBLE }
        startJob(main, "51004")
        val job = addNewJob(main)
        // MH14EF9012 is picked from the vehicles listed for 51004, and picking it loads device
        // 864502031234505.
        pick(job, R.id.spinnerVehicleNo, "MH14EF9012")
        waitFor { job.requireView().text(R.id.deviceTxt) == "864502031234505" }
    }

    @Test
    fun listsAnsweredWithAnHttpErrorShowTheError() {
        val main = jobList(checkIn = false)
        // All three lists answer 500. The toast shows the status text, and with no devices loaded
        // the no-device label shows.
        listOf("jobVehicleTypeList", "getActionTypes", "jobNewDeviceList").forEach { answer(it, 500) }
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        val job = addNewJob(main)
        answered("jobVehicleTypeList", "getActionTypes", "jobNewDeviceList")
        assertTrue(ShadowToast.showedToast("Internal Server Error"))
        assertEquals(View.VISIBLE, job.requireView().findViewById<View>(R.id.tvErrorNoDeviceAllocated).visibility)
    }

    @Test
    fun simLookupAndSubmitAnsweredWithAnHttpError() {
        val main = jobList(checkIn = false)
        // Submit also answers 500, so the app shows the error toast and stays on the form.
        answer("jobNewSimCardList", 500)
        answer("newJobSubmitRequest", 500)
        jobCard(main, "51003")!!.findViewById<View>(R.id.btn_on_going_job).performClick()
        val job = addNewJob(main)
        // The device's own SIM cannot be looked up, so the account's free SIMs are offered
        fillNewVehicle(job, "864502031234503", "Tracker fitted")
        job.requireView().findViewById<View>(R.id.btn_submit).performClick()
        answered("newJobSubmitRequest")
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) is AddNewJobFragment)
    }

    @Test
    fun replacementBearsAnHttpErrorForVehiclesAndAVehicleWithoutDevice() {
        val main = jobList(checkIn = true)
        startJob(main, "51002")
        // The vehicle list fails on the first opening; cancelling closes that screen so the second
        // opening can run with the list restored.
        answer("jobGetVehicleList", 500)
        val first = addNewJob(main)
        answered("jobGetVehicleList")
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast())
        first.requireView().findViewById<View>(R.id.btn_cancle).performClick()

        // Removing the entry lets jobGetVehicleList reach the backend again, so only the device
        // lookup stays overridden with an empty list.
        answers.remove("jobGetVehicleList")
        answer("jobGetDevicesByVehicleId", 200, """{"statusCode":200,"message":"OK","resultClass":[]}""")
        val job = addNewJob(main)
        pick(job, R.id.spinnerVehicleNo, "MH12CD5678")
        answered("jobGetDevicesByVehicleId")
        assertEquals("", job.requireView().text(R.id.deviceTxt))
    }

    /** What the server put between the app and the stand-in answers itself: endpoint to HTTP status and body. */
    private val answers by lazy { ConcurrentHashMap<String, Pair<Int, String>>().also { map -> phone.answer { map[it] } } }

    /** From now on [endpoint] gets [status] with [body] (none when empty); other calls go on to the stand-in. */
    private fun answer(endpoint: String, status: Int, body: String = "") {
        answers[endpoint] = status to body
    }

    /** Waits until the server in between has answered each of [endpoints], then lets the app handle the answers. */
    private fun answered(vararg endpoints: String) {
        // phone.answered lists the endpoints the backend has served. Once all are present, ten
        // rounds of a 20 ms sleep plus settle, about 200 ms in all, give callbacks from other
        // threads time to reach the main looper and run.
        waitFor { phone.answered.containsAll(endpoints.toList()) }
        repeat(10) { Thread.sleep(20); settle() }
    }

    /** Fills the form for a new Truck MH12XY4321 with [device] and the free SIM 9820011004, to be installed. */
    private fun fillNewVehicle(job: AddNewJobFragment, device: String, remark: String) {
        pick(job, R.id.vehicleTypeSpinner, "Truck")
        job.requireView().findViewById<EditText>(R.id.vehicle_no).setText("MH12XY4321")
        pick(job, R.id.spinnerDevice, device)
        pick(job, R.id.spinnerSIMNo, "9820011004")
        pick(job, R.id.spinnerActionType, "Installation")
        job.requireView().findViewById<EditText>(R.id.etRemark).setText(remark)
    }

    /** Waits for the selected job, taps its add-vehicle button and returns the add-new-job screen. */
    private fun addNewJob(main: MainActivity): AddNewJobFragment {
        // The add button lives on SelectedJobFragment, so that view must exist first; the
        // navigation it starts then completes asynchronously.
        waitFor { (current(main) as? SelectedJobFragment)?.view != null }
        current(main)!!.requireView().findViewById<View>(R.id.btn_add_vehicle_devices).performClick()
        waitFor { (current(main) as? AddNewJobFragment)?.view != null }
        return current(main) as AddNewJobFragment
    }

    /** Taps [field] until its searchable list offers [name] (it fills when the server answers), then picks it. */
    private fun pick(job: AddNewJobFragment, field: Int, name: String) {
        lateinit var list: ListView
        // Each round closes any open picker and reopens it, because the list fills only after the
        // server answers; if the name is not yet there, the round is tried again.
        waitFor {
            job.dialog?.dismiss()
            job.requireView().findViewById<View>(field).performClick()
            list = job.dialog!!.findViewById(R.id.list_view)
            (0 until list.adapter.count).any { list.adapter.getItem(it) == name }
        }
        // Typing the full name filters the list, and waiting for a single remaining row makes
        // position 0 the wanted item.
        job.dialog!!.findViewById<EditText>(R.id.edit_text).setText(name)
        waitFor { list.adapter.count == 1 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The field must then display the picked name, which shows the dialog passed the choice
        // back to the form.
        assertEquals(name, job.requireView().text(field))
    }

    /** Picks the camera and answers it with a small PNG; waits until the photo fills the first slot. */
    private fun takePhoto(main: MainActivity, job: AddNewJobFragment) {
        job.requireView().findViewById<View>(R.id.btn_upload_add_new_job).performClick()
        // Item 1 of the chooser is the camera, after which the app starts ACTION_IMAGE_CAPTURE for
        // a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
        // The 64 by 48 image is written to the file name in the external files directory that the
        // app reads once the result is delivered.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png",
            File(main.getExternalFilesDir(null), "talsaria_image.jpg"))
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        val view = job.requireView()
        // The first image card shows at once, and its progress bar hides once the upload finishes.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_upload_img1).visibility)
        waitFor { view.findViewById<View>(R.id.pbUploadingImageOne).visibility == View.GONE }
    }

    /** Waits for the success dialog with [message] and taps its OK. */
    private fun confirm(message: String) {
        // The dialog can appear only after a server answer, so it is awaited; its OK button id is
        // shared with the retry and confirm dialogs above.
        waitFor { dialogSaying(message) != null }
        dialogSaying(message)!!.findViewById<View>(R.id.btn_add_expense_yes).performClick()
    }

    /** The selected job's rows: vehicle, device, SIM. */
    private fun rows(main: MainActivity): List<List<String>> =
        (current(main) as? SelectedJobFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview_vehicle_list)
            ?.children?.map { row -> listOf(R.id.txt_vehicle_no, R.id.txt_device_no, R.id.txt_sim_no).map { row.text(it) } }
            ?.toList() ?: emptyList()

    /**
     * Turns every adapter item into text, placeholder included, so whole lists compare directly
     * with the expected labels.
     */
    private fun items(spinner: Spinner): List<String> = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
}
