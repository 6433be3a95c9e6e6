package com.talsaria.support

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer

/** What the tests share: the phone's permissions and position, the backend stand-in, the clock. */
object AppTestSupport {
    const val LATITUDE = 28.6139
    const val LONGITUDE = 77.2090

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Grants what the app asks for and turns location on at a fixed position. */
    fun phoneReady() {
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LATITUDE; longitude = LONGITUDE; time = System.currentTimeMillis()
        }
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    fun startBackend(): BackendServer {
        val server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
        return server
    }

    fun stopBackend(server: BackendServer) {
        System.clearProperty("backend.url")
        server.stop()
    }

    /** Runs the main looper, letting the network answer, until the condition holds (or 10 s pass). */
    fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }
}
