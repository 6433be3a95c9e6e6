/*
 * Checks the splash screen's timing, its path through the location settings prompt, and the login
 * form's local validation. Each test calls phoneReady, builds the activity with Robolectric and
 * advances the main looper by set durations to see what the splash has started. The empty-form
 * test runs its own HttpServer and points the app at it through the backend.url property to count
 * any request.
 */
package com.talsaria.support.view.view.activity

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.talsaria.support.AppTestSupport.app
import com.talsaria.support.AppTestSupport.phoneReady
import com.talsaria.support.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {

    @Test
    fun splashOpensLoginAfterItsDelay() {
        phoneReady()
        // The delay is counted from just before the activity is built, so setup time is subtracted
        // and the looper reaches creation plus 2400 ms.
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2400 - SystemClock.uptimeMillis()))
        // Nothing has started at 2400 ms, yet LoginActivity has started 200 ms later, so the
        // splash moves on within that window.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashGoesOnOnceLocationIsTurnedOnFromItsDialog() {
        phoneReady()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With both providers off, the splash asks for a settings resolution through an intent
        // sender under its REQUEST_CHECK_SETTINGS code.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val settingsDialog = shadowOf(splash).lastIntentSenderRequest
        assertEquals(splash.REQUEST_CHECK_SETTINGS, settingsDialog.requestCode)
        // GPS is switched on before the result arrives, as if the user enabled it in the dialog;
        // RESULT_OK then lets the splash go on to login.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(splash).callOnActivityResult(settingsDialog.requestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun loginWithEmptyFieldsShowsBothErrorsAndSendsNothing() {
        val requests = AtomicInteger()
        // Port 0 lets the system choose a free port; every request is counted and answered with
        // 500 and no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> requests.incrementAndGet(); exchange.sendResponseHeaders(500, -1) }
        server.start()
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}")
        try {
            phoneReady()
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<View>(R.id.login_btn).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvEmailError).visibility)
            assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvPasswordError).visibility)
            // A count of zero shows the empty fields are rejected before any network call.
            assertEquals(0, requests.get())
        } finally {
            // Clearing the property and stopping the server in finally keeps them out of later
            // tests, even when an assertion fails.
            System.clearProperty("backend.url")
            server.stop(0)
        }
    }
}
