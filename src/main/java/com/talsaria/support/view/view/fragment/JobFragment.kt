/*
 * Drives a form for creating one of two kinds of field job, a new installation or a device
 * replacement, chosen by a radio group. Each dropdown is filled from a LiveData in the
 * activity-scoped JobsViewModel. Observers copy each response into parallel id and label lists and
 * rebuild a spinner over them. Picking an item stores its id in a field and asks the view model
 * for the next list: an account leads to devices or vehicles, a device to its sims, and a vehicle
 * to its old device and sim. The submit button runs the validation for the section on screen and
 * only sets submitClicked. The error observer resets the form only while that flag is set, and
 * both it and the success dialog clear it.
 */
package com.talsaria.support.view.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentJobBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.jobs.JobsViewModel
import com.talsaria.support.view.viewmodel.jobs.JobsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The suppression covers parameters that reuse an outer name, such as the spinner listeners'
 * position parameter, which shadows the local position variable in setSpinnerModalForAccountName.
 */
@Suppress("NAME_SHADOWING")
class JobFragment : Fragment() {

    /**
     * Set in onCreateView before any listener or observer is attached. Nearly every method here
     * reads it, so calling one before inflation throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: FragmentJobBinding
    /**
     * Shared with the host activity, so its lists outlive this fragment; refreshData and every
     * observer use it.
     */
    val jobsViewModel: JobsViewModel by activityViewModels {
        // The factory runs only when the activity has no JobsViewModel yet. The repository wraps
        // the Retrofit service obtained for this fragment's context.
        JobsViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }
    /**
     * Today's date as year-month-day text, filled once in onCreateView. It stays null if
     * formatting throws.
     */
    private var dateInString: String? = null
    /**
     * True from a submit that passes validation until the success dialog callback or the next
     * error message. The error observer resets the shown section only while it is true.
     */
    private var submitClicked: Boolean = false

    /**
     * Parallel lists: index i of accountName, accountId and accountLocationId describes one
     * account. The account spinner shows accountName with no placeholder, so a spinner position
     * indexes all three directly.
     */
    private var accountName = ArrayList<String>()
    internal var accountId = ArrayList<Long>()
    internal var accountLocationId = ArrayList<Long>()

    /**
     * Ids chosen in the spinners, 0 until a selection is made. accountNameID is also sent with the
     * device, vehicle, mapped-sim and unmapped-sim requests.
     */
    var accountNameID: Long = 0
    var deviceID: Long = 0
    var accountNameLocationID: Long = 0
    var simCardID: Long = 0
    /**
     * Parallel vehicle type lists handed to AppUtil, which builds the vehicle type spinner from
     * them.
     */
    private val vehicleTypeImage = ArrayList<String>()
    private val vehicleTypeId = ArrayList<Long>()
    private val vehicleTypeName = ArrayList<String>()

    /*Replace Device List Names*/
    private val vehicleListId = ArrayList<Long>()
    /**
     * Rebuilt on every vehicle list response and then passed by reference to
     * setSpinnerModalForVehicleList, so these lists and the ReplaceDevice fields below end up as
     * the same objects.
     */
    private val vehicleListNumber = ArrayList<String>()
    private val vehicleListOldDeviceId = ArrayList<Long>()
    var replaceDeviceVehicleId: Long = 0
    /**
     * Assigned in setSpinnerModalForVehicleList. The placeholder added there to the number list
     * therefore also appears in vehicleListNumber. Reading any of these three before the first
     * vehicle list response throws, because they are lateinit.
     */
    private lateinit var ReplaceDeviceVehicleListId: ArrayList<Long>
    var replaceDeviceVehicleNumber: String = ""
    private lateinit var ReplaceDeviceVehicleListNumber: ArrayList<String>
    private lateinit var ReplaceDeviceVehicleListOldDeviceId: ArrayList<Long>


    /*Names list new installation*/
    private var deviceImeiList = ArrayList<String>()
    /**
     * Device ids line up with deviceImeiList minus its placeholder. After
     * setSpinnerModalForDevice, the IMEI at spinner position p matches deviceIdList[p - 1].
     */
    private var deviceIdList = ArrayList<Long>()
    var simCardMobileNumber: String = ""
    /**
     * Sim lists shared by both sections. simMobileNumberList may carry a placeholder at index 0
     * that the id lists never have; see setSpinnerModalForSimCard.
     */
    private var simIdList = ArrayList<Long>()
    private var simMobileNumberList = ArrayList<String>()
    private var simdeviceIdList = ArrayList<Long>()

    /*Names list for replace device*/
    private val oldDeviceImeiList = ArrayList<String>()
    /**
     * Filled from the devices-and-sims-by-vehicle response. Only their first entries reach the old
     * device and old sim fields.
     */
    private val oldDeviceMobList = ArrayList<String>()

    /*Owner type list*/
    private val franchiseTypeIdList = ArrayList<Long>()
    private val transporterId = ArrayList<Long>()
    /**
     * Owner types as parallel id, name and franchise type lists, which AppUtil turns into the
     * owner type spinner.
     */
    private val transporterName = ArrayList<String>()
    private val transporterFranchiseTypeId = ArrayList<Long>()
    var vehicleOwnerName: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated first because refreshData, the listeners and liveDataObserver all read or write
        // this binding.
        viewBinding = FragmentJobBinding.inflate(inflater, container, false)

        try {
            // Resolves to the Date.toString extension declared below, not Any.toString, because it
            // takes a format argument.
            dateInString = currentDateTime.toString("yyyy-MM-dd")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Resets whichever section the radio group starts with and requests its account names.
            // The answer still reaches the account observer registered at the end of this method,
            // because LiveData passes the latest value to a new observer.
            refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*Job Type Selection*/
        try {
            // Switching job type dims the other radio button and shows or hides the replace
            // section. It then clears the chosen section and asks for a fresh account list for it.
            viewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

                val radio: RadioButton = group.findViewById(checkedId)
                // The branch depends on the button's label text, so changing either label in the
                // layout changes which branch runs.
                if (radio.text == "Replace Device") {
                    viewBinding.newJobRadioBtn.alpha = 0.7f
                    viewBinding.replaceJobRadioBtn.alpha = 1f
                    viewBinding.llReplaceDevice.visibility = View.VISIBLE
                } else {
                    viewBinding.newJobRadioBtn.alpha = 1f
                    viewBinding.replaceJobRadioBtn.alpha = 0.7f
                    viewBinding.llReplaceDevice.visibility = View.GONE
                }

                /*Records clear on changed radioButton*/
                try {
                    if (radio.text == "New Installation") {
                        viewBinding.nIOwnerTypeSpinner.setSelection(0)
                        viewBinding.nIDeviceSpinner.setSelection(0)
                        // Clearing the sim lists and dropping the sim adapter leaves the sim
                        // spinner empty until a device is picked again.
                        if(simIdList.isNotEmpty()) {
                            simIdList.clear()
                        }
                        if(simMobileNumberList.isNotEmpty()) {
                            simMobileNumberList.clear()
                        }
                        if(simdeviceIdList.isNotEmpty()) {
                            simdeviceIdList.clear()
                        }
                        viewBinding.nISimIdSpinner.adapter = null
                        viewBinding.nISpinnerVehicleTypeId.setSelection(0)
                        viewBinding.spinnerAccountName.setSelection(0)
                        viewBinding.etVehicleNumber.text.clear()
                        // The submit button checks this block's visibility to decide which
                        // validation to run.
                        viewBinding.llNewInstallation.visibility = View.VISIBLE
                        // The response fills spinnerAccountName because the account observer picks
                        // its spinner by the checked radio button, which is already the new one
                        // here.
                        jobsViewModel.proceedToNewJobAccountName(SharedPreference(requireContext()).baseUrl)

                    } else if (radio.text == "Replace Device") {

                        viewBinding.rdSpinnerAccountName.setSelection(0)
                        viewBinding.rDspinnerVehicleNumber.setSelection(0)
                        viewBinding.etOldDevice.setText("")
                        viewBinding.etOldSim.setText("")
                        viewBinding.rDNewDeviceSpinner.setSelection(0)
                        // Only the new-sim spinner loses its adapter. The other replace spinners
                        // keep their items and just return to position 0.
                        viewBinding.rDNewSimSpinner.adapter = null
                        // Hiding the new installation block makes the submit button validate the
                        // replace section instead.
                        viewBinding.llNewInstallation.visibility = View.GONE
                        jobsViewModel.proceedToReplaceDeviceAccountName(SharedPreference(requireContext()).baseUrl)


                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*Submit button validation*/
        try {
            // A passing validation only marks submitClicked. This listener neither sends a request
            // nor resets any field.
            viewBinding.btnSubmit.setOnClickListener{
                try {
                    if (viewBinding.llNewInstallation.visibility == View.VISIBLE) {
                        if (newInstallationValidation()) {
                            submitClicked = true
                        }
                    } else {
                        if (replaceDeviceValidation()) {
                            submitClicked = true
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            liveDataObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return viewBinding.root
    }

    /**
     * Registers one observer per view model LiveData, each tied to viewLifecycleOwner so it stops
     * with the fragment's view. Each list observer empties its parallel lists before refilling
     * them, so no entries from a previous response remain.
     */
    private fun liveDataObserver() {

        try {
            /*Getting Vehicle Type*/
            jobsViewModel.vehicleTypeResponse.observe(viewLifecycleOwner, Observer {
                // Clearing all three lists together keeps them the same length, so each index
                // pairs an image, an id and a name.
                if (vehicleTypeImage.isNotEmpty()) {
                    vehicleTypeImage.clear()
                }
                if (vehicleTypeId.isNotEmpty()) {
                    vehicleTypeId.clear()
                }
                if (vehicleTypeName.isNotEmpty()) {
                    vehicleTypeName.clear()
                }
                // A type without an image gets an empty one, so the image list stays in step
                // with the ids and names.
                it.forEach { i ->
                    vehicleTypeImage.add(i?.vehicleTypeImage ?: "")
                    // A null id or name throws here, after the lists were cleared, so they hold
                    // only the entries added before it.
                    vehicleTypeId.add(i.id!!)
                    vehicleTypeName.add(i.name!!)
                }
                AppUtil.setSpinnerModalForVehicleTypes(
                    vehicleTypeImage,
                    vehicleTypeId,
                    vehicleTypeName,
                    viewBinding.nISpinnerVehicleTypeId,
                    requireActivity()
                )
            })

            /*Getting vehicle list of a account ID & location ID ( Replace Device )*/
            jobsViewModel.replaceDeviceGetvehicleListResponse.observe(viewLifecycleOwner, Observer {
                try {
                    if (vehicleListId.isNotEmpty()) {
                        vehicleListId.clear()
                    }
                    if (vehicleListNumber.isNotEmpty()) {
                        vehicleListNumber.clear()
                    }
                    if (vehicleListOldDeviceId.isNotEmpty()) {
                        vehicleListOldDeviceId.clear()
                    }
                    // Each vehicle adds a number and an old device id, while its id is added only
                    // when the vehicle and its id are present.
                    it.forEach { i ->
                        if (i != null && i.id != null) {
                            vehicleListId.add(i.id!!.toLong())
                        }
                        vehicleListNumber.add(i.number!!)
                        vehicleListOldDeviceId.add(i.oldDeviceId!!)

                    }
                    // The same list objects are passed on, so the placeholder that
                    // setSpinnerModalForVehicleList inserts lands in vehicleListNumber too.
                    setSpinnerModalForVehicleList(
                        vehicleListId,
                        vehicleListNumber,
                        vehicleListOldDeviceId,
                        viewBinding.rDspinnerVehicleNumber,
                        requireActivity()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            })


            /*Device List*/
            jobsViewModel.deviceListResponse.observe(viewLifecycleOwner, Observer {
                try {
                    if (deviceIdList.isNotEmpty()) {
                        deviceIdList.clear()
                    }
                    if (deviceImeiList.isNotEmpty()) {
                        deviceImeiList.clear()
                    }
                    // Each device adds one id and one IMEI at the same index. A null in either
                    // throws before any spinner is rebuilt, and the catch below absorbs it.
                    it.forEachIndexed { index, i ->
                        deviceIdList.add(i.id!!)
                        deviceImeiList.add(i.deviceImei!!)

                    }
                    // One device list serves both sections, and the checked radio button decides
                    // which spinner gets it. With neither checked, the lists are stored but no
                    // spinner changes.
                    if (viewBinding.newJobRadioBtn.isChecked) {
                        setSpinnerModalForDevice(
                            deviceIdList,
                            deviceImeiList,
                            viewBinding.nIDeviceSpinner,
                            requireActivity()
                        )
                    } else if (viewBinding.replaceJobRadioBtn.isChecked) {
                        setSpinnerModalForDevice(
                            deviceIdList,
                            deviceImeiList,
                            viewBinding.rDNewDeviceSpinner,
                            requireActivity()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


            jobsViewModel.devicesAndSimByVehicleIdList.observe(viewLifecycleOwner, Observer {
                if (oldDeviceMobList.isNotEmpty())
                    oldDeviceMobList.clear()
                if (oldDeviceImeiList.isNotEmpty())
                    oldDeviceImeiList.clear()
                // A null IMEI or mobile number throws and stops the fill, so the old-device fields
                // below are not updated.
                it.forEach { i ->
                    oldDeviceImeiList.add(i.deviceImei!!)
                    oldDeviceMobList.add(i.mobileNo!!)
                }
                // Only the first returned device and sim are shown in the read-only old-device
                // fields; an empty list leaves them empty.
                viewBinding.etOldDevice.setText(oldDeviceImeiList.firstOrNull())
                viewBinding.etOldSim.setText(oldDeviceMobList.firstOrNull())

            })


            /*Owner Type Response*/
            jobsViewModel.ownerTypeListResponse.observe(viewLifecycleOwner, Observer {
                try {
                    if (transporterId.isNotEmpty()) {
                        transporterId.clear()
                    }
                    if (transporterName.isNotEmpty()) {
                        transporterName.clear()
                    }
                    if (transporterFranchiseTypeId.isNotEmpty()) {
                        transporterFranchiseTypeId.clear()
                    }
                    // A null id, name or franchise type throws before the spinner is rebuilt, and
                    // the catch below absorbs it.
                    it.forEach { i ->
                        transporterId.add(i.id!!)
                        transporterName.add(i.name!!)
                        transporterFranchiseTypeId.add(i.franchiseTypeId!!)
                    }
                    AppUtil.setSpinnerModalForOwnerType(
                        transporterId,
                        transporterFranchiseTypeId,
                        transporterName,
                        viewBinding.nIOwnerTypeSpinner,
                        requireActivity()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

            /*sim List*/
            jobsViewModel.SimCardListResponse.observe(viewLifecycleOwner, Observer {
                try {
                    if(simIdList.isNotEmpty()) {
                        simIdList.clear()
                    }
                    if(simMobileNumberList.isNotEmpty()) {
                        simMobileNumberList.clear()
                    }

                    if(simdeviceIdList.isNotEmpty()) {
                        simdeviceIdList.clear()
                    }



                    // Each sim adds an id, a mobile number and a device id at the same index,
                    // before setSpinnerModalForSimCard may put a placeholder in front of the
                    // numbers.
                    it.forEachIndexed { index, i ->
                        simIdList.add(i.id!!)
                        simMobileNumberList.add(i.mobileNumber!!)
                        simdeviceIdList.add(i.deviceId!!)
                    }

                    // Like the device list, the sims go to the sim spinner of whichever section is
                    // active.
                    if (viewBinding.newJobRadioBtn.isChecked) {
                        setSpinnerModalForSimCard(
                            simIdList,
                            simMobileNumberList,
                            simdeviceIdList,
                            viewBinding.nISimIdSpinner,
                            requireActivity()
                        )
                    } else if (viewBinding.replaceJobRadioBtn.isChecked){
                        setSpinnerModalForSimCard(
                            simIdList,
                            simMobileNumberList,
                            simdeviceIdList,
                            viewBinding.rDNewSimSpinner,
                            requireActivity()
                        )
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            })


            /*Submit Response*/
            jobsViewModel.newJobSubmitResponse.observe(viewLifecycleOwner, Observer {
                try {
                    // The response value is the dialog's message. The callback clears
                    // submitClicked and resets the section that was submitted.
                    AppUtil.successDialog(requireActivity(), {
                        try {
                            submitClicked = false
                            if (viewBinding.newJobRadioBtn.isChecked) {
                                viewBinding.nIOwnerTypeSpinner.setSelection(0)
                                viewBinding.nIDeviceSpinner.setSelection(0)
                                if(simIdList.isNotEmpty()) {
                                    simIdList.clear()
                                }
                                if(simMobileNumberList.isNotEmpty()) {
                                    simMobileNumberList.clear()
                                }
                                if(simdeviceIdList.isNotEmpty()) {
                                    simdeviceIdList.clear()
                                }
                                viewBinding.nISimIdSpinner.adapter = null
                                viewBinding.nISpinnerVehicleTypeId.setSelection(0)
                                viewBinding.spinnerAccountName.setSelection(0)
                                viewBinding.etVehicleNumber.text.clear()
                                submitClicked = false
                            } else {
                                // Unlike the error path, this branch drops both the new device and
                                // new sim adapters, so both spinners stay empty until their lists
                                // arrive again.
                                viewBinding.rdSpinnerAccountName.setSelection(0)
                                viewBinding.rDspinnerVehicleNumber.setSelection(0)
                                viewBinding.etOldDevice.setText("")
                                viewBinding.etOldSim.setText("")
                                viewBinding.rDNewDeviceSpinner.adapter = null
                                viewBinding.rDNewSimSpinner.adapter = null
                                submitClicked = false

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, it, "OK")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            })


            /*Getting account ID and locationId*/
            jobsViewModel.accountNameArray.observe(viewLifecycleOwner, Observer {
                try {
                    if (accountName.isNotEmpty()) {
                        accountName.clear()
                    }
                    if (accountId.isNotEmpty()) {
                        accountId.clear()
                    }
                    if (accountLocationId.isNotEmpty()) {
                        accountLocationId.clear()
                    }
                    // Each account adds a name, an id and a location id at the same index. A null
                    // in any of them throws before a spinner is rebuilt.
                    it.forEach { i ->
                        accountName.add(i.accountName!!)
                        accountId.add(i.id!!)
                        accountLocationId.add(i.locationId!!)
                    }
                    // The checked radio button picks the spinner, so the response after a switch
                    // lands in the section just opened.
                    if (viewBinding.newJobRadioBtn.isChecked){
                        setSpinnerModalForAccountName(
                            accountName,
                            accountId,
                            accountLocationId,
                            viewBinding.spinnerAccountName,
                            requireActivity()
                        )

                    }
                    else if (viewBinding.replaceJobRadioBtn.isChecked) {
                        setSpinnerModalForAccountName(
                            accountName,
                            accountId,
                            accountLocationId,
                            viewBinding.rdSpinnerAccountName,
                            requireActivity()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


            /*For list : Loader*/
            jobsViewModel.isLoaderShowing.observe(viewLifecycleOwner, Observer {
                // Shows AppUtil's progress dialog while the view model reports loading and
                // dismisses it otherwise.
                try {
                    if (it)
                        AppUtil.showProgressDialog(requireActivity())
                    else
                        AppUtil.dismissProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


            /*For list : ERROR*/
            jobsViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
                try {
                    // A failure after a submit resets the submitted section. A failure from an
                    // ordinary list load leaves the form alone, because submitClicked is false
                    // then.
                    if (viewBinding.newJobRadioBtn.isChecked && submitClicked) {
                        viewBinding.nIOwnerTypeSpinner.setSelection(0)
                        viewBinding.nIDeviceSpinner.setSelection(0)
                        if(simIdList.isNotEmpty()) {
                            simIdList.clear()
                        }
                        if(simMobileNumberList.isNotEmpty()) {
                            simMobileNumberList.clear()
                        }
                        if(simdeviceIdList.isNotEmpty()) {
                            simdeviceIdList.clear()
                        }
                        viewBinding.nISpinnerVehicleTypeId.setSelection(0)
                        viewBinding.spinnerAccountName.setSelection(0)
                        viewBinding.etVehicleNumber.text.clear()
                    } else if (viewBinding.replaceJobRadioBtn.isChecked && submitClicked) {

                        viewBinding.rdSpinnerAccountName.setSelection(0)
                        viewBinding.rDspinnerVehicleNumber.setSelection(0)
                        viewBinding.etOldDevice.setText("")
                        viewBinding.etOldSim.setText("")
                        viewBinding.rDNewDeviceSpinner.setSelection(0)
                        viewBinding.rDNewSimSpinner.setSelection(0)
                    }
                    // Cleared in every case so a later list-load error is not taken for a submit
                    // error.
                    submitClicked = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Outside the try, so the toast shows for every error even if the reset above
                // throws.
                Toast.makeText(activity, "Error :$it", Toast.LENGTH_SHORT).show()

            })

            /*Calling UnMapped sim list*/

            jobsViewModel.noRecordFound.observe(viewLifecycleOwner, Observer {
                try {
                    // When the view model reports no record, the unmapped sim list is requested
                    // for the current account. If no account was picked yet, accountNameID is
                    // still 0.
                    if (it) {
                        jobsViewModel.proceedToUnMappedSimCardList(
                            SharedPreference(requireContext()).baseUrl,
                            accountNameID
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*Account name spinner*/
    fun setSpinnerModalForAccountName(
        arrayOfName: ArrayList<String>,
        arrayOfId: ArrayList<Long>,
        arrayOflocationId: ArrayList<Long>,
        spinnerID: Spinner,
        activity: Activity
    ) {
        try {
            // The observer passes these same field objects in, so the later position lookups read
            // exactly the lists now shown.
            accountName = arrayOfName
            accountId = arrayOfId
            accountLocationId = arrayOflocationId

            var position: Long = 0

            val arrayAdapter: ArrayAdapter<*> =
                ArrayAdapter(activity, R.layout.spinner_layout, accountName)
            spinnerID.adapter = arrayAdapter
            viewBinding.spinnerAccountName.setSelection(0)

            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Position 0 is the first account, not a placeholder. For example, position 2
                    // takes accountId[2] and accountLocationId[2].
                    accountNameID = accountId[position]
                    accountNameLocationID = accountLocationId[position]
                    try {

                        /*Getting list*/

                        if (viewBinding.newJobRadioBtn.isChecked) {
                            // A new installation needs the account's unmapped devices. The replace
                            // flow instead asks for the account's vehicles, narrowed by location
                            // as well.
                            jobsViewModel.proceedToUnmappedDevice(
                                SharedPreference(requireContext()).baseUrl,
                                accountNameID
                            )

                        } else if (viewBinding.replaceJobRadioBtn.isChecked) {

                            /*getting vehicle list*/
                            jobsViewModel.proceedToGetVehicleList(
                                SharedPreference(requireContext()).baseUrl,
                                accountNameID,
                                accountNameLocationID
                            )
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*Getting Device ID*/
    fun setSpinnerModalForDevice(
        arrayOfDeviceId: ArrayList<Long>,
        arrayOfDeviceImei: ArrayList<String>,
        spinnerID: Spinner,
        activity: Activity
    ) {
        try {
            // The fields become the passed lists, which from the observer are the same objects.
            // The IMEI list then gets a placeholder at index 0, while the id list does not.
            deviceIdList = arrayOfDeviceId
            deviceImeiList = arrayOfDeviceImei
            // Example: ids [11, 12] and IMEIs [a, b] give spinner items [Select Device, a, b], and
            // position 2 maps to deviceIdList[1], which is 12.
            deviceImeiList.add(0, "Select Device")
            val arrayAdapter: ArrayAdapter<*> =
                ArrayAdapter(activity, R.layout.spinner_layout, deviceImeiList)
            spinnerID.adapter = arrayAdapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the placeholder and sends no request. Any other position asks
                    // for the sims mapped to that device within the chosen account.
                    if (position > 0) {
                        deviceID = deviceIdList[position - 1]
                        jobsViewModel.proceedToMappedSimCardList(
                            SharedPreference(requireContext()).baseUrl,
                            deviceID,
                            accountNameID
                        )
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Sim Card ID*/
    fun setSpinnerModalForSimCard(
        arrayOfSimId: ArrayList<Long>,
        arrayOfSimMobileNumber: ArrayList<String>,
        arrayOfSimDeviceId: ArrayList<Long>,
        spinnerID: Spinner,
        activity: Activity
    ) {
        try {
            simIdList = arrayOfSimId
            simMobileNumberList = arrayOfSimMobileNumber
            simdeviceIdList = arrayOfSimDeviceId
            // A single sim is shown alone with no placeholder, while zero or several sims get one.
            // Example: three sims give [Select sim ID, n1, n2, n3], and one sim gives [n1].
            if (arrayOfSimMobileNumber.size != 1) {
                simMobileNumberList.add(0, "Select sim ID")
            }

            val arrayAdapter: ArrayAdapter<*> =
                ArrayAdapter(activity, R.layout.spinner_layout, simMobileNumberList)
            spinnerID.adapter = arrayAdapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // simMobileNumberList holds the placeholder, so a number sits at its own
                    // position, while its id sits one before it in simIdList.
                    if (position > 0) {
                        // Example: with three sims, position 2 gives simIdList[1] and n2 from the
                        // list above.
                        simCardID = simIdList[position - 1]
                        simCardMobileNumber = simMobileNumberList[position]

                    } else {
                        // A single sim has no placeholder before it, so position 0 is that sim.
                        if (simIdList.size == 1) {
                            simCardID = simIdList[position]
                        }
                        // With no sims the list holds only the placeholder, so position 0 leaves
                        // simCardID unchanged and stores the placeholder text as the number.
                        simCardMobileNumber = simMobileNumberList[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Replace Device Vehicle list*/
    fun setSpinnerModalForVehicleList(
        arrayOfvehicleId: ArrayList<Long>,
        arrayOfVehicleNumber: ArrayList<String>,
        arrayOfVehicleOldDevice: ArrayList<Long>,
        spinnerID: Spinner,
        activity: Activity
    ) {
        try {
            ReplaceDeviceVehicleListId = arrayOfvehicleId
            ReplaceDeviceVehicleListNumber = arrayOfVehicleNumber
            ReplaceDeviceVehicleListOldDeviceId = arrayOfVehicleOldDevice
            // Example: vehicles with ids [5, 9] show as [Select Vehicle Number, v5, v9], and
            // position 2 sets replaceDeviceVehicleId to 9 and the number to v9.
            ReplaceDeviceVehicleListNumber.add(0, "Select Vehicle Number")
            val arrayAdapter: ArrayAdapter<*> =
                ArrayAdapter(activity, R.layout.spinner_layout, ReplaceDeviceVehicleListNumber)
            spinnerID.adapter = arrayAdapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        replaceDeviceVehicleId = ReplaceDeviceVehicleListId[position - 1]
                        // The number list holds the placeholder, so the number sits at the
                        // position itself.
                        replaceDeviceVehicleNumber = ReplaceDeviceVehicleListNumber[position]
                        // The chosen vehicle's devices and sims come back through
                        // devicesAndSimByVehicleIdList, whose observer fills the old device and
                        // old sim fields.
                        jobsViewModel.proceedToGetDevicesbyVehicleId(
                            SharedPreference(requireContext()).baseUrl,
                            replaceDeviceVehicleId
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Member extension used for dateInString. Each call makes a new SimpleDateFormat, with the
     * device's default locale unless one is passed.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(format, locale).format(this)
    }


    /**
     * Produce current Date.
     *
     * @return the [Date]
     */
    val currentDateTime: Date
        get() = Calendar.getInstance().time


    /*New Installation Validation*/
    fun newInstallationValidation(): Boolean {
        // Checks stop at the first failure, so only one message shows at a time. The vehicle
        // number is checked before the device.
        if (viewBinding.etVehicleNumber.text.isEmpty()) {
            viewBinding.etVehicleNumber.error = "Please enter vehicle number"
            return false
        } else if (viewBinding.nIDeviceSpinner.selectedItem.equals("Select Device")) {
            Toast.makeText(context, "Please select device", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /*Replace Device Validation*/
    fun replaceDeviceValidation(): Boolean {
        // Each check compares the selected item to a placeholder text set by the spinner builders
        // above, so those strings must match exactly. A sim spinner holding one sim has no
        // placeholder and always passes its check.
        if (viewBinding.rDspinnerVehicleNumber.selectedItem.equals("Select Vehicle Number")) {
            Toast.makeText(
                context,
                "Please select Vehicle Number",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (viewBinding.rDNewDeviceSpinner.selectedItem.equals("Select Device")) {
            Toast.makeText(context, "Please select device", Toast.LENGTH_SHORT).show()
            return false
        } else if (viewBinding.rDNewSimSpinner.selectedItem.equals("Select sim ID")) {
            Toast.makeText(context, "Please select sim ID name", Toast.LENGTH_SHORT)
                .show()
            return false
        }
        return true
    }

    /*RefreshData*/
    fun refreshData() {
        try {
            // Resets the section for the checked job type and requests its account names. With
            // neither button checked it changes nothing.
            if (viewBinding.newJobRadioBtn.isChecked) {

                viewBinding.nIOwnerTypeSpinner.setSelection(0)
                viewBinding.nIDeviceSpinner.setSelection(0)
                if(simIdList.isNotEmpty()) {
                    simIdList.clear()
                }
                if(simMobileNumberList.isNotEmpty()) {
                    simMobileNumberList.clear()
                }
                if(simdeviceIdList.isNotEmpty()) {
                    simdeviceIdList.clear()
                }
                viewBinding.nISimIdSpinner.adapter = null
                viewBinding.nISpinnerVehicleTypeId.setSelection(0)
                viewBinding.spinnerAccountName.setSelection(0)
                viewBinding.etVehicleNumber.text.clear()
                viewBinding.llNewInstallation.visibility = View.VISIBLE
                // Dims the other job type to 0.5 here, while the radio listener later uses 0.7.
                viewBinding.replaceJobRadioBtn.alpha = 0.5f
                jobsViewModel.proceedToNewJobAccountName(SharedPreference(requireContext()).baseUrl)
            } else if (viewBinding.replaceJobRadioBtn.isChecked){
                viewBinding.newJobRadioBtn.alpha = 0.5f
                viewBinding.rdSpinnerAccountName.setSelection(0)
                viewBinding.rDspinnerVehicleNumber.setSelection(0)
                viewBinding.etOldDevice.setText("")
                viewBinding.etOldSim.setText("")
                viewBinding.rDNewDeviceSpinner.setSelection(0)
                viewBinding.rDNewSimSpinner.setSelection(0)
                jobsViewModel.proceedToReplaceDeviceAccountName(SharedPreference(requireContext()).baseUrl)
                viewBinding.llReplaceDevice.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Pause*/
    override fun onPause() {
        // When AppUtil's alertDialog is showing, the progress dialog is dismissed so no loader
        // stays up across the pause. alertDialog must be non-null here, or the !! throws.
        if(AppUtil.alertDialog!!.isShowing){
            AppUtil.dismissProgressDialog()
        }
        super.onPause()
    }

    /*Resume*/
    override fun onResume() {
        // Same check on resume, so a loader still showing from before the pause is taken down.
        if(AppUtil.alertDialog!!.isShowing){
            AppUtil.dismissProgressDialog()
        }
        super.onResume()
    }

}
