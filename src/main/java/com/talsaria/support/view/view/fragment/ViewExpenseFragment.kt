/*
 * Shows one day's expense claims in a pull-to-refresh list and opens a description dialog for a
 * chosen card. The activity-scoped view model carries the flow: a date string on
 * expenseSelectedDate is shown as day-month-year and that day's expenses are requested. The answer
 * on expenseDataDetailsResponse is split into travel, food, stay and other lists, which go to
 * ExpenseDataCardAdapter with the distinct job codes and expense ids. passData, the
 * JobCommunicator callback given to that adapter, requests a description, and
 * expenseDescriptionResponse shows it in a dialog. Messages on errorMessage are toasted and then
 * reset to "".
 */
package com.talsaria.support.view.view.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentViewExpenseBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.JobCommunicator
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.ExpenseDataDetailsResponse
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.ExpenseDataCardAdapter
import com.talsaria.support.view.viewmodel.expense.ExpenseViewModel
import com.talsaria.support.view.viewmodel.expense.ExpenseViewmodelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Handed to ExpenseDataCardAdapter as its JobCommunicator; passData is the member that turns a
 * card's request into a description call.
 */
class ViewExpenseFragment: Fragment(), JobCommunicator {
    private lateinit var binding: FragmentViewExpenseBinding
    private var no_junk_value : Boolean = false
    // Set by a tap on a card's Info, so that only its answer opens the description dialog.
    private var is_description_clicked = false
    // Set in onPause: the list dropped there is asked for again on resume.
    private var is_paused = false

    /**
     * These four category lists are cleared and refilled on every data emission, and the same list
     * objects are passed to each new adapter.
     */
    private var expense_travel_details:ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()
    /**
     * Distinct job codes of the last emission, with "Regular" for non-job expenses; toSet keeps
     * first-seen order, so ["Regular","J1","Regular"] becomes {"Regular","J1"}.
     */
    private var job_id_list : Set<String> = emptySet()
    /**
     * Distinct expense ids of the last emission, including records that landed in no category
     * list.
     */
    private var expense_id_list : Set<Long> = emptySet()
    private var regular_list : Set<String> = emptySet()

    /**
     * Scoped to the activity, so the factory runs only when no instance exists yet and LiveData
     * values outlive this fragment's view; first use must come after attach, because the factory
     * calls requireActivity.
     */
    private val mViewModel: ExpenseViewModel by activityViewModels {
        ExpenseViewmodelFactory(requireActivity().application, MainRepository(RetrofitService.getInstance(requireContext())))
    }

    var redular_list_values : ArrayList<String> = ArrayList()
    /**
     * One entry per record placed by the loop below, duplicates kept, before deduplication into
     * job_id_list.
     */
    var job_id_list_values : ArrayList<String> = ArrayList()
    /**
     * One entry per record, whatever its category or job code.
     */
    var expense_id_list_values : ArrayList<Long> = ArrayList()
    private var expense_travel_for_unique_job : ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()
    private var travel_array_for_same_job : ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()

    private var expense_food_details:ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()
    private var expense_stay_details:ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()
    private var expense_other_details:ArrayList<ExpenseDataDetailsResponse.ResultClass> = ArrayList()
    /**
     * Taken once, when the fragment object is built, and not updated afterwards.
     */
    val date = getCurrentDateTime()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentViewExpenseBinding.inflate(inflater,container,false)
        // These global flags in Constant are cleared each time the view is created.
        Constant.is_month_selected = false
        Constant.is_add_expense_clicked = false
        // The layout manager is set here; adapters are attached later, once data arrives.
        binding.expenseDataRecyclerview.layoutManager = LinearLayoutManager(activity)

        binding.refreshViewExpenseList.setOnRefreshListener {
            // The observers registered below take the answer.
            askForTheShownDay()
        }

     // Observers are tied to viewLifecycleOwner, so they stop with the view; LiveData replays its
     // latest value, so a date already selected triggers a fetch at once.
     liveDataObserver()
        return binding.root
    }

    private fun liveDataObserver(){
        try {
            mViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
                // "" and null are the resets posted below and in onPause, not messages.
                if (it.isNullOrEmpty()) return@Observer
                try {
                    // Only this exact text hides the list. Every message still shows the toast
                    // and stops the refresh spinner.
                    if (it.equals("Record not found.")){
                        binding.expenseDataRecyclerview.visibility = View.GONE
                    }
                    // The toast and the spinner stop happen for any non-empty message, not only
                    // for the one that hides the list.
                    Toast.makeText(context, "This expense has been settled!",
                        Toast.LENGTH_SHORT).show()
                    binding.refreshViewExpenseList.isRefreshing = false
                    // Resetting to "" keeps a recreated view from replaying the same message, and
                    // the early return above skips this reset.
                    mViewModel.errorMessage.postValue("")
                }catch (e:Exception){
                    e.printStackTrace()
                }

            })

            // Each emission rebuilds the screen from scratch: spinner stopped, list shown, old
            // adapter detached and every working list emptied before the loop.
            mViewModel.expenseDataDetailsResponse.observe(viewLifecycleOwner){
                try {
                    binding.refreshViewExpenseList.isRefreshing = false
                    binding.expenseDataRecyclerview.visibility = View.VISIBLE
                    binding.expenseDataRecyclerview.adapter = null
                    expense_travel_details.clear()
                    expense_food_details.clear()
                    expense_stay_details.clear()
                    expense_other_details.clear()
                    job_id_list_values.clear()
                    expense_id_list_values.clear()

                    for (i in it.indices){
                        // A null expenseId throws here; the catch below then leaves the lists half
                        // filled and no adapter attached.
                        val expenseId = it[i].expenseId!!
                        expense_id_list_values.add(expenseId)
                        // Three cases: expenseFor other than 1 (null included) goes under
                        // "Regular" with jobId 0; expenseFor 1 with a job code goes under that
                        // code; expenseFor 1 with a null or empty code only has its id recorded.
                        // So expenseFor 2 gives "Regular", expenseFor 1 with code "J7" gives "J7".
                        if (it[i].expenseFor != 1L){

                                job_id_list_values.add("Regular")
                                //Travel
                                if (it[i].expenseCategoryName.equals("Travel"))
                                {
                                    // Category names must match exactly, case included; a record
                                    // with any other name, or none, joins no list, though its code
                                    // and id still count.
                                    expense_travel_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,0L,"Regular",it[i].expenseFor,it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))
                                }

                                //Food
                                if (it[i].expenseCategoryName.equals("Food")){
                                    expense_food_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,0L,"Regular",it[i].expenseFor,it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))
                                }

                                //Stay
                                if (it[i].expenseCategoryName.equals("Stay")){
                                    expense_stay_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,0L,"Regular",it[i].expenseFor,it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))
                                }

                                //Other
                                if (it[i].expenseCategoryName.equals("Other")){
                                    expense_other_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,0L,"Regular",it[i].expenseFor,it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))
                                }

                        }
                        else if (it[i].jobCode.isNullOrEmpty()==false){

                                // The check above guarantees the code is non-null here.
                                val job_code = it[i].jobCode!!
                                job_id_list_values.add(job_code)
                                //Travel
                                if (it[i].expenseCategoryName.equals("Travel"))
                                {
                                    // Unlike the regular branch, job records keep their own jobId
                                    // and jobCode.
                                    expense_travel_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,it[i].jobId,it[i].jobCode,it[i].expenseFor, it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))

                                }

                                //Food
                                if (it[i].expenseCategoryName.equals("Food")){
                                    expense_food_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,it[i].jobId,it[i].jobCode,it[i].expenseFor, it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))

                                }

                                //Stay
                                if (it[i].expenseCategoryName.equals("Stay")){
                                    expense_stay_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,it[i].jobId,it[i].jobCode,it[i].expenseFor, it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))

                                }

                                //Other
                                if (it[i].expenseCategoryName.equals("Other")){
                                    expense_other_details.add(ExpenseDataDetailsResponse.ResultClass(it[i].expenseId,it[i].jobId,it[i].jobCode,it[i].expenseFor, it[i].expensTransactionDate,it[i].expenseCategoryName,it[i].expenseTypeName,it[i].description,it[i].hotelName,it[i].installerName,it[i].claimedAmount,it[i].approvedAmount,it[i].approvedDate,it[i].userId,it[i].dateTime))

                                }

                        }

                    }

                    // Keep only the unique values
                    job_id_list = job_id_list_values.toSet()
                    // Both sets are built only after the loop ends, so they cover every record of
                    // this emission.
                    expense_id_list = expense_id_list_values.toSet()

                    Log.d("##ARRAY##","Travel:" + job_id_list)
                    Log.d("##ARRAY##","Travel:" + expense_travel_details)
                    Log.d("##ARRAY##","Food:" + expense_food_details)
                    Log.d("##ARRAY##","Stay:" + expense_stay_details)
                    // A new adapter is built for every emission from the freshly filled lists,
                    // with this fragment as the callback for card actions.
                    val  expenseAdapter = ExpenseDataCardAdapter(expense_travel_details,expense_food_details,expense_stay_details,expense_other_details,job_id_list,expense_id_list,requireContext(),this@ViewExpenseFragment)

                    binding.expenseDataRecyclerview.adapter = expenseAdapter
                    expenseAdapter.notifyDataSetChanged()
                    // Replays the list's layout animation, if the layout defines one, on the next
                    // layout pass.
                    binding.expenseDataRecyclerview.scheduleLayoutAnimation()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            mViewModel.expenseSelectedDate.observe (viewLifecycleOwner) {
                try {

                    // Expects a value with three dash-separated parts in year-month-day order;
                    // fewer parts throw and are caught below, extra parts are ignored.
                    val (year, month, day) = it.split("-")

                    // Parts are reversed for display, so "a-b-c" shows as "c-b-a".
                    binding.dateTv.text = "$day-$month-$year"

                    // The raw, unreversed value is what gets sent; the result arrives through
                    // expenseDataDetailsResponse above.
                    mViewModel.proceedToExpenseDataDetails(SharedPreference(requireContext()).baseUrl,SharedPreference(requireContext()).userId,it)
                }catch (e:Exception){
                    e.printStackTrace()
                }


            }

            mViewModel.expenseDescriptionResponse.observe(viewLifecycleOwner) {
                // The view model keeps the last description, which a new view gets at once.
                if (!is_description_clicked) return@observe
                // Cleared before showing, so a later replay of the same value opens no second
                // dialog.
                is_description_clicked = false
                try {
                    // Inflated with no parent so the dialog owns the view; if the fragment is
                    // detached the !! throws and the catch swallows it.
                    descriptionDialog(
                        activity?.layoutInflater?.inflate(R.layout.expense_description_dialog_layout, null)!!,
                        "Description",
                        it
                    )
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Builds a dialog around the given layout, which must contain tv_title, tv_sub_title and
     * btn_add_expense_yes, or the text assignments below throw and are caught.
     */
    private fun descriptionDialog(rootView: View, str_title:String, str_sub_Title:String){
        try {
            val builder = AlertDialog.Builder(requireActivity())
            val tv_title = rootView.findViewById<TextView>(R.id.tv_title)
            val tv_sub_title = rootView.findViewById<TextView>(R.id.tv_sub_title)
            val button = rootView.findViewById<TextView>(R.id.btn_add_expense_yes)

            tv_title.text = str_title
            tv_sub_title.text = str_sub_Title
            button.text = "Ok"

            // bellow is the description view which is showing on alert dialog
            builder.setView(rootView)


            // creating a variable for our alert dialog.
            val dialog = builder.create()

            // below line is to add click listener for our positive button.
            button.setOnClickListener { // dismiss our dialog when the button is clicked.
                dialog.dismiss()

            }

            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window: Window = dialog.window!!
            val wlp: WindowManager.LayoutParams = window.attributes

            // With centre gravity, y shifts the dialog 50 pixels off the vertical centre.
            wlp.gravity = Gravity.CENTER
            wlp.y = 50
            // Clears only the dim-behind bit with a mask and keeps every other flag, so the screen
            // behind stays undimmed.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            window.attributes = wlp


            // at last we are calling show to
            // display our dialog.
            dialog.setCancelable(false)
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Declared as a member extension, so it can be called only inside this fragment; every call
     * makes a new SimpleDateFormat.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }


    /**
     * Returns the device's current time in its default time zone.
     */
    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    override fun onPause() {
        super.onPause()
        // Posting null clears any pending message; the observer's early return ignores it.
        mViewModel.errorMessage.postValue(null)
        // The adapter is dropped here and on resume; the next data emission attaches a new one,
        // which onResume asks for after a pause.
        binding.expenseDataRecyclerview.adapter = null
        // Stays true once set, so every later resume fetches again.
        is_paused = true
    }

    override fun onResume() {
        super.onResume()

        // On a first resume no fetch happens here; the replayed date observer does it instead.
        binding.expenseDataRecyclerview.adapter = null
        if (is_paused) askForTheShownDay()
    }

    /** Asks again for the expenses of the day this screen shows. */
    private fun askForTheShownDay() {
        // When no date has been selected yet, nothing is requested.
        mViewModel.expenseSelectedDate.value?.let {
            mViewModel.proceedToExpenseDataDetails(SharedPreference(requireContext()).baseUrl,SharedPreference(requireContext()).userId,it)
        }
    }

    /**
     * Part of the JobCommunicator contract.
     */
    override fun acceptJob(jobId: Long, installerId: Long) {
        TODO("Not yet implemented")
    }

    override fun startJob(
        Code: String,
        accountId: Long,
        AccountName: String,
        JobTypeName: String,
        distance: Int,
        installerId: Long,
        userId: Long,
        location: String,
        jobDescription: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Uses the userId supplied by the caller, not the stored one, and sets the flag first so the
     * matching answer opens the dialog.
     */
    override fun passData(userId: Long, expenseId: Long?) {
            is_description_clicked = true
            mViewModel.proceedToExpenseDescription(SharedPreference(requireContext()).baseUrl, userId, expenseId)

    }

    override fun onGoingJob(
        Code: String,
        jobId: Long,
        AccountName: String,
        JobTypeName: String,
        distance: Int,
        installerId: Long,
        startTime: String,
        userId: Long,
        location: String,
        jobDescription: String
    ) {
        TODO("Not yet implemented")
    }


}
