/*
 * Lets a user pick an account and then one of its devices from searchable dialogs, and shows that
 * device's SIM number and vehicle telemetry in a details panel. Picks go to the activity-scoped
 * DevicesViewModel. Its LiveData results come back through the observers set up in
 * liveDataObserver, which refill the parallel id and name lists or fill the panel. A device pick
 * runs a chain: the sim-card request, then, on its response, the device-details request, with the
 * devicePicked flag gating both steps. pickedDeviceId carries the picked id across that chain, and
 * onPause resets the flag and blanks every field.
 */
package com.talsaria.support.view.view.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.android.talsaria.support.view.viewmodel.devices.DevicesViewModelFactory
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentDevicesBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.ShareViewModel
import com.talsaria.support.view.viewmodel.devices.DevicesViewModel

class DevicesFragment : Fragment() {
    /**
     * The view model is scoped to the activity, so all fragments of that activity share one
     * instance and its stored responses. The factory lambda runs only when the activity has no
     * DevicesViewModel yet.
     */
    private val devicesViewModel: DevicesViewModel by activityViewModels {
        DevicesViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }
    private lateinit var viewBinding: FragmentDevicesBinding
    /**
     * Set in onAttach. The methods here call requireContext() instead, and the setSpinnerModal
     * methods take their own mContext parameter.
     */
    private var mContext: Context? = null
    /**
     * accountId and accountName are parallel: the id at index i belongs to the name at index i.
     * The dialog pick relies on this when it maps a name back to an id, and the account observer
     * refills both lists together.
     */
    private val accountId: ArrayList<Long> = ArrayList()
    private val accountName: ArrayList<String> = ArrayList()
    /**
     * The device observer keeps deviceId and deviceName parallel in the same way, so
     * deviceId[deviceName.indexOf(name)] is the picked device's id.
     */
    private val deviceId: ArrayList<Long> = ArrayList()
    private val deviceName: ArrayList<String> = ArrayList()
    /**
     * Holds the id of the last device picked. The sim-card observer passes it to the details
     * request, so it must hold the new id before that response is delivered.
     */
    var pickedDeviceId: Long = 0L
    private var listElements: List<String>? = null
    /**
     * Holds the most recently opened picker dialog. Each spinner click replaces it, and the item
     * click dismisses whichever dialog this field holds.
     */
    var dialog: Dialog? = null
    /**
     * Holds the latest jobAccountId from the shared view model and stays 0 until that LiveData
     * emits.
     */
    var userAccountId: Long = 0
    private val shareViewModel: ShareViewModel by activityViewModels()
    /**
     * True from a device pick until the details response fills the panel or the fragment pauses.
     */
    private var devicePicked = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDevicesBinding.inflate(inflater, container, false)
        // The details panel starts visible, and the close icon hides it. Only a new view, built by
        // a later onCreateView, shows it again.
        viewBinding.llVehicleDetails.visibility = View.VISIBLE
        viewBinding.tvGatewayValues.visibility = View.GONE

        viewBinding.imgCloseDetails.setOnClickListener {
            viewBinding.llVehicleDetails.visibility = View.GONE
        }

        // Touching the device field before an account is chosen shows the device error label; once
        // an account is set, the label is hidden. The event is then passed to the view's own
        // onTouchEvent, which keeps normal click handling, so the click listener below still opens
        // the dialog.
        viewBinding.spinnerDeviceName.setOnTouchListener { view, motionEvent ->
            if (viewBinding.spinnerAccountName.text.isNullOrEmpty()) {
                viewBinding.tvErrorDeviceImei.visibility = View.VISIBLE
            } else {
                viewBinding.tvErrorDeviceImei.visibility = View.GONE
            }
            view?.onTouchEvent(motionEvent) ?: true
        }

        // Hides the SIM error label once the number field has text; this listener never shows it.
        viewBinding.txtMobileNumber.setOnTouchListener { view, motionEvent ->
            if (!viewBinding.txtMobileNumber.text.isNullOrEmpty()) {
                viewBinding.tvErrorSimNo.visibility = View.GONE
            }
            view?.onTouchEvent(motionEvent) ?: true
        }

        // Touching the account field hides both error labels before its click opens the picker.
        viewBinding.spinnerAccountName.setOnTouchListener { view, motionEvent ->
            viewBinding.tvErrorSimNo.visibility = View.GONE
            viewBinding.tvErrorDeviceImei.visibility = View.GONE
            view?.onTouchEvent(motionEvent) ?: true
        }

        // Requests the account list each time the view is created. The result lands in
        // accountNameResponse, and until it arrives the account dialog lists nothing.
        devicesViewModel.proceedToAccountName(SharedPreference(requireContext()).baseUrl)

        // Each click opens a new searchable dialog over the current accountName list. Typing
        // filters the adapter, and a pick starts the device request for that account.
        viewBinding.spinnerAccountName.setOnClickListener {
            dialog = Dialog(requireContext())
            dialog!!.setContentView(R.layout.searchable_spinner)
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog!!.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

            dialog!!.show()

            val editText: EditText = dialog!!.findViewById(R.id.edit_text)
            val listView: ListView = dialog!!.findViewById(R.id.list_view)

            // ArrayAdapter's filter keeps items whose text, or any space-separated word in it,
            // starts with the typed text, ignoring case. For example, typing "nor" keeps both
            // "North Yard" and "Yard North".
            val adapter =
                ArrayAdapter(requireContext(), R.layout.spinner_layout, accountName)
            listView.adapter = adapter

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    adapter.filter.filter(p0)
                }

                override fun afterTextChanged(p0: Editable) {
                }
            })

            listView.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, position, id ->

                    viewBinding.spinnerDeviceName.setText("")
                    viewBinding.txtMobileNumber.setText("")
                    // clearData also blanks the account field, so it must run before the picked
                    // name is set on the next line, or that name would be wiped.
                    clearData()
                    viewBinding.spinnerAccountName.setText(adapter.getItem(position))
                    // The adapter may be filtered, so map the picked name back to the full list
                    val index = accountName.indexOf(adapter.getItem(position))
                    // indexOf returns the first match, so two accounts with the same name both
                    // resolve to the first one's id. Example: with names [A, B, C], the filter "c"
                    // leaves C at position 0, indexOf gives 2, and accountId[2] is sent.
                    devicesViewModel.proceedToDeviceByAccountId(
                        SharedPreference(requireContext()).baseUrl,
                        accountId[index]
                    )
                    dialog!!.dismiss()
                }
        }

        // The device picker opens only once an account name is set; otherwise the device error
        // label is shown. It lists whatever deviceName holds, which is empty or still holds the
        // previous account's devices until deviceIEMIResponse arrives.
        viewBinding.spinnerDeviceName.setOnClickListener {
            if (!viewBinding.spinnerAccountName.text.isNullOrEmpty()) {
                dialog = Dialog(requireContext())
                dialog!!.setContentView(R.layout.searchable_spinner)
                dialog!!.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog!!.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )

                dialog!!.show()

                val editText: EditText = dialog!!.findViewById(R.id.edit_text)
                val listView: ListView = dialog!!.findViewById(R.id.list_view)

                val adapter =
                    ArrayAdapter(requireContext(), R.layout.spinner_layout, deviceName)
                listView.adapter = adapter

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        p0: CharSequence,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                    ) {
                        adapter.filter.filter(p0)
                    }

                    override fun afterTextChanged(p0: Editable) {
                    }
                })

                listView.onItemClickListener =
                    AdapterView.OnItemClickListener { adapterView, view, position, id ->
                        viewBinding.spinnerDeviceName.setText(adapter.getItem(position))
                        // Set before the request, so the sim-card observer acts on the response
                        // that this pick causes.
                        devicePicked = true
                        // The adapter may be filtered, so map the picked name back to the full list
                        val index = deviceName.indexOf(adapter.getItem(position))
                        // The device id comes from the picked row, but the account id passed here
                        // is the one stored in SharedPreference, not the account picked in the
                        // dialog.
                        devicesViewModel.proceedToMappedSimCardList(
                            SharedPreference(requireContext()).baseUrl,
                            deviceId[index],
                            SharedPreference(requireContext()).accountId
                        )
                        pickedDeviceId = deviceId[index]
                        dialog!!.dismiss()
                    }
            } else {
                viewBinding.tvErrorDeviceImei.visibility = View.VISIBLE
            }
        }
        // Observers are attached after the listeners. Each one is bound to viewLifecycleOwner, so
        // it is active only while this view's lifecycle is.
        liveDataObserver()

        return viewBinding.root
    }

    private fun liveDataObserver() {
        shareViewModel.jobAccountId.observe(viewLifecycleOwner) {
            userAccountId = it
        }
        // Rebuilds both account lists from each response and clears the device and SIM fields.
        // Every entry needs a non-null id and name, because !! throws on either.
        devicesViewModel.accountNameResponse.observe(viewLifecycleOwner) {
            accountId.clear()
            accountName.clear()
            viewBinding.spinnerDeviceName.setText("")
            viewBinding.txtMobileNumber.setText("")
            for (i in it.indices) {
                accountId.add(it[i].id!!)
                accountName.add(it[i].accountName!!)
            }
        }
        // A missing id becomes 0L and a missing name becomes the text "null". Every entry
        // therefore adds exactly one item to each list, and the indices stay aligned.
        devicesViewModel.deviceIEMIResponse.observe(viewLifecycleOwner) {
            deviceId.clear()
            deviceName.clear()
            for (i in it.indices) {
                deviceId.add(it[i].id ?: 0L)
                deviceName.add(
                    it[i].name ?: "null"
                )
            }
        }
        // First step of the detail chain: a sim-card response leads to the device-details request.
        // The devicePicked check means only a device picked since the last pause does this, so a value
        // replayed on re-observe is ignored. A device with no SIM card gives an empty list.
        devicesViewModel.simCardListResponse.observe(viewLifecycleOwner) {
            if (devicePicked) {
                // No SIM card or an empty number is shown as "--" so the field is not left blank.
                if (it.isEmpty() || it[0].mobileNumber == "") {
                    viewBinding.txtMobileNumber.setText("--")
                } else {
                    viewBinding.txtMobileNumber.setText(it[0].mobileNumber)
                }
                // Requests the details of pickedDeviceId, not of anything in this response.
                // devicePicked stays true here, so the details observer will accept the result.
                devicesViewModel.proceedToDeviceDetails(
                    SharedPreference(requireContext()).baseUrl,
                    pickedDeviceId
                )
            }
        }
        devicesViewModel.deviceDetailsResponse.observe(viewLifecycleOwner) {
            Log.d("TAG", "liveDataObserver5655:$it ")
            // Clearing devicePicked here lets one picked device fill the panel once, and a stored
            // details value replayed to a new observer is ignored. The view model always posts one
            // entry; missing vehicle details or status flags show as Off, Disconnected, Unavailable.
            if (devicePicked) {
                devicePicked = false
                viewBinding.cbGateway.isChecked =
                    it[0].deviceVehicleDetails?.isGatewayConnected == true
                // A null vehicle number leaves the field empty. The numeric fields below show the
                // text "null" when the value is missing, because toString is called on the
                // nullable result.
                viewBinding.txtVehicelDetails.text = it[0].deviceVehicleDetails?.vehicleNo

                viewBinding.gpsDateTime.text = it[0].deviceVehicleDetails?.gpsDateTime
                viewBinding.details2.text = it[0].deviceVehicleDetails?.odometer.toString()
                viewBinding.details3.text = it[0].deviceVehicleDetails?.speed.toString()
                viewBinding.details4.text = it[0].deviceVehicleDetails?.fuelUnit.toString()
                // Each of these if-expressions tints the label as a side effect and also yields
                // its text: true gives dark green with On, and anything else gives dark red with
                // Off.
                viewBinding.ignitionStatus.text =
                    if (it[0].deviceVehicleDetails?.ignitionStatus == true) {
                        viewBinding.ignitionStatus.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.dark_green)
                        "On"
                    } else {
                        viewBinding.ignitionStatus.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.dark_red)
                        "Off"
                    }
                // Power status gets text only; unlike the ignition and GPS labels, its tint is
                // never changed.
                viewBinding.details6.text =
                    if (it[0].deviceVehicleDetails?.powerCableStatus == true) "Connected" else "Disconnected"
                viewBinding.gpsStatus.text =
                    if (it[0].deviceVehicleDetails?.gpsSignalAvailable == true) {
                        viewBinding.gpsStatus.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.dark_green)
                        "Available"
                    } else {
                        viewBinding.gpsStatus.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.dark_red)
                        "Unavailable"
                    }
                viewBinding.details8.text = it[0].deviceVehicleDetails?.latitude.toString()
                viewBinding.details9.text = it[0].deviceVehicleDetails?.longitude.toString()
            }
        }

        // Every error value writes NA into all panel fields, whichever request failed. It leaves
        // devicePicked and the SIM field as they are.
        devicesViewModel.errorMessage.observe(viewLifecycleOwner) {
            viewBinding.cbGateway.isChecked = false
            viewBinding.txtVehicelDetails.text = "NA"
            viewBinding.gpsDateTime.text = "NA"
            viewBinding.details2.text = "NA"
            viewBinding.details3.text = "NA"
            viewBinding.details4.text = "NA"
            viewBinding.ignitionStatus.text = "NA"
            viewBinding.details6.text = "NA"
            viewBinding.gpsStatus.text = "NA"
            viewBinding.details8.text = "NA"
            viewBinding.details9.text = "NA"
        }
        // The progress dialog follows the view model's loading flag: it is shown on true and
        // dismissed on false.
        devicesViewModel.isLoaderShowingValue.observe(viewLifecycleOwner) {
            if (it) {
                AppUtil.showProgressDialog(requireActivity())
            } else {
                AppUtil.dismissProgressDialog()
            }
        }
    }

    /**
     * Resets the picker fields to empty and the panel to "-". Here "-" marks no selection, while
     * "NA" marks an error and "--" a missing SIM number.
     */
    private fun clearData() {
        viewBinding.cbGateway.isChecked = false
        viewBinding.spinnerDeviceName.setText("")
        viewBinding.spinnerAccountName.setText("")
        viewBinding.spinnerAccountName.setText("")
        viewBinding.txtMobileNumber.setText("")
        viewBinding.txtVehicelDetails.text = "-"
        viewBinding.gpsDateTime.text = "-"
        viewBinding.details2.text = "-"
        viewBinding.details3.text = "-"
        viewBinding.details4.text = "-"
        viewBinding.ignitionStatus.text = "-"
        viewBinding.details6.text = "-"
        viewBinding.gpsStatus.text = "-"
        viewBinding.details8.text = "-"
        viewBinding.details9.text = "-"
    }

    /**
     * Binds a plain Spinner to the account lists. The placeholder is inserted at index 0 of the
     * passed name list, which is the same list stored in accountNameListSelected, while the id
     * list gets none, so spinner position p maps to id p - 1. Example: with ids [10, 20], the
     * names become [Select Account Name, A, B], and choosing B at position 2 requests account 20.
     */
    private fun setSpinnerModalForAccountName(
        accountId: ArrayList<Long>,
        accountName: ArrayList<String>,
        spinnerID: Spinner,
        mContext: Context,
    ) {
        accountIdListSelected = accountId
        accountNameListSelected = accountName
        accountName.add(0, "Select Account Name")
        val dataAdapter = ArrayAdapter(
            mContext,
            R.layout.spinner_layout,
            accountNameListSelected
        )
        spinnerID.adapter = dataAdapter
        spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 is the placeholder; choosing it clears the gateway box and device
                // field instead of sending a request.
                if (position > 0) {
                    devicesViewModel.proceedToDeviceByAccountId(
                        SharedPreference(requireContext()).baseUrl,
                        accountIdListSelected[position - 1]
                    )
                } else {
                    viewBinding.cbGateway.isChecked = false
                    viewBinding.spinnerDeviceName.setText("")
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * These aliases are set by the two setSpinnerModal methods before their listeners read them.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accountIdListSelected: ArrayList<Long>
    private lateinit var deviceIdListSelected: ArrayList<Long>
    private lateinit var accountNameListSelected: ArrayList<String>
    private lateinit var deviceNameListSelected: ArrayList<String>

    /**
     * Does the same binding for devices, with the Select Device IMEI placeholder. A real pick sets
     * devicePicked and starts the sim-card request for id p - 1. The placeholder blanks the SIM
     * field and resets the panel to "-".
     */
    private fun setSpinnerModalForDeviceName(
        deviceId: ArrayList<Long>,
        deviceName: ArrayList<String>,
        spinnerID: Spinner,
        mContext: Context,
    ) {
        deviceIdListSelected = deviceId
        deviceNameListSelected = deviceName
        deviceName.add(0, "Select Device IMEI")
        val dataAdapter = ArrayAdapter(
            mContext,
            R.layout.spinner_layout,
            deviceNameListSelected
        )
        spinnerID.adapter = dataAdapter
        spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                if (position > 0) {
                    devicePicked = true
                    devicesViewModel.proceedToMappedSimCardList(
                        SharedPreference(requireContext()).baseUrl,
                        deviceIdListSelected[position - 1],
                        SharedPreference(requireContext()).accountId
                    )
                    // Set after the request call, as in the dialog pick, so it must still be in
                    // place before the sim-card response is delivered.
                    pickedDeviceId = deviceIdListSelected[position - 1]
                } else {
                    viewBinding.cbGateway.isChecked = false
                    viewBinding.txtMobileNumber.setText("")
                    viewBinding.txtVehicelDetails.text = "-"
                    viewBinding.gpsDateTime.text = "-"
                    viewBinding.details2.text = "-"
                    viewBinding.details3.text = "-"
                    viewBinding.details4.text = "-"
                    viewBinding.ignitionStatus.text = "-"
                    viewBinding.details6.text = "-"
                    viewBinding.gpsStatus.text = "-"
                    viewBinding.details8.text = "-"
                    viewBinding.details9.text = "-"
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing devicePicked here stops a response arriving after pause from starting the details
        // request or filling the panel. clearData blanks all fields.
        devicePicked = false
        clearData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The data observers are detached with the view, so they still work after a pause. The
        // job-account and loader observers go with the view's lifecycle.
        devicesViewModel.accountNameResponse.removeObservers(viewLifecycleOwner)
        devicesViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        devicesViewModel.deviceDetailsResponse.removeObservers(viewLifecycleOwner)
        devicesViewModel.simCardListResponse.removeObservers(viewLifecycleOwner)
        devicesViewModel.deviceIEMIResponse.removeObservers(viewLifecycleOwner)
    }
}
