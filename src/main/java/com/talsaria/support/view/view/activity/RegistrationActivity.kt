/*
 * Collects a new user's first name, last name, user name, email, mobile number and location,
 * checks them, and hands the text fields on to OTPActivity. On create it binds the layout and
 * wires each text input and the spinner so its error label hides on touch; the text inputs also
 * hide it on edit. It then asks the view model for the location list and starts observing the
 * results. Each location response rebuilds the id and name lists and the spinner, and picking an
 * entry stores its id in Constant.user_location_id. The Get OTP button runs validate(), which
 * stops at the first bad field, and only on success starts OTPActivity and closes this screen.
 */
package com.talsaria.support.view.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.android.talsaria.support.view.viewmodel.registration.RegistartionViewModelFactory
import com.android.talsaria.support.view.viewmodel.registration.RegistrationViewmodel
import com.google.firebase.auth.FirebaseAuth
import com.talsaria.support.R
import com.talsaria.support.databinding.ActivityRegistrationBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import java.util.regex.Pattern

class RegistrationActivity : AppCompatActivity() {

    private lateinit var registerationBinding: ActivityRegistrationBinding
    /**
     * Built by a factory over the application and a MainRepository whose Retrofit service is
     * created from this activity; the viewModels delegate creates it lazily on first access, which
     * here happens in onCreate.
     */
    private val registrationViewModel : RegistrationViewmodel by viewModels(
        factoryProducer = {
            RegistartionViewModelFactory(application, MainRepository(RetrofitService.getInstance(this))
            )
        }
    )

    lateinit var auth: FirebaseAuth

    /**
     * Stays 0 until the user picks a real location; it is set only in the spinner's selection
     * listener.
     */
    var selectedLocationId: Long = 0
    /**
     * Parallel lists refilled from each location response, with index k of one belonging to index
     * k of the other until the placeholder is inserted. After setSpinnerModalForLocation runs, the
     * two *Select fields point to these same list objects, not copies.
     */
    private var locationId = ArrayList<Long>()
    private var locationName = ArrayList<String>()
    private lateinit var locationIdSelect: ArrayList<Long>
    private lateinit var locationNameSelect: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = FirebaseAuth.getInstance()
        registerationBinding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(registerationBinding.root)
        // Each touch listener hides that field's error label, then passes the event to the view's
        // own onTouchEvent so focus and cursor handling still happen, and returns that result as
        // whether the event was handled.
        registerationBinding.etFirstName.setOnTouchListener { view, event ->
            registerationBinding.tvFirstNameError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        registerationBinding.etLastName.setOnTouchListener { view, event ->
            registerationBinding.tvLastNameError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        registerationBinding.txtUserName.setOnTouchListener { view, event ->
            registerationBinding.tvUserNameError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        registerationBinding.txtEmail.setOnTouchListener { view, event ->
            registerationBinding.tvEmailError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        registerationBinding.txtMobile.setOnTouchListener { view, event ->
            registerationBinding.tvMobileNumberError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }
        registerationBinding.spinnerSelectLocation.setOnTouchListener { view, event ->
            registerationBinding.tvLocationError.visibility = View.GONE
            view?.onTouchEvent(event) ?: true
        }

        // The location is not put into the intent; it leaves this screen only through
        // Constant.user_location_id, set when an entry is picked.
        registerationBinding.btnGetOTP.setOnClickListener {
            if (validate()) {
                // The progress dialog is shown and dismissed within the same synchronous block.
                AppUtil.showProgressDialog(this)
                val intent = Intent(this, OTPActivity::class.java)
                intent.putExtra("firstName",registerationBinding.etFirstName.text.toString().trim())
                intent.putExtra("lastName",registerationBinding.etLastName.text.toString().trim())
                intent.putExtra("userName",registerationBinding.txtUserName.text.toString().trim())
                intent.putExtra("emailId",registerationBinding.txtEmail.text.toString().trim())
                intent.putExtra("number",registerationBinding.txtMobile.text.toString().trim())
                AppUtil.dismissProgressDialog()
                finish()
                // finish() is called before startActivity, so this screen does not stay in the
                // back stack beneath the OTP screen.
                startActivity(intent)
            }
        }

        // All three callbacks hide the label, so any edit, including a deletion or paste, clears
        // the first-name error; the same pattern follows for last name, user name, email and
        // mobile.
        registerationBinding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvFirstNameError.visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvFirstNameError.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
                registerationBinding.tvFirstNameError.visibility = View.GONE
            }

        })

        registerationBinding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvLastNameError.visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvLastNameError.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
                registerationBinding.tvLastNameError.visibility = View.GONE
            }

        })

        registerationBinding.txtUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvUserNameError.visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvUserNameError.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
                registerationBinding.tvUserNameError.visibility = View.GONE
            }

        })

        registerationBinding.txtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvEmailError.visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvEmailError.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
                registerationBinding.tvEmailError.visibility = View.GONE
            }

        })

        registerationBinding.txtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvMobileNumberError.visibility = View.GONE
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registerationBinding.tvMobileNumberError.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
                registerationBinding.tvMobileNumberError.visibility = View.GONE
            }

        })
        // Requests locations with the base URL kept in SharedPreference; the answer arrives
        // through locationListResponse. The observers are registered after this call, but LiveData
        // gives a newly active observer its latest value, so an answer already posted is still
        // delivered.
        registrationViewModel.proceedToGetLocation(SharedPreference(this).baseUrl)
        liveDataObserver()
    }

    /**
     * Checks fields in screen order (first name, last name, user name, location, email, mobile)
     * and returns false at the first failure after focusing that field and showing its label, so
     * at most one error appears per press. Name fields only need to be non-empty: whitespace-only
     * text passes here and is trimmed to an empty extra.
     */
    private fun validate(): Boolean {
        if (registerationBinding.etFirstName.text.isNullOrEmpty()) {
            registerationBinding.etFirstName.requestFocus()
            registerationBinding.tvFirstNameError.visibility = View.VISIBLE
            return false
        }
        if (registerationBinding.etLastName.text.isNullOrEmpty()) {
            registerationBinding.etLastName.requestFocus()
            registerationBinding.tvLastNameError.visibility = View.VISIBLE
            return false
        }
        if (registerationBinding.txtUserName.text.isNullOrEmpty()) {
            registerationBinding.txtUserName.requestFocus()
            registerationBinding.tvUserNameError.visibility = View.VISIBLE
            return false
        }
        // This string must match the placeholder inserted in setSpinnerModalForLocation(), or the
        // check never fires. No item at all (the locations have not come) is no location either.
        if (registerationBinding.spinnerSelectLocation.selectedItem in listOf(null, "Please select location")) {
            registerationBinding.spinnerSelectLocation.requestFocus()
            registerationBinding.tvLocationError.visibility = View.VISIBLE
            return false
        }

        // The text is trimmed before matching, so surrounding spaces do not fail an otherwise
        // valid address.
        if (!Patterns.EMAIL_ADDRESS.matcher(registerationBinding.txtEmail.text?.trim()
                .toString()).matches()) {
            registerationBinding.tvEmailError.visibility = View.VISIBLE
            // Empty or blank input gets "Please enter email address"; any other text that fails
            // the pattern gets "Please enter valid email address". The visibility set just above
            // covers both branches.
            if ((registerationBinding.txtEmail.text.toString()
                    .isNullOrBlank()) || (registerationBinding.txtEmail.text.toString().length == 0)
            ) {
                registerationBinding.txtEmail.requestFocus()
                registerationBinding.tvEmailError.text = "Please enter email address"
                registerationBinding.tvEmailError.visibility = View.VISIBLE
                return false
            }
            else {
            registerationBinding.txtEmail.requestFocus()
            registerationBinding.tvEmailError.text = "Please enter valid email address"
                return false
            }

        }
        // Accepts an optional 0 or 91 prefix followed by exactly ten digits, the first of which is
        // 6 to 9, checked on the trimmed text: "9876543210" and "919876543210" pass, while
        // "5876543210" fails.
        if (!Pattern.matches("(0|91)?[6-9][0-9]{9}+",
                registerationBinding.txtMobile.text?.trim().toString())
        ) {
            if ((registerationBinding.txtMobile.text.toString()
                    .isNullOrBlank()) || (registerationBinding.txtMobile.text.toString().length == 0)
            ) {
                registerationBinding.txtMobile.requestFocus()
                registerationBinding.tvMobileNumberError.text = "Please enter mobile number"
                registerationBinding.tvMobileNumberError.visibility = View.VISIBLE
                return false
            } else {
                // Measures the untrimmed text. Example: "12345" (5 chars) gets "Mobile number
                // should be 10 digit", while "1234567890" (10 chars, but starting with 1) gets
                // "Please enter valid mobile number".
                if (registerationBinding.txtMobile.text.length > 9) {
                    registerationBinding.txtMobile.requestFocus()
                    registerationBinding.tvMobileNumberError.text =
                        "Please enter valid mobile number"
                    registerationBinding.tvMobileNumberError.visibility = View.VISIBLE
                    return false
                } else {
                    registerationBinding.txtMobile.requestFocus()
                    registerationBinding.tvMobileNumberError.text =
                        "Mobile number should be 10 digit"
                    registerationBinding.tvMobileNumberError.visibility = View.VISIBLE
                    return false
                }
            }
        }
        return true
    }

    private fun liveDataObserver() {
        // Runs for each response: it clears and refills both lists, which also drops the
        // placeholder added by the previous run, then rebuilds the spinner. An item with a null id
        // or name throws from !!.
        registrationViewModel.locationListResponse.observe(this) {
            locationId.clear()
            locationName.clear()
            for (i in it.indices) {
                locationId.add(it[i].id!!)
                locationName.add(it[i].name!!)
            }
            setSpinnerModalForLocation(locationId,
                locationName,
                registerationBinding.spinnerSelectLocation,
                this@RegistrationActivity)
        }
        // Error messages posted by the view model are shown as a custom toast.
        registrationViewModel.registrationErrorMessage.observe(this) {
            AppUtil.customToastMessages(this, it)
        }
    }

    /**
     * Inserts the placeholder into the name list only, so the spinner shows one more entry than
     * there are ids, and spinner position i (i >= 1) corresponds to locationIdSelect[i - 1].
     * Assigning a new adapter also puts the selection back on the placeholder.
     */
    private fun setSpinnerModalForLocation(
        locationId: ArrayList<Long>,
        locationName: ArrayList<String>,
        spinnerID: Spinner,
        activity: Context,
    ) {
        try {
            locationIdSelect = locationId
            locationNameSelect = locationName
            // Placeholder entry at position 0; real locations start at position 1
            locationName.add(0, "Please select location")
            spinnerID.adapter = ArrayAdapter(activity,
                R.layout.spinner_layout,
                locationNameSelect)
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Position 0 is the placeholder, which the spinner can report when the adapter
                    // is set or when the user picks it; the guard keeps that from changing the
                    // stored id. Example: picking position 3 stores locationIdSelect[2], the id of
                    // the third location.
                    if (i > 0) {
//                      ID(side)=>
                        selectedLocationId = locationIdSelect.get(i - 1)
                        Constant.user_location_id = selectedLocationId
//                      Name(side)=>
                        val locationNameSelected = locationNameSelect.get(i - 1)
                    }
                }

                // When nothing is selected, the previously stored id is left as it was.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        } catch (e: Exception) {
            // Any exception while building the spinner is printed and swallowed, leaving the
            // spinner as it was.
            e.printStackTrace()
        }
    }

    /**
     * After the default back handling, this always opens LoginActivity and closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, LoginActivity::class.java)
        finish()
        startActivity(intent)
    }
}
