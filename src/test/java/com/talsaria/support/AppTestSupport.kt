package com.talsaria.support

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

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

    /** Per test: the phone made ready and the backend stand-in running, stopped afterwards. */
    class PhoneWithBackend : ExternalResource() {
        private lateinit var server: BackendServer
        private val answering = mutableListOf<HttpServer>()

        override fun before() {
            phoneReady()
            server = startBackend()
        }

        override fun after() {
            answering.forEach { it.stop(0) }
            stopBackend(server)
        }

        /** The calls that reached the servers of [answer], in order: endpoint and request body. */
        val calls = CopyOnWriteArrayList<Pair<String, String>>()

        /** The endpoints that the servers of [answer] have answered themselves, in order. */
        val answered = CopyOnWriteArrayList<String>()

        /**
         * Puts a server in this JVM between the app and the backend it used so far: it answers a
         * call with the HTTP status and body that [answer] gives for its endpoint (the path's last
         * segment), and passes a call on when [answer] gives null.
         */
        fun answer(answer: (endpoint: String) -> Pair<Int, String>?) {
            val backend = System.getProperty("backend.url")
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.createContext("/") { exchange ->
                val endpoint = exchange.requestURI.path.substringAfterLast('/')
                val request = exchange.requestBody.readBytes()
                calls += endpoint to String(request)
                val own = answer(endpoint)
                val (status, body) = own?.let { it.first to it.second.toByteArray() } ?: passOn(backend, exchange, request)
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                if (own != null) answered += endpoint
            }
            http.start()
            answering += http
            System.setProperty("backend.url", "http://127.0.0.1:${http.address.port}")
        }

        private fun passOn(backend: String, exchange: HttpExchange, body: ByteArray): Pair<Int, ByteArray> {
            val connection = URL(backend + exchange.requestURI).openConnection() as HttpURLConnection
            connection.requestMethod = exchange.requestMethod
            listOf("Authorization", "Content-Type").forEach { h -> exchange.requestHeaders.getFirst(h)?.let { connection.setRequestProperty(h, it) } }
            if (body.isNotEmpty()) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            return code to ((if (code < 400) connection.inputStream else connection.errorStream)?.readBytes() ?: ByteArray(0))
        }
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

    /** Builds the activity that [from] started last, after checking that it is of class [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    fun textOf(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Logs in through LoginActivity and returns it once it has started the next activity or shown
     * a dialog. The position comes as the splash would have started it.
     */
    fun logIn(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Constant.getLocationUpdates(login)
        idleUntil { Constant.latitude != null }
        type(login, R.id.et_email_mob, user)
        type(login, R.id.et_pass, password)
        tap(login, R.id.login_btn)
        idleUntil { shadowOf(login).peekNextStartedActivity() != null || latestDialogText() != null }
        return login
    }

    /** The message of the dialog on screen (AppUtil's error and success dialogs), if any. */
    fun latestDialogText(): String? {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (dialog == null || !dialog.isShowing) return null
        return dialog.findViewById<TextView>(R.id.tv_sub_title)?.text?.toString()
    }

    /** Runs [action] and returns the last six-digit code that it printed (an SMS or an OTP line). */
    fun printedCode(action: () -> Unit): String {
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            action()
        } finally {
            System.setOut(out)
        }
        return Regex("\\b\\d{6}\\b").findAll(printed.toString()).last().value
    }
}
