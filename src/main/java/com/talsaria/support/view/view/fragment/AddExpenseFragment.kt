/*
 * Runs an add-expense form that files an expense either against a job or as a regular expense,
 * optionally with one gallery or camera image sent as base64. onCreateView wires the radio group,
 * date pickers, image launchers and submit button, sets today's dates, requests the job list and
 * then starts the observers. Replies from the activity-scoped ExpenseViewModel arrive through
 * liveDataObserver, which refills parallel name and id lists and rebuilds spinners. The spinner
 * listeners turn a picked position into the jobId, expenseCategoryId and expenseTypeId fields. The
 * submit click validates the visible sections and sends those fields together with the attachment
 * strings.
 */
package com.talsaria.support.view.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentAddExpenseBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.expense.ExpenseViewModel
import com.talsaria.support.view.viewmodel.expense.ExpenseViewmodelFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class AddExpenseFragment : Fragment() {
    lateinit var addExpenseBinding: FragmentAddExpenseBinding
    /**
     * Scoped to the activity, so the ViewModel and its LiveData values outlive this fragment's
     * view and are shared with other fragments of the same activity; a re-created view gets the
     * last stored values again as soon as it observes.
     */
    private val mViewModel: ExpenseViewModel by activityViewModels {
        ExpenseViewmodelFactory(requireActivity().application, MainRepository(
            RetrofitService.getInstance(requireContext())))
    }
    private var currentDateForApi: String?= null
    /**
     * Set only by the category spinner listener, from expenseCategoryIdList at the picked position
     * minus one; it stays 0 until a real category is picked.
     */
    var expenseCategoryId: Long = 0L
    /**
     * Filled by the category observer; setSpinnerForExpenseCategory then inserts a placeholder at
     * index 0, so name index i matches id index i - 1 in the list below.
     */
    private var expenseCategoryNameList=  ArrayList<String>()
    private var expenseCategoryIdList=  ArrayList<Long>()
    var expenseNameSelected= ""
    var jobId: Long = 0L
    /**
     * Raised just before a submit request and checked by the submit-response observer, so only a
     * reply to a click made on this view opens the success dialog, not a value the LiveData
     * replays.
     */
    var is_add_expense_clicked: Boolean = false
    private var jobNameList=  ArrayList<String>()
    private var jobIdList=  ArrayList<Long>()
    /**
     * Shared by the Travel, Food and Other type spinners, because all three are built from the
     * same expenseTypesIdList.
     */
    var expenseTypeId: Long = 0L
    private var expenseTypesNameList=  ArrayList<String>()
    private var expenseTypesIdList=  ArrayList<Long>()
    /**
     * Must be assigned before the job-list request in onCreateView reads it. Picked job dates are
     * zero-padded as yyyy-MM-dd, and it is cleared to an empty string in regular mode.
     */
    private lateinit var jobIdDate: String
    private var stayOnDate: String? = null
    private lateinit var transactionDate: String
    private var selected_month: Int = 0
    private var selected_day: Int = 0
    private var selected_year: Int = 0
    /**
     * 1 marks a job expense and 2 a regular one. Both values are set in the radio listener, and
     * the starting value of 1 matches the job mode the form opens in.
     */
    private var expenseFor: Long = 1
    private var listElements: Array<String>? = null
    /**
     * filePath, extension, fileName and sizevalue describe the attached image. They are empty when
     * nothing is attached, and the close button and clearAllFields reset them together.
     */
    private var filePath: String = ""
    private var extension: String = ""
    private var fileName: String = ""
    private var sizevalue: String = ""
    /**
     * Holds the attachment as a base64 string. It is filled in a coroutine after a pick or capture
     * and sent empty when nothing is attached.
     */
    var imageBase64: String = ""
    /**
     * Captured once when the fragment object is created, not each time the view is built; it is
     * the default for both the transaction date and the job date.
     */
    val date = getCurrentDateTime()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addExpenseBinding=FragmentAddExpenseBinding.inflate(inflater,container,false)

        Constant.set_month_selected(false)

        try {
            currentDateForApi = toString(getCurrentDateTime(), "yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        inflater.inflate(R.layout.custom_yes_no_dialog_layout, container, false)

        // Half opacity marks the unselected option; the listener below swaps the alpha values
        // whenever the checked button changes.
        addExpenseBinding.radioRegularExpense.alpha=0.5F

        //Radio Button selection for Regular Expense or Job Expense
        try {
            // The choice is made by comparing the checked button's visible text, so the exact
            // label "Regular Expense" selects regular mode and any other label selects job mode.
            addExpenseBinding.radioExpenseGroup.setOnCheckedChangeListener{
                    group, checkedId ->

                val radioButton: RadioButton = group.findViewById(checkedId)
                var selectedRadioButtonText: CharSequence = radioButton.text

                if (selectedRadioButtonText == "Regular Expense"){
                    // Regular mode hides the job date and job picker, sets jobId to 0 and greys
                    // the job row. It clears the form and then requests the expense categories.
                    expenseFor = 2L
                    addExpenseBinding.llJobDate.visibility= View.GONE
                    jobIdDate=""
                    addExpenseBinding.llJobIdSpinner.visibility= View.GONE
                    jobId = 0L
                    addExpenseBinding.radioJobExpense.alpha=0.5F
                    addExpenseBinding.radioRegularExpense.alpha=1F
                    addExpenseBinding.llJobIdSpinner.setPadding(5,5,5,5)
                    addExpenseBinding.spinnerJobId.isEnabled=false
                    // Clears only the entered values and the attachment; the category and type
                    // spinners keep their selection.
                    clearAllFields()
                    addExpenseBinding.rlJobId.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(),R.color.light_gray1))
                    // Only this branch requests categories in the code shown; the reply rebuilds
                    // the category spinner through the observer.
                    mViewModel.proceedToExpenseCategory(SharedPreference(requireContext()).baseUrl)
                }else{
                    // Job mode shows the job controls again and resets jobIdDate to the stored
                    // day. It does not request the job list again here.
                    expenseFor = 1L
                    addExpenseBinding.llJobDate.visibility= View.VISIBLE
                    // The job date label is not rewritten here, so it can still show an earlier
                    // pick while the field holds today.
                    jobIdDate= toString(date,"yyyy-MM-dd")
                    addExpenseBinding.llJobIdSpinner.visibility= View.VISIBLE
                    addExpenseBinding.radioRegularExpense.alpha=0.5F
                    addExpenseBinding.radioJobExpense.alpha=1F
                    addExpenseBinding.llJobIdSpinner.setPadding(0,0,0,0)
                    addExpenseBinding.spinnerJobId.isEnabled=true
                    clearAllFields()
                    addExpenseBinding.rlJobId.setBackgroundTintList(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Submit Expense
        addExpenseBinding.btnSubmitAddExpense.setOnClickListener {
            try {
                // Which validation runs depends on the checked radio button; when neither is
                // checked, the click does nothing.
                if (addExpenseBinding.radioJobExpense.isChecked) {
                    if (jobExpenseValidation()) {
                        is_add_expense_clicked = true
                        // The amount is parsed with toLong, so non-digit text throws and ends in
                        // the catch below without a request. The attachment fields go out as they
                        // stand, as empty strings when no image is attached.
                        mViewModel.proceedToAddExpenseData(SharedPreference(requireContext()).baseUrl,
                            5765L, SharedPreference(requireContext()).userId,
                            expenseFor, jobId, expenseCategoryId, expenseTypeId,
                            addExpenseBinding.etAmount.text.toString().toLong(),
                            addExpenseBinding.etExpenseDescription.text.toString(),
                            transactionDate, 2L, sizevalue, fileName, extension,
                            imageBase64, "",
                            addExpenseBinding.etHotelName.text.toString())

                    }
                } else if (addExpenseBinding.radioRegularExpense.isChecked){
                    // Regular mode sends a literal 0 as the job id, whatever jobId holds.
                    if (regularExpenseValidation()) {
                        is_add_expense_clicked = true
                        mViewModel.proceedToAddExpenseData(SharedPreference(requireContext()).baseUrl,
                            5765L,SharedPreference(requireContext()).userId,
                            expenseFor, 0, expenseCategoryId, expenseTypeId,
                            addExpenseBinding.etAmount.text.toString().toLong(),
                            addExpenseBinding.etExpenseDescription.text.toString(),
                            transactionDate, 2L,sizevalue, fileName, extension,
                            imageBase64, "",
                            addExpenseBinding.etHotelName.text.toString())
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // The category-specific sections start hidden; the category spinner listener shows the one
        // that matches the picked name.
        addExpenseBinding.llTravelType.visibility=View.GONE
        addExpenseBinding.llHotelName.visibility=View.GONE
        addExpenseBinding.llStayDate.visibility=View.GONE

        //Assigning the dates to Transaction Date & Job Date
        try {
            // Both dates start as today formatted yyyy-MM-dd, and the labels are built from that
            // same string.
            transactionDate = toString(date, "yyyy-MM-dd")
            jobIdDate = toString(date, "yyyy-MM-dd")
            // Splitting on "-" gives year, month and day parts; for a month part "07", toInt gives
            // 7, and months_string index 6 is read. The day part keeps its leading zero, such as
            // "05".
            var currentDate=transactionDate.split("-")
            var year=currentDate[0]
            var month=currentDate[1].toInt()
            var day=currentDate[2]
            addExpenseBinding.tvTransactionDate.text=day + ", " + resources.getStringArray(
                R.array.months_string)[month-1] + ", " +  year
            addExpenseBinding.tvJobDate.text=day + ", " + resources.getStringArray(
                R.array.months_string)[month-1] + ", " + year

        }catch (e: Exception){
            e.printStackTrace()
        }

        //Job Id Apis calling
        try {
            // Placed after jobIdDate is assigned above. If that assignment had failed, reading the
            // lateinit field would throw, and the catch would skip the request.
            mViewModel.proceedToGetJobIdList(SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId,jobIdDate)
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Back button click for Add Expense Fragment
        addExpenseBinding.btnCancleExpense.setOnClickListener{
            // Cancel leaves the form by moving up the navigation stack; nothing is saved.
            findNavController().navigateUp()
        }

        // Date picker for Transaction / Job Date
        addExpenseBinding.tvTransactionDate.setOnClickListener{
            // All three date labels share calenderForDate, which tells them apart by comparing the
            // TextView it is given.
            calenderForDate(addExpenseBinding.tvTransactionDate)
        }
        addExpenseBinding.tvJobDate.setOnClickListener{
            // Hides the "no jobs" error before a new job date is picked; the new list request can
            // show it again.
            addExpenseBinding.tvErrorNoJobs.visibility=View.GONE
            calenderForDate(addExpenseBinding.tvJobDate)
        }
        // Date picker for Stay Date
        addExpenseBinding.tvStayDate.setOnClickListener{
            // Hides the stay-date error as soon as the user opens the stay-date picker.
            addExpenseBinding.tvErrorSelectStayDate.visibility=View.GONE
            calenderForDate(addExpenseBinding.tvStayDate)
        }

        //Amount Field Validation onTouchListener for Error msg
         addExpenseBinding.etAmount.setOnTouchListener { v, event ->
            addExpenseBinding.tvErrorSelectAmount.visibility=View.GONE
             // Returning the view's own touch result keeps normal editing working; the listener
             // exists only to hide the error text on first touch.
             v?.onTouchEvent(event) ?: true
         }
        //Expense Description Field Validation onTouchListener for Error msg
        addExpenseBinding.etExpenseDescription.setOnTouchListener { v, event ->
            addExpenseBinding.tvErrorDescription.visibility=View.GONE
            v?.onTouchEvent(event) ?: true
        }
        var latestTmpUri: Uri? = null
        // Launcher invoked when taking a picture has finished.
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                latestTmpUri?.let { uri ->
                    addExpenseBinding.cvUploadImg.visibility=View.VISIBLE
                    addExpenseBinding.imgExpense.setImageURI(uri)
                }
            }
        }
        // A local function that writes the camera output to a fixed file name in the app's
        // external files directory. The content URI is built with FileProvider, so its authority,
        // the package name plus ".provider", must match a provider declared for the app.
        fun takeImage(takeImage: ActivityResultLauncher<Intent>) {
            try {
                val takePicIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The same file is overwritten on every capture, and the camera result handler
                // finds it again by this name.
                val file = File(
                    requireActivity().getExternalFilesDir(null),
                    "talsaria_image.jpg"
                )
                takePicIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireActivity().packageName + ".provider",
                        file
                    )
                )
                // On failure, such as a missing provider, the exception is only logged and no
                // camera opens.
                takeImage.launch(takePicIntent)

            } catch (e: Exception) {
                Log.d("TAG", "takeImage32:$e ")
            }
        }

        // Handles the gallery result: it resolves the picked content URI to a file path, fills the
        // attachment fields, then reads and encodes the file in a coroutine.
        val takeUploadImagePicture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data

                    data?.let {
                        try {
                            addExpenseBinding.cvUploadImg.visibility=View.VISIBLE
                            addExpenseBinding.pbUploadingImage.visibility=View.VISIBLE
                            // A null path, such as when the provider has no DATA column value,
                            // throws at the non-null assertion below and ends in this block's
                            // catch.
                            val imagePath = getRealPathFromURI(it.data)
                            val finalFile = File(imagePath!!)
                            filePath=finalFile.absolutePath
                            // For a path such as "/dir/pic.jpg", fileName becomes "pic.jpg" and
                            // extension becomes ".jpg", including the dot. A path with no dot
                            // makes lastIndexOf return -1, so substring throws and the catch takes
                            // over.
                            fileName=filePath.substring(filePath.lastIndexOf("/")+1,filePath.length)
                            extension=filePath.substring(filePath.lastIndexOf("."),filePath.length)
                            // Uses this fragment's getFileSize; the camera path below uses
                            // Constant.getFileSize instead.
                            sizevalue=getFileSize(finalFile.length())
                            Log.d("file_details", "imageBase64: ${imageBase64}")
                            Log.d("file_details", "fileName: ${fileName}")
                            Log.d("file_details", "extension: ${extension}")
                            Log.d("file_details", "sizevalue: ${sizevalue}")

                            // Converting the selected image into Base 64 and showing it
                            lifecycleScope.launch {
                                try {
                                    // lifecycleScope runs on the main thread by default, so the
                                    // file read and conversion run there too.
                                    imageBase64 = Constant.getRealImage(finalFile.readBytes())
                                } catch (e: Exception) {
                                    Log.d("TAG", "getFile:$e ")
                                    // Not read, so not attached: removed as its close button does.
                                    addExpenseBinding.imgExpenseClose.performClick()
                                    addExpenseBinding.tvErrorUploadImage.visibility=View.VISIBLE
                                }
                                // Runs whether encoding succeeded or failed, so the progress bar
                                // never stays visible after this block.
                                addExpenseBinding.pbUploadingImage.visibility=View.GONE
                                addExpenseBinding.imgExpense.setImageURI(Uri.fromFile(finalFile))
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }

        // Handles the camera result. The camera writes straight into the fixed file, so the
        // directory is searched for it by name and no data intent is read.
        val takeUploadCameraPicture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    addExpenseBinding.pbUploadingImage.visibility=View.VISIBLE
                    addExpenseBinding.cvUploadImg.visibility=View.VISIBLE
                    // tempFile starts as the directory itself and is replaced only when the named
                    // file is found; if it is not found, the later read fails and the upload error
                    // shows.
                    var tempFile = File(requireActivity().getExternalFilesDir(null)!!.absolutePath)
                    for (it in tempFile.listFiles()!!) {
                        if (it.name == "talsaria_image.jpg") {
                            tempFile = it
                            break
                        }
                    }
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext.packageName + ".provider", tempFile
                    )
                    try {
                        // Derives name, extension and size the same way as the gallery path, for
                        // example ".jpg" from the fixed name.
                        filePath=tempFile.absolutePath
                        fileName=filePath.substring(filePath.lastIndexOf("/")+1,filePath.length)
                        extension=filePath.substring(filePath.lastIndexOf("."),filePath.length)
                        sizevalue=Constant.getFileSize(tempFile.length())

                        // Converting the captured image into Base 64 and showing it
                        lifecycleScope.launch {
                            try {
                                // On failure, clicking close resets the attachment fields and
                                // hides the card, and the upload error is shown, matching the
                                // gallery path.
                                imageBase64 = Constant.getRealImage(tempFile.readBytes())
                            } catch (e: Exception) {
                                Log.d("TAG", "getFile:$e ")
                                addExpenseBinding.imgExpenseClose.performClick()
                                addExpenseBinding.tvErrorUploadImage.visibility=View.VISIBLE
                            }
                            addExpenseBinding.pbUploadingImage.visibility=View.GONE
                            addExpenseBinding.imgExpense.setImageURI(Uri.fromFile(tempFile))
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        //Upload Image to Add Expense
        addExpenseBinding.btnUploadAddNewExpense.setOnClickListener{
            addExpenseBinding.tvErrorUploadImage.visibility=View.GONE
            // Index 0 of the choice list opens the gallery picker and index 1 opens the camera;
            // the `when` below depends on that order.
            val builder = AlertDialog.Builder(container!!.context)
            builder.setTitle("Select Action")
            val listGalleryOnly = arrayOf(
                "Select photo from Gallery",
                "Capture photo from Camera"
            )
            builder.setItems(listGalleryOnly) { _, which ->
                when (which) {
                    0 -> {
                        selectImageFromGallery(takeUploadImagePicture)
                    }
                    1 -> {
                        takeImage(takeUploadCameraPicture)
                    }
                }
            }
            builder.show()
        }
        //Close Button click for ImageView added
        addExpenseBinding.imgExpenseClose.setOnClickListener{
            // Clears all attachment fields together, so a later submit sends empty strings in
            // place of the image.
            addExpenseBinding.btnUploadAddNewExpense.visibility=View.VISIBLE
            filePath=""
            extension=""
            fileName=""
            sizevalue=""
            imageBase64=""
            addExpenseBinding.cvUploadImg.visibility=View.GONE
        }

        // Called last, after the binding is ready; observing viewLifecycleOwner ends the observers
        // when this view is destroyed.
        liveDataObserver()

        return addExpenseBinding.root
    }

    /**
     * ACTION_PICK on the external images URI returns a content URI in the result's data, which the
     * gallery handler resolves to a path.
     */
    private fun selectImageFromGallery(pickImage: ActivityResultLauncher<Intent>) {
        val pickPhoto =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        pickImage.launch(pickPhoto)
    }

    /**
     * Subscribes to the ViewModel streams for this view's lifetime. Each list reply rebuilds one
     * spinner, and the submit reply opens the follow-up dialogs.
     */
    private fun liveDataObserver() {
        //LiveData Observed for Loader
        mViewModel.loaderStatus.observe(viewLifecycleOwner) { isShowing ->
            if (isShowing) {
                // The progress dialog belongs to the activity, so AppUtil shows and dismisses it
                // by the loader state alone.
                AppUtil.showProgressDialog(requireActivity())
            } else {
                AppUtil.dismissProgressDialog()
            }
        }
        // Live data observer for error messages
        mViewModel.addExpenseErrorMessage.observe(viewLifecycleOwner) { message ->
            try {
                // Matches the exact server text. The job spinner is emptied only when the
                // job-selected flag is true, which the job-date picker and the job spinner set.
                if (message == "No jobs available for this date"){
                    if(Constant.is_expense_job_id_selected()){
                    addExpenseBinding.spinnerJobId.adapter = null
                    addExpenseBinding.tvErrorNoJobs.visibility=View.VISIBLE
                    }
                }else{
                    // Any other error message clears the job-selected flag, so a later "no jobs"
                    // message leaves the spinner as it is until a date or job is picked again.
                    if(Constant.is_expense_job_id_selected()){
                        Constant.set_expense_job_id_selected(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Live data observer for Job Id List Response
        mViewModel.jobIdListResponse.observe(viewLifecycleOwner)
        { jobIdList ->
            try {
                // Clearing both lists also removes the placeholder from the previous build, so
                // each rebuild starts clean and the one-item offset holds.
                if(jobNameList.isNotEmpty()){
                    jobNameList.clear()
                }
                if(this.jobIdList.isNotEmpty()){
                    this.jobIdList.clear()
                }
                for (i in jobIdList.indices) {
                    // Names and ids are appended in the same order; a null name or id throws here,
                    // the catch runs and the spinner keeps its previous adapter.
                    this.jobNameList.add(jobIdList[i].name!!)
                    this.jobIdList.add(jobIdList[i].id!!)
                }
                // Rebuilding installs a new listener, so jobId changes only after the user picks a
                // real entry in the new list.
                setSpinnerForJobId(addExpenseBinding.spinnerJobId, requireActivity())
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

        // Live data observer for Expense Category Response
        mViewModel.expenseCategorysResponse.observe(viewLifecycleOwner)
        { expenseCategoryList ->
            try {
                if(expenseCategoryNameList.isNotEmpty()){
                    expenseCategoryNameList.clear()
                }
                if(this.expenseCategoryIdList.isNotEmpty()){
                    this.expenseCategoryIdList.clear()
                }
                for (i in expenseCategoryList.indices) {
                    this.expenseCategoryNameList.add(expenseCategoryList[i].name!!)
                    this.expenseCategoryIdList.add(expenseCategoryList[i].id!!)
                }
                // Adds the placeholder at index 0 and attaches the selection listener that shows
                // the matching section.
                setSpinnerForExpenseCategory(addExpenseBinding.spinnerExpenseCategory, requireActivity())
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
        // Live data observer for Expense Types Response
        mViewModel.expenseTypesResponse.observe(viewLifecycleOwner)
        { expenseTypesList ->
            try {
                if(expenseTypesNameList.isNotEmpty()){
                    expenseTypesNameList.clear()
                }
                if(this.expenseTypesIdList.isNotEmpty()){
                    this.expenseTypesIdList.clear()
                }
                for (i in expenseTypesList.indices) {
                    this.expenseTypesNameList.add(expenseTypesList[i].name!!)
                    this.expenseTypesIdList.add(expenseTypesList[i].id!!)
                }
                when{
                    // The reply does not carry its category, so the category spinner's current
                    // name decides which of the three type spinners gets the list; for Stay or the
                    // placeholder, no spinner is built.
                    addExpenseBinding.spinnerExpenseCategory.selectedItem=="Travel"->{
                        setSpinnerForExpenseTypes(addExpenseBinding.spinnerTravelType, requireActivity())
                    }
                    addExpenseBinding.spinnerExpenseCategory.selectedItem=="Food"->{
                        setSpinnerForExpenseTypes(addExpenseBinding.spinnerExpenseTypeFood, requireActivity())
                    }
                    addExpenseBinding.spinnerExpenseCategory.selectedItem=="Other"->{
                        setSpinnerForExpenseTypes(addExpenseBinding.spinnerExpenseTypeOther, requireActivity())
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
            }

        }

        // Live data observer for Expense Submit Response
        mViewModel.expenseSubmitResponse.observe(
            viewLifecycleOwner
        ) { submitAddExpenseResponse ->
            try {
                // Lowering the flag before anything else means a second delivery of the same reply
                // shows no second dialog.
                if (is_add_expense_clicked) {
                    is_add_expense_clicked = false
                    // The form is cleared before the dialog appears, so choosing "Yes" leaves an
                    // empty form ready for the next entry.
                    clearAllFields()
                            // The lambda runs when the success dialog's "OK" is pressed and then
                            // asks, through yesNoDialog, whether to add another expense.
                            AppUtil.successDialog(requireActivity(), {
                                try {
                                    is_add_expense_clicked = false
                                    val dialogView = activity?.layoutInflater?.inflate(
                                        R.layout.custom_yes_no_dialog_layout,
                                        null
                                    );
                                    // The view is inflated fresh on every success, because one
                                    // view can be attached to only one dialog.
                                    yesNoDialog(dialogView!!, "Alert", "Do you want to add more expense?")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, submitAddExpenseResponse.message.toString(), "OK")
                                    }

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }

    @Throws(IOException::class)
    private fun getTmpFileUri(): Uri {
        val tmpFile =
            File.createTempFile("tmp_image_file", ".png", requireActivity().cacheDir)
        tmpFile.createNewFile()
        tmpFile.deleteOnExit()

        return FileProvider.getUriForFile(
            requireActivity(),
            "com.talsaria.support.provider", tmpFile
        )

    }
    /**
     * Shows the given custom layout as a bottom-anchored dialog with a "Yes" and a "No" button; it
     * expects the layout to contain the four ids looked up below.
     */
    private fun yesNoDialog(rootView:View, str_title:String, str_sub_Title:String){

        try {
            val dialogBuilder = AlertDialog.Builder(requireActivity())
            val dialogTitle = rootView.findViewById<TextView>(R.id.tv_title)
            val dialogSubTitle = rootView.findViewById<TextView>(R.id.tv_sub_title)
            val yesButton = rootView.findViewById<TextView>(R.id.btn_add_expense_yes)
            val noButton = rootView.findViewById<TextView>(R.id.btn_add_expense_cancle)

            dialogTitle.text = str_title
            dialogSubTitle.text = str_sub_Title
            yesButton.text = "Yes"
            noButton.text = "No"

            dialogBuilder.setView(rootView)
            val alertDialog = dialogBuilder.create()
            // "Yes" only dismisses, leaving the user on this already-cleared form.
            yesButton.setOnClickListener{
                alertDialog.dismiss()
            }
            // "No" dismisses and then leaves the form by moving up the navigation stack.
            noButton.setOnClickListener{
                alertDialog.dismiss()
                findNavController().navigateUp()
            }
            // A transparent window background lets the custom layout's own shape show, without the
            // default dialog frame.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window = alertDialog.window

            val params = window!!.attributes
            // The dialog sits at the bottom, offset 50 pixels upward; masking out FLAG_DIM_BEHIND
            // leaves the screen behind undimmed.
            params.gravity = Gravity.BOTTOM
            params.y = 50
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

            window.attributes = params
            // Back and outside taps do nothing, so one of the two buttons has to be chosen.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    //Expense Categories Spinner data added with different views as per selection
    @SuppressLint("ClickableViewAccessibility")
    fun setSpinnerForExpenseCategory(
        spinnerID: Spinner,
        activity: Activity
    ) {
        try {
            // Inserted into the same list the adapter wraps, so positions in the spinner match
            // name indexes in expenseCategoryNameList.
            expenseCategoryNameList.add(0,"Select Expense Category")
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter(activity, R.layout.spinner_layout, (expenseCategoryNameList as List<CharSequence?>?)!!)
            spinnerID.adapter = adapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {


                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    addExpenseBinding.tvErrorSelectExpenseCategory.visibility=View.GONE
                    // Branches on the displayed name. With names ["Select Expense Category",
                    // "Travel", "Food"] and ids [a, b], position 1 is "Travel" and reads id index
                    // 0, which is a.
                    when(expenseCategoryNameList[position]){
                        "Travel"->{
                            addExpenseBinding.llExpenseTypeForFood.visibility=View.GONE
                            addExpenseBinding.llHotelName.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForOther.visibility=View.GONE
                            addExpenseBinding.llTravelType.visibility=View.VISIBLE
                            expenseCategoryId=expenseCategoryIdList[position -1]
                            expenseNameSelected=expenseCategoryNameList[position]
                            // Travel, Food and Other request their types, and the reply is routed
                            // by this category's name. Stay only shows the hotel field and
                            // requests nothing.
                            mViewModel.proceedToGetExpenseType(SharedPreference(requireContext()).baseUrl,expenseCategoryId)
                        }
                        "Food"->{
                            addExpenseBinding.llHotelName.visibility=View.GONE
                            addExpenseBinding.llTravelType.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForOther.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForFood.visibility=View.VISIBLE
                            expenseCategoryId=expenseCategoryIdList[position -1]
                            expenseNameSelected=expenseCategoryNameList[position]
                            mViewModel.proceedToGetExpenseType(SharedPreference(requireContext()).baseUrl,expenseCategoryId)
                        }
                        "Stay"->{
                            addExpenseBinding.llExpenseTypeForFood.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForOther.visibility=View.GONE
                            addExpenseBinding.llTravelType.visibility=View.GONE
                            addExpenseBinding.llHotelName.visibility=View.VISIBLE
                            expenseCategoryId=expenseCategoryIdList[position -1]
                            expenseNameSelected=expenseCategoryNameList[position]
                        }
                        "Other"->{
                            addExpenseBinding.llTravelType.visibility=View.GONE
                            addExpenseBinding.llHotelName.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForFood.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForOther.visibility=View.VISIBLE
                            expenseCategoryId=expenseCategoryIdList[position -1]
                            expenseNameSelected=expenseCategoryNameList[position]
                            mViewModel.proceedToGetExpenseType(SharedPreference(requireContext()).baseUrl,expenseCategoryId)
                        }
                        "Select Expense Category"->{
                            addExpenseBinding.llTravelType.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForFood.visibility=View.GONE
                            addExpenseBinding.llHotelName.visibility=View.GONE
                            addExpenseBinding.llExpenseTypeForOther.visibility=View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //Expense Types Spinner data added as per selection Expense Categories
    @SuppressLint("ClickableViewAccessibility")
    fun setSpinnerForExpenseTypes(spinnerID: Spinner, activity: Activity) {

        try {

            // The same placeholder offset as the category spinner applies, so position p maps to
            // expenseTypesIdList[p - 1].
            expenseTypesNameList.add(0,"Select Expense Type")
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter(activity, R.layout.spinner_layout, (expenseTypesNameList as List<CharSequence?>?)!!)
            spinnerID.adapter = adapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    addExpenseBinding.tvErrorSelectExpenseFood.visibility=View.GONE
                    addExpenseBinding.tvErrorSelectTravelType.visibility=View.GONE
                    addExpenseBinding.tvErrorSelectExpenseOther.visibility=View.GONE
                    // The placeholder at position 0 leaves expenseTypeId unchanged; validation
                    // rejects it by its text instead.
                    if(position >0){
                        expenseTypeId=expenseTypesIdList[position -1]
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //Job ID Spinner data added and retrieving selected item position
    @SuppressLint("ClickableViewAccessibility")
    fun setSpinnerForJobId(spinnerID: Spinner, activity: Activity) {

        try {

            // Position p maps to jobIdList[p - 1]; picking a real job also sets the shared
            // job-selected flag that the error observer reads.
            jobNameList.add(0,"Select Job Id")
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter(activity, R.layout.spinner_layout, (jobNameList as List<CharSequence?>?)!!)
            spinnerID.adapter = adapter
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    addExpenseBinding.tvErrorSelectJobId.visibility=View.GONE
                    if(position >0){
                        Constant.set_expense_job_id_selected(true)
                        jobId = jobIdList[position -1]
                        Log.d("JobId", "SpinnerSelection: ${jobId}")
                    }

                }

            }
        } catch (e: Exception) {

            e.printStackTrace()

        }
    }
    //Date picker dialog showing the current date and assigning the picked date
    private fun calenderForDate(tv: TextView){
        try {
            // The picker always opens on the current day, not on the date the label already shows.
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(requireContext(), { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                //Setting date in TextView
                tv.setText(dayOfMonth.toString() + ", " + resources.getStringArray(R.array.months_string)[monthOfYear] + ", " + year1)
                // The target is found by comparing the TextView instance, so only these three
                // labels update a stored date.
                if(tv==addExpenseBinding.tvTransactionDate){
                    // Transaction and stay dates are not zero-padded: month index 2 and day 5 give
                    // month part "3" and day part "5".
                    transactionDate=year1.toString() + "-" + (monthOfYear+1).toString() + "-" + dayOfMonth.toString()
                }
                if(tv==addExpenseBinding.tvStayDate){
                    stayOnDate=year1.toString() + "-" + (monthOfYear+1).toString() + "-" + dayOfMonth.toString()
                }
                if(tv==addExpenseBinding.tvJobDate){

                    // Job dates are padded to two digits: month index 2 and day 5 give "03" and
                    // "05", with the four branches covering each padded or unpadded pair.
                    if ((monthOfYear+1) < 10 && dayOfMonth < 10 ) {
                        jobIdDate= "$year1" + "-" + "0${(monthOfYear+1)}" + "-" + "0${dayOfMonth}"
                    }
                    else if (dayOfMonth < 10 && (monthOfYear+1) >= 10 ) {
                        jobIdDate= "$year1" + "-" + "${(monthOfYear+1)}" + "-" + "0${dayOfMonth}"
                    }
                    else if ((monthOfYear+1) < 10 && dayOfMonth >= 10 ){
                        jobIdDate= "$year1" + "-" + "0${(monthOfYear+1)}" + "-" + "${dayOfMonth}"
                    }
                    else {
                        jobIdDate= "$year1" + "-" + "${(monthOfYear+1)}" + "-" + "${dayOfMonth}"
                    }
                    // Raising the flag before the request lets a "no jobs" reply for this date
                    // empty the job spinner and show its error.
                    Constant.set_expense_job_id_selected(true)
                    mViewModel.proceedToGetJobIdList(SharedPreference(requireContext()).baseUrl,
                        SharedPreference(requireContext()).userId,jobIdDate)

                }

            }, year, month, day)
            datePickerDialog.show()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
    //Retrieving the file path from a content URI
    fun getRealPathFromURI(contentUri: Uri?): String? {
        // Queries the single DATA column for the URI and returns its value from the first row, or
        // null when there is no row.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var result: String? = null
        val cursor: Cursor = requireActivity().contentResolver.query(contentUri!!, proj, null, null, null)!!
        if (cursor.moveToFirst()) {
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            result = cursor.getString(column_index)
        }
        cursor.close()
        return result
    }
    //File Size Converted as per Particular Digit
    fun getFileSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")

        // Sizes of zero or less return "0", which also keeps log10 away from a non-positive input.
        if (size <= 0) {
            return "0"
        }

        // The unit index is floor(log1024(size)): 1536 gives about 1.06, so index 1 (KB), and 500
        // gives about 0.9, so index 0 (B).
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        // Divides by 1024 to that power and keeps at most one decimal: 1536 gives "1.5 KB", and
        // 500 gives "500 B".
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    internal fun convertIntoBase64(uri: Uri): String{
        return try {
            val original=MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,uri)
            val jpegStream=ByteArrayOutputStream()
            original.compress(Bitmap.CompressFormat.JPEG, 50, jpegStream)
            val jpegBytes= jpegStream.toByteArray()
            Log.d("TAG", "onCreateView41: ${jpegBytes.size}")
            Log.d("TAG", "onCreateView41: ${uri}")
            Base64.encodeToString(jpegBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.d("TAG", "onCreateView41: ${e}")
            null
        }!!
    }
    //Validation for Job Expense
    fun jobExpenseValidation(): Boolean{
        // Checks compare the selected item with the placeholder text, which must match the strings
        // inserted in the setSpinner methods exactly. A job spinner emptied for a date without jobs
        // has no selected item, and no job.
        if(addExpenseBinding.spinnerJobId.selectedItem == null || addExpenseBinding.spinnerJobId.selectedItem == "Select Job Id") {
            addExpenseBinding.tvErrorSelectJobId.visibility=View.VISIBLE
            return false
        }
        // Comparing to the placeholder text rejects the form while the category spinner still
        // shows its first entry.
        if(addExpenseBinding.spinnerExpenseCategory.selectedItem == "Select Expense Category") {
            addExpenseBinding.tvErrorSelectExpenseCategory.visibility=View.VISIBLE
            return false
        }
        // Only the type spinner of the visible category section is checked, so a hidden section's
        // choice is ignored.
        if(addExpenseBinding.llTravelType.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerTravelType.selectedItem == "Select Expense Type") {
                addExpenseBinding.tvErrorSelectTravelType.visibility=View.VISIBLE
                return false
            }
        }
        if(addExpenseBinding.llExpenseTypeForFood.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerExpenseTypeFood.selectedItem =="Select Expense Type") {
                addExpenseBinding.tvErrorSelectExpenseFood.visibility=View.VISIBLE
                return false
            }
        }
        if(addExpenseBinding.llExpenseTypeForOther.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerExpenseTypeOther.selectedItem  == "Select Expense Type") {
                addExpenseBinding.tvErrorSelectExpenseOther.visibility=View.VISIBLE
                return false
            }
        }
        // Only an empty hotel name is rejected; whitespace passes this check.
        if(addExpenseBinding.llHotelName.visibility==View.VISIBLE){
            if (addExpenseBinding.etHotelName.text.toString()=="") {
                addExpenseBinding.etHotelName.requestFocus()
                addExpenseBinding.tvErrorSelectHotelName.visibility=View.VISIBLE
                return false
            }
        }
        // Zero or negative amounts are rejected. Text beyond the Int range makes toInt throw,
        // which reaches the submit listener's catch, so nothing is sent.
        if (addExpenseBinding.etAmount.text.isBlank()||addExpenseBinding.etAmount.text.toString().toInt() <= 0)  {
            addExpenseBinding.etAmount.requestFocus()
            addExpenseBinding.tvErrorSelectAmount.visibility=View.VISIBLE
            return false
        }
        // isBlank treats whitespace-only text as empty, so a description of spaces is rejected.
        if (addExpenseBinding.etExpenseDescription.text.isBlank())  {
            addExpenseBinding.etExpenseDescription.requestFocus()
            addExpenseBinding.tvErrorDescription.visibility=View.VISIBLE
            return false
        }
        return true
    }
    //Validation for Regular Expense
    fun regularExpenseValidation(): Boolean{
        // Runs the same checks as the job validation but with no job check, and the amount is only
        // tested for blank here, so the numeric parse happens at submit.
        if(addExpenseBinding.spinnerExpenseCategory.selectedItem == "Select Expense Category") {
            addExpenseBinding.tvErrorSelectExpenseCategory.visibility=View.VISIBLE
            return false
        }
        if(addExpenseBinding.llTravelType.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerTravelType.selectedItem == "Select Expense Type") {
                addExpenseBinding.tvErrorSelectTravelType.visibility=View.VISIBLE
                return false
            }
        }
        if(addExpenseBinding.llExpenseTypeForFood.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerExpenseTypeFood.selectedItem =="Select Expense Type") {
                addExpenseBinding.tvErrorSelectExpenseFood.visibility=View.VISIBLE
                return false
            }
        }
        if(addExpenseBinding.llExpenseTypeForOther.visibility==View.VISIBLE){
            if(addExpenseBinding.spinnerExpenseTypeOther.selectedItem  == "Select Expense Type") {
                addExpenseBinding.tvErrorSelectExpenseOther.visibility=View.VISIBLE
                return false
            }
        }
        if(addExpenseBinding.llHotelName.visibility==View.VISIBLE){
            if (addExpenseBinding.etHotelName.text.toString()=="") {
                addExpenseBinding.etHotelName.requestFocus()
                addExpenseBinding.tvErrorSelectHotelName.visibility=View.VISIBLE
                return false
            }
        }
        if (addExpenseBinding.etAmount.text.isBlank())  {
            addExpenseBinding.etAmount.requestFocus()
            addExpenseBinding.tvErrorSelectAmount.visibility=View.VISIBLE
            return false
        }
        if (addExpenseBinding.etExpenseDescription.text.isBlank())  {
            addExpenseBinding.etExpenseDescription.requestFocus()
            addExpenseBinding.tvErrorDescription.visibility=View.VISIBLE
            return false
        }

        return true
    }
    //date Format converted as per Requirement
    fun toString(
        date: Date,
        format: String,
        locale: Locale = Locale.getDefault()
    ): String {

        // A new formatter is created on each call, in the device's default locale unless one is
        // passed in.
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(date)
    }
    //Current Date function return current date & retrieves
    fun getCurrentDateTime(): Date {
        // Reads the clock when called; the date field above keeps only the value from fragment
        // creation.
        return Calendar.getInstance().time
    }
    //Clear All field After Add Expense Successfully
    fun clearAllFields(){
        // Resets the typed fields and the attachment state and puts the upload button and camera
        // icon back; category and type selections are left as they are.
        try {
            addExpenseBinding.etExpenseDescription.text.clear()
            addExpenseBinding.tvStayDate.text=""
            addExpenseBinding.etHotelName.text.clear()
            addExpenseBinding.etAmount.text.clear()
            filePath=""
            extension=""
            fileName=""
            sizevalue=""
            imageBase64=""
            addExpenseBinding.cvUploadImg.visibility=View.GONE
            addExpenseBinding.tvErrorNoJobs.visibility=View.GONE
            addExpenseBinding.btnUploadAddNewExpense.visibility=View.VISIBLE
            addExpenseBinding.imgExpense.setImageDrawable(resources.getDrawable(R.drawable.ic_camera))

            // The job spinner is reset to its placeholder only when it has an adapter, because the
            // "no jobs" path can leave it with none.
            if (addExpenseBinding.spinnerJobId.adapter != null){
                addExpenseBinding.spinnerJobId.setSelection(0)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        // Lowering the flag means a submit reply delivered after the user has left the screen
        // opens no success dialog.
        is_add_expense_clicked=false
        // Drops any observers this view lifecycle has on isLoaderShowing.
        mViewModel.isLoaderShowing.removeObservers(viewLifecycleOwner)
    }
}
