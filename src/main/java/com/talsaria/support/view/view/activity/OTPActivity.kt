/*
 * Runs the one-time-code step of phone sign-up. On start it asks Firebase to send a code to the
 * number in the launching intent, collects the code from six boxes and signs in with it, then
 * passes the intent's name, user name, email and number on to PasswordActivity. The shared field
 * index records which box a delete key should act on: the touch listeners, the autoTab watchers
 * and onKeyUp all write it, and onKeyUp uses it to pick the box. The callbacks must be built
 * before sendVerificationCode runs, and onCodeSent fills storedVerificationId and resendToken for
 * the resend path. A missing number sends the user back to RegistrationActivity, and so does the
 * back key.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.talsaria.support.R
import com.talsaria.support.databinding.ActivityOtpscreenBinding
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import java.util.concurrent.TimeUnit

class OTPActivity : AppCompatActivity() {
    private lateinit var otpscreenBinding: ActivityOtpscreenBinding
    /**
     * Number of the box, 1 to 6, that a delete key clears in onKeyUp; 0 means none, and onKeyUp
     * then does nothing. Touching a box sets it to that box, and typing in boxes 1 to 5 moves it
     * to the next box along with focus.
     */
    var index = 0
    lateinit var auth : FirebaseAuth
    lateinit var storedVerificationId: String
    /**
     * Set only in onCodeSent; the resend click checks isInitialized before resendVerificationCode
     * reads it.
     */
    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    /**
     * Assigned in onCreate before the first sendVerificationCode call; both send methods pass it
     * to PhoneAuthOptions, so calling either one earlier would throw for an uninitialized
     * lateinit.
     */
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpscreenBinding = ActivityOtpscreenBinding.inflate(layoutInflater)
        setContentView(otpscreenBinding.root)
        auth = FirebaseAuth.getInstance();
        // This local shadows the field of the same name, so the next-button click below builds its
        // credential from this intent extra, not from the id that onCodeSent stores; a missing
        // extra becomes the text null through toString().
        var storedVerificationId = intent.getStringExtra("storedVerificationId");
        // replaceRange(4..8) swaps the characters at indices 4 through 8 for five asterisks, so
        // 9876543210 shows as 9876*****0; a number under nine characters makes it throw. A null
        // extra skips the masking through the safe call, and all of this runs before the
        // missing-number check further down.
        otpscreenBinding.txtCustom.setText(getString(R.string.we_have_sent_an_otp, intent.getStringExtra("number")?.replaceRange(4..8, "*****")));
        // Any touch hides the error text. Every action other than ACTION_DOWN, such as the lift at
        // the end of a tap, marks this box as 1 for onKeyUp; returning false leaves the event to
        // the box, so it still takes focus and places the cursor. The five listeners below do the
        // same for boxes 2 to 6.
        otpscreenBinding.inputOtp1.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 1
                }
            }
            false
        }
        otpscreenBinding.inputOtp2.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 2
                }
            }
            false
        }
        otpscreenBinding.inputOtp3.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 3
                }
            }
            false
        }
        otpscreenBinding.inputOtp4.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 4
                }
            }
            false
        }
        otpscreenBinding.inputOtp5.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 5
                }
            }
            false
        }
        otpscreenBinding.inputOtp6.setOnTouchListener { view, motionEvent ->
            otpscreenBinding.errorTxt.visibility = View.GONE
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    //DO NOTHING
                }
                else -> {
                    index = 6
                }
            }
            false
        }

        // These watchers only hide the error text after an edit, including the clears done in
        // onKeyUp; autoTab adds a second watcher to each box for focus and background.
        otpscreenBinding.inputOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })
        otpscreenBinding.inputOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })
        otpscreenBinding.inputOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })
        otpscreenBinding.inputOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })
        otpscreenBinding.inputOtp5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })
        otpscreenBinding.inputOtp6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                otpscreenBinding.errorTxt.visibility = View.GONE
            }
        })

        // The watchers above stay attached, so both watchers fire on every edit of a box.
        autoTab()

        // Progress is shown first and dismissed on both validate outcomes, and without a
        // connection, before sign-in shows its own dialog.
        otpscreenBinding.btnNextOtp.setOnClickListener {
            AppUtil.showProgressDialog(this)
            if (Constant.checkForInternet(this)) {
                if (validate()) {
                    AppUtil.dismissProgressDialog()
                    try {
                        // Joins the six boxes in order, so boxes holding 1 to 6 give 123456;
                        // validate has already rejected any empty box.
                        val otp = otpscreenBinding.inputOtp1.text.toString() + "" +
                                otpscreenBinding.inputOtp2.text.toString() + "" +
                                otpscreenBinding.inputOtp3.text.toString() + "" +
                                otpscreenBinding.inputOtp4.text.toString() + "" +
                                otpscreenBinding.inputOtp5.text.toString() +
                                otpscreenBinding.inputOtp6.text.toString();
                                // getCredential only pairs the id with the typed code; the code is
                                // checked when signInWithPhoneAuthCredential sends it.
                                val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(storedVerificationId.toString(), otp)
                                signInWithPhoneAuthCredential(credential)
                    } catch (e: Exception) {
                    }
                }else{
                    AppUtil.dismissProgressDialog()
                }
            } else {
                AppUtil.dismissProgressDialog()
                Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show();
            }
        }

        // Each of these callbacks closes the progress dialog opened by whichever send method ran.
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                //Verification finished without a typed code; only the progress dialog is closed
                AppUtil.dismissProgressDialog()
            }

            override fun onVerificationFailed(e: FirebaseException)
            {
                //Called if getting any error while getting otp
                AppUtil.dismissProgressDialog()
                // The Firebase error text is shown as is; the fixed message is used only when it
                // has none.
                AppUtil.customToastMessages(this@OTPActivity, e.message ?: "unable to process request at this, please try again..")
            }

            // Storing the token here is what later lets the resend click go through
            // resendVerificationCode.
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken){
                //This function will initiate when code has been sent successfully
                storedVerificationId = verificationId
                resendToken = token
                AppUtil.dismissProgressDialog()
            }
        }

        // Repeats the missing-number exit of onCreate, since the extra is read again on each
        // click. The number goes after a fixed +91 prefix unchanged, so the extra must not carry
        // that prefix itself.
        otpscreenBinding.reSendTxt.setOnClickListener {
            try {
                if (intent.getStringExtra("number").isNullOrEmpty()) {
                    AppUtil.customToastMessages(this, "unable to process request at this, please try again..");
                    // This local intent shadows the activity's intent for the rest of the branch;
                    // finish does not destroy the activity at once, so startActivity after it
                    // still runs.
                    val intent: Intent = Intent(this, RegistrationActivity::class.java);
                    finish();
                    startActivity(intent);
                    return@setOnClickListener;
                }
                if (Constant.checkForInternet(this)) {
                    // resendToken is only assigned in onCodeSent. Before the first code arrives
                    // there is none to resend with, so the code is asked for once more.
                    if (::resendToken.isInitialized) resendVerificationCode("+91" + intent.getStringExtra("number").toString())
                    else sendVerificationCode("+91" + intent.getStringExtra("number").toString())
                } else {
                    Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show();

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Leaves before any code is requested when the launching intent has no number; the
        // listeners above are already attached, but the activity is finishing.
        if (intent.getStringExtra("number").isNullOrEmpty()) {
            AppUtil.customToastMessages(this, "unable to process request at this, please try again..");
            val intent: Intent = Intent(this, RegistrationActivity::class.java);
            finish();
            startActivity(intent);
            return;
        }
        // Asks for the first code as soon as the screen opens; without a connection only a toast
        // appears, and the user must tap resend later.
        if (Constant.checkForInternet(this)) {
            sendVerificationCode("+91" + intent.getStringExtra("number").toString())
        } else {
            Toast.makeText(this, "No internet connection found", Toast.LENGTH_SHORT).show();
        }
    }

   /**
    * Adds a second watcher to each box that paints it blue on every edit and, for boxes 1 to 5,
    * moves focus and index to the next box once it holds non-blank text. Box 6 has no next box, so
    * typing there only changes its background. Example: typing 4 into box 3 sets index to 4 and
    * focuses box 4.
    */
   private fun autoTab(){

       otpscreenBinding.inputOtp1.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
               // Only box 1 resets index to 0 before its text changes; if the edit adds text,
               // onTextChanged then sets it to 2.
               index = 0
           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               otpscreenBinding.inputOtp1.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
               // Because of trim, a typed space does not advance focus, although validate still
               // counts that box as filled.
               if (s.toString().trim().isNotEmpty()) {
                   Log.d("TAG", "text2: ")
                   index = 2
                   otpscreenBinding.inputOtp2.requestFocus()
               }
           }

           override fun afterTextChanged(s: Editable?) {
               Log.d("TAG", "text3: ")
           }

       })
       otpscreenBinding.inputOtp2.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
               index = index
           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               otpscreenBinding.inputOtp2.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
               if (s.toString().trim().isNotEmpty()){
                   index = 3
                   otpscreenBinding.inputOtp3.requestFocus()
               }

           }

           override fun afterTextChanged(s: Editable?) {

           }

       })
        otpscreenBinding.inputOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                index = index
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                otpscreenBinding.inputOtp3.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
                if (s.toString().trim().isNotEmpty()){
                    index = 4
                    otpscreenBinding.inputOtp4.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        otpscreenBinding.inputOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                index = index
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                otpscreenBinding.inputOtp4.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
                if (s.toString().trim().isNotEmpty()){
                    index = 5
                    otpscreenBinding.inputOtp5.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        otpscreenBinding.inputOtp5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                index = index
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                otpscreenBinding.inputOtp5.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
                if (s.toString().trim().isNotEmpty()){
                    index = 6
                    otpscreenBinding.inputOtp6.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        otpscreenBinding.inputOtp6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                index = index
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                otpscreenBinding.inputOtp6.setBackground(ContextCompat.getDrawable(this@OTPActivity, R.drawable.otp_blue_bg))
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Acts only on the release of the delete key, and uses index rather than the focused view to
     * pick the box. For index 2 to 6 it clears that box, greys it, focuses the box before it and
     * lowers index by one; index 1 clears box 1 and sets 0. Example: after typing in box 1, index
     * is 2, so one delete clears the empty box 2 and returns to box 1, and a second delete clears
     * box 1.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            when (index) {
                1 -> {
                    // Clearing fires the autoTab watcher of the same box, which sets the blue
                    // background, so the grey one is set after it. Because the text is empty, that
                    // watcher does not move focus forward.
                    otpscreenBinding.inputOtp1.text?.clear()
                    otpscreenBinding.inputOtp1.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    index = 0
                }
                2 -> {
                    otpscreenBinding.inputOtp2.text?.clear()
                    otpscreenBinding.inputOtp2.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    otpscreenBinding.inputOtp1.requestFocus();
                    index = 1
                }
                3 -> {
                    otpscreenBinding.inputOtp3.text?.clear()
                    otpscreenBinding.inputOtp3.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    otpscreenBinding.inputOtp2.requestFocus();
                    index = 2
                }
                4 -> {
                    otpscreenBinding.inputOtp4.text?.clear()
                    otpscreenBinding.inputOtp4.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    otpscreenBinding.inputOtp3.requestFocus();
                    index = 3
                }
                5 -> {
                    otpscreenBinding.inputOtp5.text?.clear()
                    otpscreenBinding.inputOtp5.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    otpscreenBinding.inputOtp4.requestFocus();
                    index = 4
                }
                6 -> {
                    otpscreenBinding.inputOtp6.text?.clear()
                    otpscreenBinding.inputOtp6.setBackground(ContextCompat.getDrawable(this, R.drawable.otp_bg))
                    index = 5
                    otpscreenBinding.inputOtp5.requestFocus();
                }
                else -> {}
            }
        }

        // After the boxes are changed, the event still goes on to the default key handling.
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Opens its own progress dialog, since the click closed the first one before building the
     * credential. The listener is bound to this activity, so the Tasks API removes it when the
     * activity stops, and a result that arrives after that is not handled.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        AppUtil.showProgressDialog(this)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    AppUtil.dismissProgressDialog()
                        // Every extra is forced with !!, so on success this throws unless the
                        // launching intent carries firstName, lastName, userName, emailId and
                        // number.
                        val intent = Intent(this, PasswordActivity::class.java);
                        intent.putExtra("firstName", getIntent().getStringExtra("firstName")!!);
                        intent.putExtra("lastName", getIntent().getStringExtra("lastName")!!);
                        intent.putExtra("userName", getIntent().getStringExtra("userName")!!);
                        intent.putExtra("emailId", getIntent().getStringExtra("emailId")!!);
                        intent.putExtra("number", getIntent().getStringExtra("number")!!);
                        finish()
                        startActivity(intent)
                } else {
                    AppUtil.dismissProgressDialog()
                    // Every failed task shows this same message, whatever the cause.
                    AppUtil.customToastMessages(this, "Invalid OTP")
                }
            }
    }

    /**
     * Checks boxes 1 to 6 in order and stops at the first empty one, showing the shared error
     * text; the watchers and touch listeners hide it again on the next edit or touch. Only length
     * is tested, so a space or a letter counts as filled, and a null text compares unequal to 0
     * and passes.
     */
    private fun validate(): Boolean {
        if (otpscreenBinding.inputOtp1.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false
        }
        if (otpscreenBinding.inputOtp2.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false

        }
        if (otpscreenBinding.inputOtp3.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false
        }
        if (otpscreenBinding.inputOtp4.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false
        }
        if (otpscreenBinding.inputOtp5.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false
        }
        if (otpscreenBinding.inputOtp6.text?.length == 0){
            otpscreenBinding.errorTxt.visibility = View.VISIBLE
            otpscreenBinding.errorTxt.text = "Please enter otp"
            return false
        }
        return true
    }

    /**
     * After the default back handling, RegistrationActivity is started in place of this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, RegistrationActivity::class.java);
        finish()
        startActivity(intent)
    }

    /**
     * Shows the progress dialog that the callbacks close. The 60 second timeout bounds how long
     * Firebase waits to read the code by itself; no handler for that timeout is set, so its end
     * changes nothing on screen.
     */
    private fun sendVerificationCode(number: String) {
        AppUtil.showProgressDialog(this)
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(number) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Sends the same request as sendVerificationCode plus the stored token, which forces a new
     * code to be sent for a number already awaiting verification; the caller must have checked
     * that resendToken is initialized.
     */
    private fun resendVerificationCode(number: String) {
        AppUtil.showProgressDialog(this)
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(number) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
            .setForceResendingToken(resendToken) // ForceResendingToken from callbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }
}
