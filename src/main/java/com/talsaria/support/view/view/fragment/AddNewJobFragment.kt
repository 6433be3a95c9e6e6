/*
 * Records the work done on the job picked on the previous screen. It reads that job's account, id
 * and type from the activity-wide ShareViewModel and starts requests for action types and devices,
 * plus vehicle types or, through JobsViewModel's account list, the account's vehicles. The
 * LiveData answers fill the pickers. Each picker opens a filterable dialog and stores the chosen
 * id in a field; picking a device clears the SIM and looks up that device's SIM, falling back to
 * the account's free SIMs on error. Photos are compressed, Base64-encoded and kept in three slots.
 * Submit validates the fields for the job type and sends one of two requests; only a reply to this
 * screen's own submit is shown before returning to the selected job.
 */
package com.talsaria.support.view.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.talsaria.support.view.data.response.GetActionTypesResponse
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentAddNewJobBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.request.NewJobSubmitRequest
import com.talsaria.support.view.data.request.ReplaceDeviceSubmitRequest
import com.talsaria.support.view.data.response.JobsSimCardSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleListSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleTypeSpinnerResponse
import com.talsaria.support.view.data.response.NewJobsDeviceSpinnerResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.ShareViewModel
import com.talsaria.support.view.viewmodel.addnewjob.AddNewJobViewModel
import com.talsaria.support.view.viewmodel.addnewjob.AddNewJobViewModelFactory
import com.talsaria.support.view.viewmodel.jobs.JobsViewModel
import com.talsaria.support.view.viewmodel.jobs.JobsViewModelFactory
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.launch

/**
 * The selected job's work: a job of type 1 fits a new vehicle with a device and SIM; types 2 to 4
 * move one of the account's vehicles to a new device and SIM. Both send an action type, a remark
 * and up to three photos, and return to the selected job once the server accepts them.
 */
class AddNewJobFragment : Fragment() {
    /**
     * Set in onCreateView; the extension functions at the end reach the image views and progress
     * bars through it, so they must run only while a view exists.
     */
    lateinit var binding: FragmentAddNewJobBinding
    /**
     * Scoped to this fragment and built by a factory that needs the application and a repository
     * over the shared Retrofit service; it holds every request and answer of this form.
     */
    private val addNewJobViewModel: AddNewJobViewModel by viewModels {
        AddNewJobViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }
    /**
     * Shared with the activity; carries the job chosen on the previous screen and is read once per
     * view in onCreateView.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()
    /** The technician's accounts, whose locations the replacement's vehicle list is asked for at. */
    private val jobsViewModel: JobsViewModel by viewModels {
        JobsViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }

    /** The searchable list on screen, if any. */
    var dialog: Dialog? = null

    /**
     * 0 when the shared job carries no account; the vehicle, device and SIM requests then ask for
     * account 0.
     */
    private var accountId = 0L
    private var jobId = 0L
    /**
     * True only for job type 1; decides which fields show, which validation runs and which request
     * submit sends.
     */
    private var isNewInstallation = true

    /* What the pickers offer */
    private var vehicleTypes: List<JobsVehicleTypeSpinnerResponse.ResultClass> = emptyList()
    /**
     * Serves both the new-installation device picker and the replacement's new-device picker; it
     * becomes empty when the server reports no device allocated.
     */
    private var devices: List<NewJobsDeviceSpinnerResponse.ResultClass> = emptyList()
    /**
     * Holds whichever SIM answer came last: the picked device's own SIMs or the account's free
     * ones. pickDevice empties it first.
     */
    private var simCards: List<JobsSimCardSpinnerResponse.ResultClass> = emptyList()
    private var actionTypes: List<GetActionTypesResponse.ActionTypeList> = emptyList()
    private var vehicles: List<JobsVehicleListSpinnerResponse.ResultClass> = emptyList()

    /* What is picked; 0 or empty until then. deviceId and simCardId are the new ones on a replacement. */
    private var vehicleTypeId = 0L
    private var deviceId = 0L
    private var simCardId = 0L
    /**
     * Equal to simCardId only when the picked SIM sits in no device; otherwise 0.
     */
    private var unmappedSimCardId = 0L
    private var mobileNo = ""
    private var actionTypeId = 0L
    private var vehicleId = 0L
    private var vehicleNumber = ""
    /**
     * vehicleId, vehicleNumber and oldDeviceId all come from one replacement vehicle pick;
     * oldDeviceId goes out as the request's deviceId.
     */
    private var oldDeviceId = 0L

    /**
     * Set when a device is picked and cleared when its own SIM arrives; an error meanwhile means
     * the device has none, so the account's free SIMs are offered instead.
     */
    private var simLookup = false

    /** Set on submit, so a stored answer replayed to a new view shows no second dialog. */
    private var submitClicked = false

    /* Photo slots: the flag of the slot the next photo fills is set; none when all three are full. */
    var image1 = true
    var image2 = false
    var image3 = false
    /**
     * Scratch values for the photo in progress: startSlot sets name, extension and size,
     * compression sets the Base64 text, and addImageInArrayList copies them into images.
     */
    var imageBase64: String? = null
    var fileName: String? = null
    var extension: String? = null
    var sizevalue: String? = null
    /**
     * Index i holds the photo shown in card i+1, null when empty; submit sends the non-null
     * entries in slot order.
     */
    private val images = arrayOfNulls<NewJobSubmitRequest.ResourceImage>(3)

    /**
     * Camera result; any result code other than RESULT_OK leaves the form unchanged.
     */
    private val takePhotoFromCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera wrote to the file takePhoto handed it
                val photo = File(requireActivity().getExternalFilesDir(null), "talsaria_image.jpg")
                // startSlot returns false when all three slots are full, and the photo is then
                // dropped without a message.
                if (startSlot(photo)) {
                    // Compression is a suspend call, so it runs in the fragment's lifecycle scope.
                    lifecycleScope.launch {
                        try {
                            handleTakenPhoto(photo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs whether or not handling succeeded, so the slot flags always end up
                        // following the images array.
                        nextSlot()
                    }
                }
            }
        }

    /**
     * Gallery result: the picked content Uri is turned into a file path through MediaStore; a
     * cancelled pick or a Uri with no path does nothing.
     */
    private val selectPhotoFromGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = result.data?.data?.let { getRealPathFromURI(it) }
            if (result.resultCode == Activity.RESULT_OK && path != null) {
                val source = File(path)
                if (startSlot(source)) {
                    lifecycleScope.launch {
                        try {
                            // The gallery helpers only compress and show; the slot is filled here
                            when {
                                // The first two slots use the gallery helpers and are stored here;
                                // the third falls to handleTakenPhoto, which compresses, shows and
                                // stores slot 2 itself.
                                image1 -> {
                                    handleGalleryFirstImage(source)
                                    binding.pbUploadingImageOne.visibility = View.GONE
                                    // The non-null assertions rely on startSlot and the helper
                                    // having just set all four scratch fields.
                                    addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 0)
                                }
                                image2 -> {
                                    handleGallerySecondImage(source)
                                    binding.pbUploadingImageTwo.visibility = View.GONE
                                    addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 1)
                                }
                                else -> handleTakenPhoto(source)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        nextSlot()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewJobBinding.inflate(inflater, container, false)
        // Read once per view and passed to every request started from this view.
        val baseUrl = SharedPreference(requireContext()).baseUrl

        // A view made again (back from the selected job) starts with an empty form
        vehicleTypeId = 0L; deviceId = 0L; simCardId = 0L; unmappedSimCardId = 0L; mobileNo = ""
        actionTypeId = 0L; vehicleId = 0L; vehicleNumber = ""; oldDeviceId = 0L
        images.fill(null)
        // With every slot empty this sets only image1, so the next photo goes to the first card.
        nextSlot()

        /* The job, as the selected job passed it on */
        accountId = shareViewModel.jobAccountId.value ?: 0L
        jobId = shareViewModel.jobId.value ?: 0L
        // Any other type, or a missing type, is treated as a replacement.
        isNewInstallation = shareViewModel.jobTypeId.value == 1
        binding.jobTitle.text = shareViewModel.jobTypeName.value
        binding.tvCode.text = shareViewModel.jobCompanyCode.value
        binding.tvAccountName.text = shareViewModel.jobCompanyName.value
        binding.tvExpenseDescription.text = shareViewModel.jobDescription.value

        // Type 1 adds a vehicle; the others pick one of the account's vehicles
        val newOnly = if (isNewInstallation) View.VISIBLE else View.GONE
        val replaceOnly = if (isNewInstallation) View.GONE else View.VISIBLE
        binding.llVehicleNumber.visibility = newOnly
        binding.llDevice.visibility = newOnly
        binding.llSIMNo.visibility = newOnly
        binding.llSelectVehicle.visibility = replaceOnly
        binding.llOldDevice.visibility = replaceOnly
        binding.llNewDevice.visibility = replaceOnly
        binding.llNewSIMNo.visibility = replaceOnly

        // Both job types need action types and the account's devices; the device answer reaches
        // deviceListRespnse or errorNoDeviceAllocated.
        addNewJobViewModel.proceedToGetActionType(baseUrl)
        addNewJobViewModel.proceedToUnmappedDevice(baseUrl, accountId)
        if (isNewInstallation) {
            // Vehicle types are only offered on a new installation.
            addNewJobViewModel.proceedToVehicleTypeID(baseUrl)
        } else {
            // The vehicles are those of the job's account at its location, which the account list gives
            jobsViewModel.proceedToReplaceDeviceAccountName(baseUrl)
        }

        /* Pickers */
        binding.vehicleTypeSpinner.setOnClickListener {
            pick(binding.vehicleTypeSpinner, vehicleTypes.map { it.name.toString() }) {
                // pick hands back an index into the full list, so vehicleTypes[it] is the entry
                // named in the field.
                vehicleTypeId = vehicleTypes[it].id!!
                binding.tvErrorSelectVehicleType.visibility = View.GONE
            }
        }
        binding.spinnerVehicleNo.setOnClickListener {
            // Picking a vehicle records its old device, blanks the old device and SIM shown, and
            // requests the devices mapped to it, which devicesAndSimByVehicleIdList then displays.
            pick(binding.spinnerVehicleNo, vehicles.map { it.number.toString() }) {
                vehicleId = vehicles[it].id!!.toLong()
                vehicleNumber = vehicles[it].number.toString()
                oldDeviceId = vehicles[it].oldDeviceId ?: 0L
                binding.deviceTxt.text = ""
                binding.simTxt.text = ""
                binding.tvErrorEnterVehicleNo.visibility = View.GONE
                addNewJobViewModel.proceedToGetDevicesbyVehicleId(baseUrl, vehicleId)
            }
        }
        binding.spinnerDevice.setOnClickListener {
            pick(binding.spinnerDevice, devices.map { it.deviceImei.toString() }) {
                binding.tvErrorSelectDevice.visibility = View.GONE
                // Both device pickers share devices and pickDevice; each clears the SIM field of
                // its own layout.
                pickDevice(devices[it].id!!, binding.spinnerSIMNo)
            }
        }
        binding.spinnerNewDevice.setOnClickListener {
            pick(binding.spinnerNewDevice, devices.map { it.deviceImei.toString() }) {
                binding.tvErrorSelectNewDevice.visibility = View.GONE
                pickDevice(devices[it].id!!, binding.spinnerNewSIMNo)
            }
        }
        binding.spinnerSIMNo.setOnClickListener {
            // Offers whatever simCards holds at the moment, which is empty while a device's SIM
            // lookup is pending.
            pick(binding.spinnerSIMNo, simCards.map { it.mobileNumber.toString() }) {
                binding.tvErrorSelectSim.visibility = View.GONE
                pickSim(simCards[it])
            }
        }
        binding.spinnerNewSIMNo.setOnClickListener {
            pick(binding.spinnerNewSIMNo, simCards.map { it.mobileNumber.toString() }) {
                binding.tvErrorSelectNewSim.visibility = View.GONE
                pickSim(simCards[it])
            }
        }
        binding.spinnerActionType.setOnClickListener {
            pick(binding.spinnerActionType, actionTypes.map { it.name.toString() }) {
                actionTypeId = actionTypes[it].id!!
                binding.tvErrorSelectActionType.visibility = View.GONE
            }
        }

        /* Photos: camera or gallery, up to three, each removable */
        binding.btnUploadAddNewJob.setOnClickListener {
            // Item 0 opens the gallery through ACTION_PICK on external images; item 1 launches the
            // camera.
            AlertDialog.Builder(requireContext())
                .setTitle("Select Action")
                .setItems(arrayOf("Select photo from Gallery", "Capture photo from Camera")) { _, which ->
                    if (which == 0) {
                        selectPhotoFromGallery.launch(
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        )
                    } else {
                        takePhoto()
                    }
                }
                .show()
        }
        // Each close button empties its slot; the next photo fills the lowest empty slot. Example:
        // with all three full, closing card 1 makes the next photo go to card 1.
        binding.imgNewJobClose1.setOnClickListener { removeImage(0) }
        binding.imgNewJobClose2.setOnClickListener { removeImage(1) }
        binding.imgNewJobClose3.setOnClickListener { removeImage(2) }

        binding.btnCancle.setOnClickListener {
            // Leaves without sending anything; the form's choices are reset when the view is made
            // again.
            findNavController().navigateUp()
        }

        // Validation shows every missing field's label at once; only a passing form sets
        // submitClicked and sends.
        binding.btnSubmit.setOnClickListener {
            val preference = SharedPreference(requireContext())
            if (isNewInstallation) {
                if (newInstallationValidation()) {
                    submitClicked = true
                    // A new installation sends the typed vehicle number, the picked device and
                    // SIM, and vehicleId 0 because no existing vehicle is chosen.
                    addNewJobViewModel.proceedToSubmitNewJob(
                        baseUrl, accountId = accountId, vehicleTypeId = vehicleTypeId, deviceId = deviceId,
                        VehicleNo = binding.vehicleNo.text.toString().trim(), simCardId = simCardId,
                        unmappedsimCardId = unmappedSimCardId, MobileNo = mobileNo, actionTypeId = actionTypeId,
                        isNewDevice = true, InstallerName = preference.userName, FromDate = Constant.currentDateTime(),
                        jobId = jobId, installerId = preference.userId, Remarks = binding.etRemark.text.toString().trim(),
                        vehicleId = 0L, resourceImages = images.filterNotNull()
                    )
                }
            } else if (replaceDeviceValidation()) {
                submitClicked = true
                // A replacement sends the vehicle's current device as deviceId and the picked ones
                // as newDeviceId and newSimCardId; the stored photos are copied field by field
                // into the replacement request's own image type.
                addNewJobViewModel.proceedToSubmitReplaceDevice(
                    baseUrl, vehicleId = vehicleId, accountId = accountId, deviceId = oldDeviceId, simCardId = 0L,
                    VehicleNo = vehicleNumber, newDeviceId = deviceId, newSimCardId = simCardId, MobileNo = mobileNo,
                    FromDate = Constant.currentDateTime(), InstallerName = preference.userName, isReplaced = true,
                    actionTypeId = actionTypeId, vehicleTypeId = 0L, installerId = preference.userId,
                    Remarks = binding.etRemark.text.toString().trim(), jobId = jobId,
                    resourceImage = images.filterNotNull().map {
                        ReplaceDeviceSubmitRequest.ResourceImageReplace(it.ImageSize, it.FileName, it.Extension, it.ImageUrl)
                    }
                )
            }
        }

        // Observers are attached after the requests start; LiveData hands its latest value to an
        // observer once it becomes active.
        liveDataObserver(baseUrl)
        return binding.root
    }

    /**
     * Connects every ViewModel answer to this view. Using viewLifecycleOwner gives each new view
     * fresh observers that go away with it. errorResponse serves both the SIM lookup and submit,
     * told apart by simLookup.
     */
    private fun liveDataObserver(baseUrl: String) {
        addNewJobViewModel.vehicleTypeResponse.observe(viewLifecycleOwner) { vehicleTypes = it }
        addNewJobViewModel.actionTypeResponse.observe(viewLifecycleOwner) { actionTypes = it }
        addNewJobViewModel.vehicleListResponse.observe(viewLifecycleOwner) { vehicles = it }
        // The replacement's vehicles need the account's location; if the list lacks this account
        // or its location, no vehicle request is made and the vehicle picker stays empty.
        jobsViewModel.accountNameArray.observe(viewLifecycleOwner) { accounts ->
            accounts.firstOrNull { it.id == accountId }?.locationId?.let {
                addNewJobViewModel.proceedToGetVehicleList(baseUrl, accountId, it)
            }
        }
        jobsViewModel.errorMessage.observe(viewLifecycleOwner) { AppUtil.customToastMessages(requireContext(), it.toString()) }
        addNewJobViewModel.deviceListRespnse.observe(viewLifecycleOwner) {
            devices = it
            binding.tvErrorNoDeviceAllocated.visibility = View.GONE
        }
        addNewJobViewModel.errorNoDeviceAllocated.observe(viewLifecycleOwner) {
            devices = emptyList()
            binding.tvErrorNoDeviceAllocated.visibility = View.VISIBLE
        }
        addNewJobViewModel.simCardListResponse.observe(viewLifecycleOwner) {
            simLookup = false
            simCards = it
        }
        addNewJobViewModel.UnsimCardListResponse.observe(viewLifecycleOwner) { simCards = it }
        // Shows the IMEI and mobile number of the first entry mapped to the picked vehicle; an
        // empty list blanks both.
        addNewJobViewModel.devicesAndSimByVehicleIdList.observe(viewLifecycleOwner) {
            binding.deviceTxt.text = it.firstOrNull()?.deviceImei
            binding.simTxt.text = it.firstOrNull()?.mobileNo
        }
        // Example: a device is picked, simLookup is true, and the SIM request fails; no toast is
        // shown and the account's free SIMs are requested instead. Any other error clears
        // submitClicked and appears as a toast.
        addNewJobViewModel.errorResponse.observe(viewLifecycleOwner) {
            if (simLookup) {
                simLookup = false
                addNewJobViewModel.proceedToUnMappedSimCardList(baseUrl, accountId)
            } else {
                submitClicked = false
                AppUtil.customToastMessages(requireContext(), it)
            }
        }
        addNewJobViewModel.errorMessage.observe(viewLifecycleOwner) {
            submitClicked = false
            AppUtil.customToastMessages(requireContext(), it.toString())
        }
        addNewJobViewModel.isLoaderShowing.observe(viewLifecycleOwner) {
            // The progress dialog is shown and dismissed through AppUtil.
            if (it) AppUtil.showProgressDialog(requireActivity()) else AppUtil.dismissProgressDialog()
        }
        // Both replies lead to the same dialog; since LiveData replays its last value to a new
        // view, submitClicked decides whether the dialog appears.
        addNewJobViewModel.newJobSubmitResponse.observe(viewLifecycleOwner) { showSubmitted(it) }
        addNewJobViewModel.replaceJobSubmitResponse.observe(viewLifecycleOwner) { showSubmitted(it) }
    }

    /** The server took the job: its message, then back to the selected job, which lists it. */
    private fun showSubmitted(message: String) {
        // Cleared before the dialog opens, so a second delivery of the same answer shows nothing.
        if (submitClicked) {
            submitClicked = false
            AppUtil.successDialog(requireActivity(), {
                // Navigates by action rather than popping, so the selected job screen is reached
                // from this one.
                findNavController().navigate(R.id.action_addNewJobFragment_to_selectedJobFragment)
            }, message, "OK")
        }
    }

    /** A device was picked: its own SIM is looked up, and the SIM picked before is dropped. */
    private fun pickDevice(id: Long, simField: TextView) {
        deviceId = id
        simCardId = 0L
        unmappedSimCardId = 0L
        mobileNo = ""
        simCards = emptyList()
        simField.text = ""
        // Set just before the request, so an error from it reads as no SIM on this device in the
        // errorResponse observer.
        simLookup = true
        addNewJobViewModel.proceedToMappedSimCardList(SharedPreference(requireContext()).baseUrl, id, accountId)
    }

    private fun pickSim(sim: JobsSimCardSpinnerResponse.ResultClass) {
        // The picked SIM may come from the device's own SIMs or from the free ones; simCardId
        // holds it either way.
        simCardId = sim.id!!
        // A free SIM sits in no device
        unmappedSimCardId = if (sim.deviceId == 0L) simCardId else 0L
        mobileNo = sim.mobileNumber.toString()
    }

    /**
     * Opens the searchable list of [names] for [field]; [onPick] gets the index in [names] of the
     * name picked, which [field] then shows.
     */
    private fun pick(field: TextView, names: List<String>, onPick: (Int) -> Unit) {
        // A new dialog is made on each tap; the field keeps it so the item click can dismiss it.
        dialog = Dialog(requireContext())
        dialog!!.setContentView(R.layout.searchable_spinner)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()

        val editText: EditText = dialog!!.findViewById(R.id.edit_text)
        val listView: ListView = dialog!!.findViewById(R.id.list_view)
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_layout, names)
        listView.adapter = adapter

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ArrayAdapter's built-in filter narrows the shown names as the search text
                // changes.
                adapter.filter.filter(p0)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // indexOf returns the first match, so two entries with the same name both map to the first
        // one's index.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            field.text = adapter.getItem(position)
            // The adapter may be filtered, so map the picked name back to the full list
            onPick(names.indexOf(adapter.getItem(position)))
            dialog!!.dismiss()
        }
    }

    /** Shows each missing choice's error label; true when nothing is missing. */
    private fun newInstallationValidation(): Boolean = listOf(
        showError(binding.tvErrorSelectVehicleType, vehicleTypeId == 0L),
        showError(binding.tvErrorEnterVehicleNo, binding.vehicleNo.text.isBlank()),
        showError(binding.tvErrorSelectDevice, deviceId == 0L),
        showError(binding.tvErrorSelectSim, simCardId == 0L),
        showError(binding.tvErrorSelectActionType, actionTypeId == 0L),
        showError(binding.tvErrorEnterRemark, binding.etRemark.text.isBlank())
    ).none { it }

    /**
     * The replacement form has no vehicle type or typed number, and it reuses the vehicle-number
     * error label for the picked vehicle. listOf evaluates every showError, so all labels update
     * even after the first miss.
     */
    private fun replaceDeviceValidation(): Boolean = listOf(
        showError(binding.tvErrorEnterVehicleNo, vehicleId == 0L),
        showError(binding.tvErrorSelectNewDevice, deviceId == 0L),
        showError(binding.tvErrorSelectNewSim, simCardId == 0L),
        showError(binding.tvErrorSelectActionType, actionTypeId == 0L),
        showError(binding.tvErrorEnterRemark, binding.etRemark.text.isBlank())
    ).none { it }

    /**
     * Returns missing unchanged, so a validation list can update labels and find misses in one
     * pass.
     */
    private fun showError(label: View, missing: Boolean): Boolean {
        label.visibility = if (missing) View.VISIBLE else View.GONE
        return missing
    }

    /** The camera writes to one fixed file in the app's external files dir, handed over through the FileProvider. */
    private fun takePhoto() {
        // Uses the same file name that the camera callback reads back; the FileProvider authority
        // is the package name plus .provider.
        val photo = File(requireActivity().getExternalFilesDir(null), "talsaria_image.jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(requireContext(), requireActivity().packageName + ".provider", photo)
        )
        takePhotoFromCamera.launch(intent)
    }

    /**
     * Readies the current slot for [photo]: its name, extension and size, and the slot's card with
     * its progress bar. False when all three slots are full.
     */
    private fun startSlot(photo: File): Boolean {
        // Slot 0 for image1, 1 for image2, 2 for image3; with no flag set there is no free slot.
        val slot = when {
            image1 -> 0
            image2 -> 1
            image3 -> 2
            else -> return false
        }
        fileName = photo.name
        // Example: talsaria_image.jpg gives .jpg; a file name with no extension gives a lone dot.
        extension = "." + photo.extension
        // The size is measured on the file before compression.
        sizevalue = Constant.getFileSize(photo.length())
        listOf(binding.cvUploadImg1, binding.cvUploadImg2, binding.cvUploadImg3)[slot].visibility = View.VISIBLE
        listOf(binding.pbUploadingImageOne, binding.pbUploadingImageTwo, binding.pbUploadingImageThree)[slot]
            .visibility = View.VISIBLE
        return true
    }

    /** Points the slot flags at the first empty slot. */
    private fun nextSlot() {
        // Example: slots [A, null, C] give free = 1, so only image2 is set; with all three filled
        // free is -1 and every flag is false.
        val free = images.indexOfFirst { it == null }
        image1 = free == 0
        image2 = free == 1
        image3 = free == 2
    }

    private fun removeImage(slot: Int) {
        // The card is hidden and its old picture stays in the view until startSlot shows the card
        // again for a new photo.
        images[slot] = null
        listOf(binding.cvUploadImg1, binding.cvUploadImg2, binding.cvUploadImg3)[slot].visibility = View.GONE
        nextSlot()
    }

    /**
     * Stores one photo in slot index, replacing what was there; the arguments follow
     * ResourceImage's constructor order: size, name, extension, Base64 text.
     */
    fun addImageInArrayList(imageBase64: String, fileName: String, extension: String, sizevalue: String, index: Int) {
        images[index] = NewJobSubmitRequest.ResourceImage(sizevalue, fileName, extension, imageBase64)
    }

    /** The file's bytes (the compressed photo) as Base64 text. */
    fun convertIntoBase64(uri: Uri): String = Constant.getRealImage(File(uri.path!!).readBytes())

    /** The file system path of a picked gallery picture, from MediaStore's DATA column. */
    private fun getRealPathFromURI(contentUri: Uri): String? {
        var result: String? = null
        // use closes the cursor; a null cursor or an empty result leaves null, which the gallery
        // callback treats as no pick.
        requireActivity().contentResolver.query(contentUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                }
            }
        return result
    }
}

/**
 * Compresses photo to a JPEG at quality 50 and stores its Base64 text. It then shows and stores
 * the photo in whichever slot flag is set and moves the flag on; with no flag set it only encodes.
 * It also serves the gallery path for the third slot. As an extension it works through the
 * fragment's public members: binding, the flags and the scratch fields.
 */
private suspend fun AddNewJobFragment.handleTakenPhoto(photo: File) {
    val compressedImageFile = Compressor.compress(requireContext(), photo) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    // The Base64 text is of the compressed file, while sizevalue from startSlot is of the
    // original.
    imageBase64 = convertIntoBase64(Uri.fromFile(compressedImageFile))
    // Fill the current image slot, then move on to the next one
    when {
        image1 -> {
            binding.pbUploadingImageOne.visibility = View.GONE
            binding.imgNewJob1.setImageURI(Uri.fromFile(compressedImageFile))
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 0)
            // These flag moves are provisional; the caller's nextSlot recomputes the flags from
            // images.
            image1 = false
            image2 = true
        }
        image2 -> {
            binding.pbUploadingImageTwo.visibility = View.GONE
            binding.imgNewJob2.setImageURI(Uri.fromFile(compressedImageFile))
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 1)
            image2 = false
            image3 = true
        }
        image3 -> {
            binding.pbUploadingImageThree.visibility = View.GONE
            binding.imgNewJob3.setImageURI(Uri.fromFile(compressedImageFile))
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 2)
            image3 = false
        }
    }
}

/**
 * Compresses a gallery photo and shows it in card 1, leaving imageBase64 for the caller to store
 * in slot 0.
 */
private suspend fun AddNewJobFragment.handleGalleryFirstImage(source: File) {
    val compressedImageFile = Compressor.compress(requireContext(), source) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    imageBase64 = convertIntoBase64(Uri.fromFile(compressedImageFile))
    binding.imgNewJob1.setImageURI(Uri.fromFile(compressedImageFile))
}

/**
 * The same for the second card; the caller stores the result in slot 1.
 */
private suspend fun AddNewJobFragment.handleGallerySecondImage(source: File) {
    val compressedImageFile = Compressor.compress(requireContext(), source) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    imageBase64 = convertIntoBase64(Uri.fromFile(compressedImageFile))
    binding.imgNewJob2.setImageURI(Uri.fromFile(compressedImageFile))
}
