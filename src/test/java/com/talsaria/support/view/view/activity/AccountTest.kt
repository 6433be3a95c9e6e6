package com.talsaria.support.view.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.android.talsaria.support.view.view.activity.FPVerifyOTPActivity
import com.talsaria.support.AppTestSupport.app
import com.talsaria.support.AppTestSupport.follow
import com.talsaria.support.AppTestSupport.idleUntil
import com.talsaria.support.AppTestSupport.latestToast
import com.talsaria.support.AppTestSupport.logIn
import com.talsaria.support.AppTestSupport.printedCode
import com.talsaria.support.AppTestSupport.tap
import com.talsaria.support.AppTestSupport.type
import com.talsaria.support.AppTestSupport.PhoneWithBackend
import com.talsaria.support.R
import com.talsaria.support.view.data.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives the account screens under Robolectric from end to end: registration through the OTP
 * screen to setting a password, logging in, and a forgotten password replaced through a code.
 * Screens are chained with follow, which builds whichever activity the previous one started. The
 * codes the app sends are taken from what it prints during the send. Some tests route every call
 * through phone.answer, either to force HTTP failures or to script the replies, and then check
 * that each screen shows the error and starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The rule readies permissions and position and starts a fresh backend before each test, then
     * stops it and any answering servers afterwards.
     */
    @get:Rule
    val phone = PhoneWithBackend()

    /** Fills the registration form and opens OTPActivity, returning it with the code it sent. */
    private fun registrationUpToOtp(userName: String, mobile: String): Pair<OTPActivity, String> {
        // Builds a new form on each call, so the tests share no screen state.
        val form = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // Waits until the location spinner holds more than its first item, meaning locations have
        // loaded. Elvis binds tighter than >, so a missing adapter counts as 0.
        idleUntil { form.findViewById<android.widget.Spinner>(R.id.spinnerSelectLocation).adapter?.count ?: 0 > 1 }
        val spinner = form.findViewById<android.widget.Spinner>(R.id.spinnerSelectLocation)
        assertEquals("Please select location", spinner.adapter.getItem(0))
        // An empty form must show the first-name error and stay put before any field is filled.
        tap(form, R.id.btnGetOTP)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tvFirstNameError).visibility)
        type(form, R.id.etFirstName, "Asha")
        type(form, R.id.etLastName, "Rao")
        type(form, R.id.txtUserName, userName)
        type(form, R.id.txtEmail, "asha@example.com")
        type(form, R.id.txtMobile, mobile)
        // Position 0 is the prompt item checked above, so 1 selects the first real location.
        spinner.setSelection(1)
        // Runs the main looper once so the selection change is handled before the next tap.
        idleUntil { true }
        lateinit var otp: OTPActivity
        // The tap, the follow and the idle all sit inside printedCode, so a code printed at any
        // point while sending, or while the OTP screen starts, is caught.
        val code = printedCode {
            tap(form, R.id.btnGetOTP)
            otp = follow(form, OTPActivity::class.java)
            idleUntil { true }
        }
        return otp to code
    }

    private fun enterCode(otp: OTPActivity, code: String) {
        // One digit goes into each of the six boxes in order, so the code must be exactly six
        // characters long.
        val boxes = listOf(R.id.input_otp_1, R.id.input_otp_2, R.id.input_otp_3, R.id.input_otp_4, R.id.input_otp_5, R.id.input_otp_6)
        boxes.forEachIndexed { i, id -> type(otp, id, code[i].toString()) }
        tap(otp, R.id.btnNextOtp)
        // Either outcome ends the wait, a started screen or a toast, and each caller checks which
        // one happened.
        idleUntil { shadowOf(otp).peekNextStartedActivity() != null || latestToast() != null }
    }

    @Test
    fun registeredUserCanLogIn() {
        val (otp, code) = registrationUpToOtp("asha", "9123456780")
        enterCode(otp, code)
        // A correct code leads on to setting the password.
        val password = follow(otp, PasswordActivity::class.java)
        type(password, R.id.txtPassword, "asha@123")
        type(password, R.id.txtConfirmPassword, "asha@123")
        tap(password, R.id.btnSubmit)
        follow(password, LoginActivity::class.java)
        // logIn builds its own LoginActivity, and reading nextStartedActivity shows where a
        // successful login goes.
        val login = logIn("asha", "asha@123")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongCodeIsRefused() {
        val (otp, code) = registrationUpToOtp("asha", "9123456780")
        // Picks a code certain to differ from the sent one: if the sent code is 111111 it enters
        // 222222, otherwise 111111.
        enterCode(otp, if (code == "111111") "222222" else "111111")
        assertEquals("Invalid OTP", latestToast())
        assertEquals(null, shadowOf(otp).peekNextStartedActivity())
    }

    @Test
    fun existingUserNameGoesBackToTheForm() {
        // The test expects the backend to know tech1 already, so the flow gets through the OTP and
        // password steps and is only turned back at submission.
        val (otp, code) = registrationUpToOtp("tech1", "9123456781")
        enterCode(otp, code)
        val password = follow(otp, PasswordActivity::class.java)
        type(password, R.id.txtPassword, "x@123")
        type(password, R.id.txtConfirmPassword, "x@123")
        tap(password, R.id.btnSubmit)
        // The refusal sends the user back to the registration form rather than on to login.
        follow(password, RegistrationActivity::class.java)
        assert(latestToast()!!.contains("already exists!"))
    }

    private fun forgotPasswordUpToCode(mobile: String): Pair<FPVerifyOTPActivity, String> {
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        type(forgot, R.id.et_email_forgot_password, mobile)
        lateinit var verify: FPVerifyOTPActivity
        // The code is printed while the OTP request is sent, and follow runs inside so nothing
        // printed before the next screen is missed.
        val code = printedCode {
            tap(forgot, R.id.btnGetOTP)
            verify = follow(forgot, FPVerifyOTPActivity::class.java)
        }
        return verify to code
    }

    @Test
    fun forgottenPasswordIsReplaced() {
        val (verify, code) = forgotPasswordUpToCode("9876543210")
        type(verify, R.id.txtOTP, code)
        tap(verify, R.id.btnVerifyOTP)
        val newPassword = follow(verify, NewPasswordActivity::class.java)
        type(newPassword, R.id.etNewPassword, "fresh@456")
        type(newPassword, R.id.etConfirmPassword, "fresh@456")
        tap(newPassword, R.id.btnSubmitPassword)
        follow(newPassword, LoginActivity::class.java)
        // The new password logs in, and the old one must start nothing. Each logIn builds its own
        // LoginActivity.
        assertEquals(MainActivity::class.java.name,
            shadowOf(logIn("tech1", "fresh@456")).nextStartedActivity?.component?.className)
        assertEquals(null, shadowOf(logIn("tech1", "tech1@123")).nextStartedActivity)
    }

    @Test
    fun forgottenPasswordRefusesAWrongCodeAndAnUnknownNumber() {
        val (verify, code) = forgotPasswordUpToCode("9876543210")
        type(verify, R.id.txtOTP, if (code == "111111") "222222" else "111111")
        tap(verify, R.id.btnVerifyOTP)
        // On this screen a wrong code shows the error under the field instead of a toast.
        idleUntil { verify.findViewById<View>(R.id.tvOTPError).visibility == View.VISIBLE }
        assertEquals(null, shadowOf(verify).peekNextStartedActivity())

        // Clears earlier toasts so the wait below ends only on the toast caused by the unknown
        // number.
        ShadowToast.reset()
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        type(forgot, R.id.et_email_forgot_password, "9000000000")
        tap(forgot, R.id.btnGetOTP)
        idleUntil { latestToast() != null }
        assertEquals(null, shadowOf(forgot).peekNextStartedActivity())
    }

    /** PasswordActivity as OTPActivity opens it, with the password typed in both fields. */
    private fun passwordScreen(): PasswordActivity {
        // Supplies the extras OTPActivity passes along, since the screen is opened directly here.
        val intent = Intent(app, PasswordActivity::class.java).putExtra("userName", "asha").putExtra("firstName", "Asha")
            .putExtra("lastName", "Rao").putExtra("number", "9123456780").putExtra("emailId", "asha@example.com")
        val password = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
        type(password, R.id.txtPassword, "asha@123")
        type(password, R.id.txtConfirmPassword, "asha@123")
        return password
    }

    private fun verifyScreen(): FPVerifyOTPActivity = Robolectric.buildActivity(FPVerifyOTPActivity::class.java,
        Intent(app, FPVerifyOTPActivity::class.java).putExtra("mobileNo", "9876543210").putExtra("userId", 1L)).setup().get()

    @Test
    fun httpErrorsInTheAccountFlowsAreShownAndGoNoFurther() {
        // Every endpoint now gets HTTP 500 with an empty body, and nothing is passed on to the
        // backend.
        phone.answer { 500 to "" }
        val form = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        // The form's own location load fails and shows a toast as soon as it opens.
        assertTrue(idleUntil { latestToast() != null })
        type(form, R.id.etFirstName, "Asha")
        type(form, R.id.etLastName, "Rao")
        type(form, R.id.txtUserName, "asha")
        type(form, R.id.txtEmail, "asha@example.com")
        type(form, R.id.txtMobile, "9123456780")
        tap(form, R.id.btnGetOTP)
        // With no locations loaded, the location check stops the form even though every other
        // field is filled.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tvLocationError).visibility)
        assertEquals(null, shadowOf(form).peekNextStartedActivity())

        // Lambdas delay building each screen until its turn in the loop, after the toasts are
        // reset.
        val screensAndButtons = listOf<() -> Pair<Activity, Int>>(
            { passwordScreen() to R.id.btnSubmit },
            { Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
                .also { type(it, R.id.et_email_forgot_password, "9876543210") } to R.id.btnGetOTP },
            { verifyScreen() to R.id.tv_resend_otp },
            { Robolectric.buildActivity(NewPasswordActivity::class.java).setup().get()
                .also { type(it, R.id.etNewPassword, "x@1"); type(it, R.id.etConfirmPassword, "x@1") } to R.id.btnSubmitPassword })
        for (screenAndButton in screensAndButtons) {
            ShadowToast.reset()
            val (activity, button) = screenAndButton()
            tap(activity, button)
            assertTrue(idleUntil { latestToast() != null })
            assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        }
        // The verify button reports the failure under the field, not as a toast, so it is checked
        // apart from the loop.
        val verify = verifyScreen()
        type(verify, R.id.txtOTP, "123456")
        tap(verify, R.id.btnVerifyOTP)
        assertTrue(idleUntil { verify.findViewById<View>(R.id.tvOTPError).visibility == View.VISIBLE })
    }

    @Test
    fun passwordSubmittedAgainAfterARefusalOpensLoginOnce() {
        val calls = AtomicInteger()
        // The counter counts every call reaching this server. The first reply is a refusal carried
        // inside an HTTP 200 response, and all later replies report success.
        phone.answer {
            200 to if (calls.incrementAndGet() == 1) """{"statusCode":400,"message":"Please try again"}"""
                else """{"statusCode":200,"message":"User asha registered successfully."}"""
        }
        val password = passwordScreen()
        tap(password, R.id.btnSubmit)
        // The refusal's message is shown as a toast, and the screen stays open for a second try.
        assertTrue(idleUntil { latestToast() == "Please try again" })
        tap(password, R.id.btnSubmit)
        follow(password, LoginActivity::class.java)
        // follow took the one start, and nothing further is queued, so login opened exactly once.
        assertEquals(null, shadowOf(password).peekNextStartedActivity())
    }

    @Test
    fun forgottenPasswordScreenAsksAgainAfterComingBack() {
        val controller = Robolectric.buildActivity(ForgotPassword::class.java).setup()
        type(controller.get(), R.id.et_email_forgot_password, "9876543210")
        tap(controller.get(), R.id.btnGetOTP)
        follow(controller.get(), FPVerifyOTPActivity::class.java)
        // Takes the screen away and back again, as returning from the verify screen would, before
        // the second tap.
        controller.pause().stop().restart().start().resume()
        tap(controller.get(), R.id.btnGetOTP)
        follow(controller.get(), FPVerifyOTPActivity::class.java)
    }

    @Test
    fun otpScreenShowsEachFailureAndClosesItsProgress() {
        // The dash in the number makes the first send fail with the message checked below.
        val intent = Intent(app, OTPActivity::class.java).putExtra("number", "98765-43210")
        val otp = Robolectric.buildActivity(OTPActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { latestToast() != null })
        assertEquals("The format of the phone number provided is incorrect.", latestToast())
        ShadowToast.reset()
        tap(otp, R.id.reSendTxt)
        assertTrue(idleUntil { latestToast() != null })
        // The !! relies on a progress dialog having been shown at least once by now; here the
        // point is that the dialog is closed after the failure.
        assertFalse(AppUtil.alertDialog!!.isShowing)

        // Turns off the default network so the internet check fails.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        tap(otp, R.id.btnNextOtp)
        // Checked without idling, so the no-internet toast must appear during the tap itself.
        assertEquals("No internet connection found", latestToast())
        assertFalse(AppUtil.alertDialog!!.isShowing)
    }

    @Test
    fun registerScreenReturnsToLogin() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The sign-in link has to lead back to LoginActivity.
        tap(register, R.id.tv_sign_in)
        follow(register, LoginActivity::class.java)
    }
}
