/*
 * Drives MainActivity under Robolectric against the PhoneWithBackend rule to check the devices,
 * inventory and trip history screens. Every test starts with open, which logs in and builds the
 * activity from the intent the login screen started. open then waits out AppUtil's alert dialog,
 * lets the test change the backend's answers, and navigates through the drawer menu. The devices
 * tests then use pick to choose an account before a device from the searchable dialog list, and
 * read the results as text from the fragment's views. The controller field keeps the activity, so
 * tests can run it through lifecycle changes or reach its ViewModels.
 */
package com.talsaria.support.view.view.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.idleUntil
import com.talsaria.support.AppTestSupport.logIn
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.R
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.view.activity.MainActivity
import com.talsaria.support.view.viewmodel.inventory.InventoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DevicesInventoryTest {
    /**
     * Each test gets its own backend rule: tests reshape its replies through answer and read what
     * was sent from calls.
     */
    @get:Rule
    val phone = PhoneWithBackend()

    /**
     * Set only by open, so any test that touches it must call open first.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /** Logs tech1 in, runs [beforeOpening], opens [item] from MainActivity's drawer and returns its fragment once loaded. */
    private fun <T : Fragment> open(item: Int, cls: Class<T>, beforeOpening: () -> Unit = {}): T {
        val login = logIn("tech1", "tech1@123")
        // The login screen's next started intent builds MainActivity, so the activity starts just
        // as it would after a sign-in.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = controller.get()
        // Waits until AppUtil's alert dialog is absent or hidden, so the drawer action runs only
        // once that dialog is gone.
        idleUntil { AppUtil.alertDialog?.isShowing != true }
        // Runs before the drawer action, so answers set here already apply to the opened screen's
        // first requests.
        beforeOpening()
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        // The R.id.fragment container is the navigation host; the opened screen is its child
        // manager's primary navigation fragment.
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment)!!
        // Passes only once the wanted screen is primary and the dialog has closed, so callers get
        // a screen with its data loaded.
        assertTrue(idleUntil {
            cls.isInstance(host.childFragmentManager.primaryNavigationFragment) && AppUtil.alertDialog?.isShowing != true
        })
        return cls.cast(host.childFragmentManager.primaryNavigationFragment)!!
    }

    /** Taps [field], types [search] into the searchable list, which then holds one of [total], and picks it. */
    private fun pick(devices: DevicesFragment, field: Int, total: Int, search: String) {
        // The click opens the fragment's list dialog; checking the count before filtering proves
        // the whole list was delivered.
        devices.requireView().findViewById<View>(field).performClick()
        val list = devices.dialog!!.findViewById<ListView>(R.id.list_view)
        assertEquals(total, list.adapter.count)
        // Typing filters the adapter, and the search must leave exactly one entry or the wait
        // fails.
        devices.dialog!!.findViewById<EditText>(R.id.edit_text).setText(search)
        assertTrue(idleUntil { list.adapter.count == 1 })
        // performItemClick needs a row view, so one is built from the adapter for the single
        // remaining entry.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        idleUntil { AppUtil.alertDialog?.isShowing != true }
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun devicePickedShowsItsSimAndLastReport() {
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java)
        // Example: the account list holds 2 entries and "north" narrows it to one; that account's
        // device list holds 6, and a full IMEI picks one.
        pick(devices, R.id.spinnerAccountName, 2, "north")
        assertEquals("Northwind Transport", text(devices, R.id.spinnerAccountName))
        pick(devices, R.id.spinnerDeviceName, 6, "864502031234501")

        // The device's details arrive after the pick, so this first field is awaited and the
        // others are then read at once.
        assertTrue(idleUntil { text(devices, R.id.details3) == "42.0" })
        assertEquals("9820011001", text(devices, R.id.txtMobileNumber))
        assertEquals("MH12AB1234", text(devices, R.id.txtVehicelDetails))
        assertEquals("On", text(devices, R.id.ignition_status))
        assertEquals("Available", text(devices, R.id.gps_status))
        // Closing the details hides the whole vehicle details block.
        devices.requireView().findViewById<View>(R.id.img_close_details).performClick()
        assertEquals(View.GONE, devices.requireView().findViewById<View>(R.id.ll_vehicle_details).visibility)
    }

    @Test
    fun deviceFieldWithoutAccountShowsTheError() {
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java)
        // Tapping the device field before any account is picked shows the IMEI error and opens no
        // dialog.
        devices.requireView().findViewById<View>(R.id.spinnerDeviceName).performClick()
        assertEquals(View.VISIBLE, devices.requireView().findViewById<View>(R.id.tvErrorDeviceImei).visibility)
        assertNull(devices.dialog)
    }

    @Test
    fun deviceWithoutReportShowsNA() {
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java)
        pick(devices, R.id.spinnerAccountName, 2, "north")
        pick(devices, R.id.spinnerDeviceName, 6, "864502031234503")

        // This IMEI has no last report, so every report field falls back to NA, while the SIM's
        // mobile number still shows.
        assertTrue(idleUntil { text(devices, R.id.details3) == "NA" })
        assertEquals("9820011003", text(devices, R.id.txtMobileNumber))
        for (id in listOf(R.id.txtVehicelDetails, R.id.gpsDateTime, R.id.details2, R.id.details4, R.id.ignition_status,
                R.id.details6, R.id.gps_status, R.id.details8, R.id.details9)) {
            assertEquals("NA", text(devices, id))
        }
    }

    @Test
    fun inventoryCountsAndListsEachTab() {
        val inventory = open(R.id.InventoryFragment, InventoryFragment::class.java)
        val view = inventory.requireView()
        // Binds each adapter position into a fresh holder and reads its IMEI text, so every item
        // is covered, not only the ones laid out.
        fun imeis(list: Int): List<String> {
            val adapter = view.findViewById<RecyclerView>(list).adapter!!
            return (0 until adapter.itemCount).map { i ->
                val holder = adapter.createViewHolder(view.findViewById(list), 0)
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
                holder.itemView.findViewById<TextView>(R.id.installDeviceTrackerName).text.toString()
            }
        }
        // The used list's adapter is awaited before the counts and the installation list are read
        // without further waiting.
        assertTrue(idleUntil { view.findViewById<RecyclerView>(R.id.inventory_used_recyclerview).adapter != null })
        // Counts are shown as "( n )": 3 new matches the three IMEIs of the installation list, and
        // 2 spare and 2 used match their lists.
        assertEquals("( 3 )", text(inventory, R.id.new_device_count))
        assertEquals("( 2 )", text(inventory, R.id.spare_device_count))
        assertEquals("( 2 )", text(inventory, R.id.used_device_count))
        assertEquals(listOf("864502031234503", "864502031234504", "864502031234508"), imeis(R.id.inventory_installation_recyclerview))

        // Tapping a tab shows that tab's refresh layout; its list is read after the switch.
        view.findViewById<View>(R.id.ll_spare).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.spareRefreshLayout).visibility)
        assertEquals(listOf("864502031234506", "864502031234507"), imeis(R.id.inventory_spare_recyclerview))

        view.findViewById<View>(R.id.ll_used).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.usedRefreshLayout).visibility)
        assertEquals(listOf("864502031234501", "864502031234502"), imeis(R.id.inventory_used_recyclerview))
    }

    @Test
    fun accountListServerErrorHidesTheLoader() {
        // The answer is set before the drawer action, so the account list request already gets
        // status 500 with an empty body. open returns only once the dialog is gone, and the
        // details stay NA.
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java) { phone.answer { 500 to "" } }
        assertEquals("NA", text(devices, R.id.details3))
    }

    @Test
    fun deviceWithoutSimOrVehicleDetailsShowsDashAndOff() {
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java)
        pick(devices, R.id.spinnerAccountName, 2, "north")
        // Set after the account pick, so only the device's requests get it: an empty resultClass
        // array when the lambda's argument is jobNewSimCardList, an empty object otherwise.
        phone.answer { 200 to if (it == "jobNewSimCardList") """{"statusCode":200,"message":"OK","resultClass":[]}"""
            else """{"statusCode":200,"message":"OK","resultClass":{}}""" }
        pick(devices, R.id.spinnerDeviceName, 6, "864502031234501")

        // With these empty answers the mobile number shows --, ignition Off and details6
        // Disconnected.
        assertTrue(idleUntil { text(devices, R.id.ignition_status) == "Off" })
        assertEquals("--", text(devices, R.id.txtMobileNumber))
        assertEquals("Disconnected", text(devices, R.id.details6))
    }

    @Test
    fun devicesStillLoadAfterTheAppWasInTheBackground() {
        val devices = open(R.id.devicesFragment, DevicesFragment::class.java)
        // Runs the activity through pause, stop, start and resume before any pick, so the account
        // and device loads must still reach the fragment afterwards.
        controller.pause().stop().start().resume()
        pick(devices, R.id.spinnerAccountName, 2, "north")
        pick(devices, R.id.spinnerDeviceName, 6, "864502031234501")
        assertTrue(idleUntil { text(devices, R.id.details3) == "42.0" })
    }

    @Test
    fun inventoryLeftLetsGoOfItsObserver() {
        val inventory = open(R.id.InventoryFragment, InventoryFragment::class.java)
        // Taken from the activity's ViewModel store, so this instance stays alive after the
        // fragment's view is destroyed.
        val model = ViewModelProvider(controller.get())[InventoryViewModel::class.java]
        controller.get().findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.devicesFragment, 0)
        // Navigating to devices destroys the inventory view; after that its LiveData must have no
        // observers left.
        assertTrue(idleUntil { inventory.view == null })
        assertFalse(model.inventoryDeviceListResponse.hasObservers())
    }

    @Test
    fun tripHistorySendsAPickedDayPaddedLikeTheFirstLoad() {
        val trips = open(R.id.TripHistoryFragment, TripHistoryFragment::class.java) {
            // Before the screen opens, every request gets status 200 with a body whose statusCode
            // is 404.
            phone.answer { 200 to """{"statusCode":404,"message":"No data found"}""" }
        }
        trips.requireView().findViewById<View>(R.id.txtSelectMonth).performClick()
        // The click opens a DatePickerDialog, which is the latest dialog shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's months are zero-based, so month index 2 and day 5 must be sent as month 03
        // and day 05 at midnight, padded as on the first load.
        picker.updateDate(2020, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Recomputed on each call, so the wait sees requests sent after the click.
        val sent = { phone.calls.map { it.second }.filter { "2020-" in it } }
        assertTrue(idleUntil { sent().isNotEmpty() })
        assertTrue(sent().last().contains("\"DateTime\":\"2020-03-05 00:00:00\""))
    }
}
