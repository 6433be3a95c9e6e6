/*
 * Robolectric tests of login, the main screen, splash routing, check-in, logout and drawer
 * navigation, run against the backend that the PhoneWithBackend rule supplies. Each test logs in
 * through the AppTestSupport helpers and follows the activity that login starts. It then drives
 * views and drawer items, idling the main looper until the expected fragment, dialog or next
 * activity appears. Some tests change the backend's answers with phone.answer or point the app
 * elsewhere through the backend.url system property. Two helpers look up the nav host by
 * R.id.fragment, one to read the shown fragment and one to find an added LogoutFragment.
 */
package com.talsaria.support.view.view.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talsaria.support.AppTestSupport.app
import com.talsaria.support.AppTestSupport.follow
import com.talsaria.support.AppTestSupport.idleUntil
import com.talsaria.support.AppTestSupport.latestDialogText
import com.talsaria.support.AppTestSupport.logIn
import com.talsaria.support.AppTestSupport.tap
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.R
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.view.fragment.JobListFragment
import com.talsaria.support.view.view.fragment.LogoutFragment
import com.talsaria.support.view.view.fragment.MessageFragment
import com.talsaria.support.view.view.fragment.SettingFragment
import com.talsaria.support.view.viewmodel.logout.LogoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The rule supplies the backend for every test, and phone.answer can replace its answers
     * within a single test.
     */
    @get:Rule
    val phone = PhoneWithBackend()

    /**
     * Logs in as tech1 and follows the activity the login starts; the declared return type
     * requires it to be MainActivity.
     */
    private fun mainAfterLogin(): MainActivity = follow(logIn("tech1", "tech1@123"), MainActivity::class.java)

    /**
     * Gives the fragment the navigation host currently shows, or null while no destination has
     * become primary.
     */
    private fun currentFragment(main: MainActivity): Fragment? {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * The drawer's first header view, which holds the technician's name, email and sign-in rows.
     */
    private fun header(main: MainActivity): View =
        main.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)

    @Test
    fun loginOpensTheMainScreenWithTodaysJobs() {
        val main = mainAfterLogin()
        assertTrue(currentFragment(main) is JobListFragment)
        assertTrue(header(main).findViewById<TextView>(R.id.tv_name).text.isNotEmpty())
        assertTrue(header(main).findViewById<TextView>(R.id.tv_email).text.isNotEmpty())
        // Before check-in the header shows ll_sign_in; checkInSignsTheTechnicianInForTheDay
        // expects ll_sign_in_time after checking in.
        assertEquals(View.VISIBLE, header(main).findViewById<View>(R.id.ll_sign_in).visibility)
        val list = main.findViewById<RecyclerView>(R.id.job_list_recyclerview)
        // Jobs arrive asynchronously, so the looper is idled until the adapter reports at least
        // one item; a missing adapter counts as zero.
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // A detached RecyclerView has no children until it is measured and laid out; the 1080 by
        // 4000 box lets rows be bound and read below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val accounts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_account_name).text.toString() }
        assertTrue(accounts.isNotEmpty() && accounts.all { it.isNotEmpty() })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = logIn("tech1", "nope")
        // A refused login starts no activity, and the server's error text reaches a dialog.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertTrue(latestDialogText()!!.contains("password", ignoreCase = true))
    }

    @Test
    fun loginAnsweredWithoutTheUsersLocationsFails() {
        // Every request now gets HTTP 200: tokenRequest gets a token, and anything else gets a
        // user context whose userDefaultLocations list is empty.
        phone.answer {
            200 to if (it == "tokenRequest") """{"statusCode":200,"token":"t"}"""
                else """{"statusCode":200,"userContext":{"userId":1,"loginHistoryId":1,"fullName":"Ravi","email":"r@x.example"},"userDefaultLocations":[]}"""
        }
        val login = logIn("tech1", "tech1@123")
        assertEquals(null, shadowOf(login).nextStartedActivity)
        // With no default locations the login ends in the generic failure message.
        assertEquals("Something went wrong, please try again...", latestDialogText())
    }

    @Test
    fun userWithoutAccessIsAskedToContactTheAdministrator() {
        // tech2 signs in with its own password but is refused for lack of authorization.
        val login = logIn("tech2", "tech2@123")
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals("Please contact administrator for your account authorization", latestDialogText())
    }

    @Test
    fun splashGoesStraightToMainWhenLoggedInTodayOnly() {
        mainAfterLogin()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds outlasts the splash delay, which SplashLoginTest pins between 2.4 and 2.6
        // seconds after creation.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A past login date makes the stored login stale, so the next splash falls back to
        // LoginActivity.
        SharedPreference(app).loggedInDate = "2020-01-01"
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkInSignsTheTechnicianInForTheDay() {
        val main = mainAfterLogin()
        // The header's tap-here link opens CheckInActivity, and checking in there returns to
        // MainActivity.
        header(main).findViewById<View>(R.id.tv_tap_here).performClick()
        val checkIn = follow(main, CheckInActivity::class.java)
        tap(checkIn, R.id.checkInBtn)
        val back = follow(checkIn, MainActivity::class.java)
        assertTrue(SharedPreference(app).isSignedIn)
        assertEquals(View.VISIBLE, header(back).findViewById<View>(R.id.ll_sign_in_time).visibility)
    }

    @Test
    fun logoutAsksThenReturnsToLogin() {
        val main = mainAfterLogin()
        val menu = main.findViewById<NavigationView>(R.id.navigation_view).menu
        // The logout item shows LogoutFragment as a dialog in the nav host; cancel must close it
        // without leaving the screen.
        menu.performIdentifierAction(R.id.LogoutFragment, 0)
        idleUntil { currentDialog(main) != null }
        currentDialog(main)!!.requireDialog().findViewById<View>(R.id.btn_logout_cancle).performClick()
        idleUntil { currentDialog(main) == null }
        assertEquals(null, currentDialog(main))

        // On the second round, confirming logout leads to LoginActivity.
        menu.performIdentifierAction(R.id.LogoutFragment, 0)
        idleUntil { currentDialog(main) != null }
        currentDialog(main)!!.requireDialog().findViewById<View>(R.id.btn_logout_yes).performClick()
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun logoutRetriedAfterAFailedRequestReturnsToLogin() {
        val main = mainAfterLogin()
        // The address is saved, then replaced by local port 1 so the logout request fails and the
        // error dialog appears.
        val backend = System.getProperty("backend.url")
        System.setProperty("backend.url", "http://127.0.0.1:1")
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.LogoutFragment, 0)
        idleUntil { currentDialog(main) != null }
        currentDialog(main)!!.requireDialog().findViewById<View>(R.id.btn_logout_yes).performClick()
        assertTrue(idleUntil { latestDialogText() == "Something went wrong please try again.." })
        // The address is restored before retry is tapped, so the second attempt succeeds and
        // reaches login.
        System.setProperty("backend.url", backend)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_add_expense_yes).performClick()
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun logoutAnsweredWhileInTheBackgroundReturnsToLoginOnComingBack() {
        val login = logIn("tech1", "tech1@123")
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val main = controller.get()
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.LogoutFragment, 0)
        idleUntil { currentDialog(main) != null }
        currentDialog(main)!!.requireDialog().findViewById<View>(R.id.btn_logout_yes).performClick()
        // The confirmed logout is answered while the activity is stopped. The test waits for
        // logoutResponse to become true on the activity's LogoutViewModel, then restarts the
        // activity and expects login after that.
        controller.pause().stop()
        assertTrue(idleUntil { ViewModelProvider(main)[LogoutViewModel::class.java].logoutResponse.value == true })
        controller.start().resume()
        follow(main, LoginActivity::class.java)
    }

    /**
     * Gives the LogoutFragment currently added to the nav host's child fragments, or null when
     * there is none; used both to wait for the dialog and to check that it closed.
     */
    private fun currentDialog(main: MainActivity): LogoutFragment? {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LogoutFragment>().firstOrNull { it.isAdded }
    }

    @Test
    fun drawerOpensSettingsAndMessages() {
        val main = mainAfterLogin()
        val menu = main.findViewById<NavigationView>(R.id.navigation_view).menu
        // Each drawer item navigates the host to its fragment, and the test idles until the
        // primary fragment changes before asserting.
        menu.performIdentifierAction(R.id.SettingFragment, 0)
        idleUntil { currentFragment(main) is SettingFragment }
        assertTrue(currentFragment(main) is SettingFragment)
        menu.performIdentifierAction(R.id.MessageFragment, 0)
        idleUntil { currentFragment(main) is MessageFragment }
        assertTrue(currentFragment(main) is MessageFragment)
    }
}
