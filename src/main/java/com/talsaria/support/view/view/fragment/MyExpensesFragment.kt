/*
 * Shows one user's expenses for a single month of the current year, with claimed and approved
 * totals. On view creation it reads today's year and month, fills the month spinner, and asks the
 * activity-scoped ExpenseViewModel for details dated the first of that month. Pull-to-refresh and
 * spinner picks repeat that request. Results come back through three LiveData observers: an
 * expense list that rebuilds the totals and the RecyclerView, a message for an empty month or an
 * error, and a loader flag. The spinner listener writes currentMonth for later refreshes and sets
 * is_month_selected, which gates how "Record not found." is handled.
 */
package com.talsaria.support.view.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentMyExpensesBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.ExpenseDetailsResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.MyExpenseAdapter
import com.talsaria.support.view.viewmodel.expense.ExpenseViewModel
import com.talsaria.support.view.viewmodel.expense.ExpenseViewmodelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyExpensesFragment : Fragment() {
    private lateinit var myExpensesBinding : FragmentMyExpensesBinding
    /**
     * Scoped to the activity through activityViewModels, so other fragments of the same activity
     * that use activityViewModels get this same instance; the factory builds it with a repository
     * over the Retrofit service.
     */
    private val mViewModel: ExpenseViewModel by activityViewModels {
        ExpenseViewmodelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }
    /**
     * Filled once per fragment instance; the isEmpty check in onCreateView keeps labels from being
     * appended again when the view is recreated.
     */
    private val monthList = ArrayList<String>()
    /**
     * Set by the spinner listener, read and reset by the noResponseForMonth observer, and reset
     * again in onPause.
     */
    private var is_month_selected = false
    /**
     * Cleared and refilled on each expense response, then handed to a new MyExpenseAdapter.
     */
    private var expense_details : ArrayList<ExpenseDetailsResponse.ResultClass> = ArrayList()
    var totalClaimed : Long = 0
    var totalApproved : Long = 0
    /**
     * Captured once when the fragment instance is constructed, so a recreated view still uses that
     * moment's year and month.
     */
    val date = getCurrentDateTime()
    var currentDate = ""
    var currentYear = ""
    /**
     * Two-digit month text such as "03"; it builds request dates and, through toInt() - 1, the
     * spinner position.
     */
    var currentMonth = ""
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myExpensesBinding = FragmentMyExpensesBinding.inflate(inflater, container, false)
        Constant.is_add_expense_clicked = false
        Constant.is_expense_job_id_selected = false

        try {
            currentDate = date.toString("yyyy-MM-dd")
            // Splitting "2024-03-07" gives year "2024" and month "03"; the day part is not used.
            val (year,currentMonth1,currentDay) = currentDate.split("-")
            currentYear = year
            currentMonth = currentMonth1
        }catch (e : Exception){
            e.printStackTrace()
        }


        try {
            if(monthList.isEmpty()){
                for(i in 0 until resources.getStringArray(R.array.months_string).size)
                    // Every label carries the current year, matching the year used in every
                    // request date.
                    monthList.add(resources.getStringArray(R.array.months_string)[i]+ ", $currentYear")
            }

            Log.d("monthList","size: ${monthList.size}")
        }catch (e : Exception){
            e.printStackTrace()
        }
        try {
            // The first request always asks for the first day of the current month, for example
            // "2024-03-01".
            mViewModel.proceedToExpenseDetails(SharedPreference(requireContext()).baseUrl, SharedPreference(requireContext()).userId,"$currentYear-$currentMonth-01")

        }catch (e : Exception){
            e.printStackTrace()
        }

        // Refresh reads currentYear and currentMonth at the moment it fires, so after a spinner
        // pick it reloads the picked month.
        myExpensesBinding.refreshExpenseList.setOnRefreshListener {
            mViewModel.proceedToExpenseDetails(SharedPreference(requireContext()).baseUrl, SharedPreference(requireContext()).userId,"$currentYear-$currentMonth-01")
        }
        try{

            setSpinnerMonth(myExpensesBinding.spinnerSelectMonth,requireActivity())
            myExpensesBinding.rvMyExpense.layoutManager = LinearLayoutManager(activity as Context)


        }catch (e : Exception){
            e.printStackTrace()
        }
            try{
                // Hides the month error text on touch, then passes the event to the spinner's own
                // handler so it still opens.
                myExpensesBinding.spinnerSelectMonth.setOnTouchListener { view, motionEvent ->
                    myExpensesBinding.tvErrorSelectedMonth.visibility = View.GONE
                    view?.onTouchEvent(motionEvent) ?: true

                }

        }catch (e : Exception){
                e.printStackTrace()
            }
        try{
            myExpensesBinding.fab.setOnClickListener {
                findNavController().navigate(R.id.action_myExpenseFragment_to_addExpenseFragment)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        try{
            // Observers are tied to viewLifecycleOwner, so they are removed when this view is
            // destroyed.
            liveDataObserver()
        }catch (e : Exception){
            e.printStackTrace()
        }

        return myExpensesBinding.root
    }

    private fun liveDataObserver() {
        try{
            mViewModel.expenseDetailsResponse.observe(viewLifecycleOwner) {
                try {
                    myExpensesBinding.refreshExpenseList.isRefreshing = false
                    myExpensesBinding.llTotal.visibility = View.VISIBLE
                    myExpensesBinding.rvMyExpense.visibility = View.VISIBLE
                    myExpensesBinding.noExpenseFound.visibility = View.GONE
                    totalClaimed = 0
                    totalApproved = 0

                    if(expense_details.isNotEmpty()){
                        expense_details.clear()
                    }
                    // A null transactionDate, claimedAmount or approvedAmount throws at its !! and
                    // the catch below logs it, skipping the rest of this update.
                    for (i in it.indices){
                        // keep only the MM/dd/yyyy part of the transaction date
                        val transactionDate = it[i].transactionDate!!.substring(0, 10)
                        totalClaimed += it[i].claimedAmount!!
                        totalApproved += it[i].approvedAmount!!
                        expense_details.add(ExpenseDetailsResponse.ResultClass(it[i].installerId,it[i].installerName,transactionDate,it[i].claimedAmount!!,it[i].approvedAmount!!,it[i].reimbursedAmount))
                    }
                    // Totals get a rupee prefix; claims of 500 and 250 show "₹750".
                    myExpensesBinding.tvTotalClaimed.text = "₹$totalClaimed"
                    myExpensesBinding.tvTotalApproved.text = "₹$totalApproved"
                    // When the list is empty, no new adapter is set and the current one stays
                    // attached.
                    if(mViewModel.expenseDetailsResponse.value!!.isNotEmpty()){
                        val adapter = MyExpenseAdapter(expense_details,mViewModel)
                        myExpensesBinding.rvMyExpense.adapter = adapter
                        adapter.notifyDataSetChanged()
                        Log.d("##Recyclerview##","Animation:"
                        )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mViewModel.noResponseForMonth.observe(viewLifecycleOwner) {
                try {
                    myExpensesBinding.refreshExpenseList.isRefreshing = false
                    // Matched against this exact text; it changes the screen only if a spinner
                    // pick has happened since the flag was last reset.
                    if (it == "Record not found.") {
                        if(is_month_selected){
                            myExpensesBinding.llTotal.visibility = View.GONE
                            // Resetting means a later "Record not found." needs another spinner
                            // pick before it changes the screen.
                            is_month_selected = false
                            totalClaimed = 0
                            totalApproved = 0
                            myExpensesBinding.tvTotalClaimed.text = "₹0"
                            myExpensesBinding.tvTotalApproved.text = "₹0"
                            myExpensesBinding.tvErrorSelectedMonth.visibility = View.VISIBLE
                            myExpensesBinding.tvErrorSelectedMonth.text = "No expense added for this month"
                            myExpensesBinding.rvMyExpense.adapter = null
                            myExpensesBinding.rvMyExpense.visibility = View.GONE
                            myExpensesBinding.noExpenseFound.visibility = View.VISIBLE
                        }
                    } else {
                        // Any other message counts as an error: totals hidden and blanked, list
                        // detached, and the message shown in a toast.
                        myExpensesBinding.llTotal.visibility = View.GONE
                        totalClaimed = 0
                        totalApproved = 0
                        myExpensesBinding.tvTotalClaimed.text = ""
                        myExpensesBinding.tvTotalApproved.text = ""
                        myExpensesBinding.rvMyExpense.adapter = null
                        myExpensesBinding.rvMyExpense.visibility = View.GONE
                        myExpensesBinding.noExpenseFound.visibility = View.VISIBLE
                        Toast.makeText(activity as Context, "Error :$it", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The ViewModel's loader flag shows or dismisses the AppUtil progress dialog.
            mViewModel.isLoaderShowingValue.observe(viewLifecycleOwner) {
                try {
                    if (it)
                        showLoader()
                    else
                        hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun showLoader()   = AppUtil.showProgressDialog(requireActivity())

    private fun hideLoader()  = AppUtil.dismissProgressDialog()

    /**
     * Formats a Date with a SimpleDateFormat pattern in the given locale, by default the device
     * locale.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }
    /**
     * Clears the ViewModel's list in place through an ArrayList cast; changing the contained list
     * does not make LiveData notify observers.
     */
    override fun onPause() {
        super.onPause()
        totalClaimed = 0
        totalApproved = 0
        myExpensesBinding.llTotal.visibility = View.GONE
        myExpensesBinding.tvTotalClaimed.text = "₹0"
        myExpensesBinding.tvTotalApproved.text = "₹0"
        if(mViewModel.expenseDetailsResponse.value!=null)
            (mViewModel.expenseDetailsResponse.value as ArrayList).clear()
        is_month_selected = false
    }

    /**
     * Clears the held list in place on resume as well.
     */
    override fun onResume() {
        super.onResume()
        if(mViewModel.expenseDetailsResponse.value!=null)
            (mViewModel.expenseDetailsResponse.value as ArrayList).clear()
    }

    fun setSpinnerMonth(spinnerID: Spinner, activity: Activity) {
        try{
            val adapter = ArrayAdapter(activity, R.layout.spinner_layout, monthList)
            spinnerID.adapter = adapter
            // Month "03" selects position 2; if date parsing left currentMonth empty, toInt()
            // throws here and the catch skips attaching the listener.
            spinnerID.setSelection(currentMonth.toInt() - 1)
            spinnerID.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    is_month_selected = true
                    // Spinner positions 0 to 11 map to months 1 to 12. Single digits get a leading
                    // zero, so in 2024 position 2 requests "2024-03-01" and position 10 requests
                    // "2024-11-01".
                    val month = position + 1
                    if (month < 10) {
                        mViewModel.proceedToExpenseDetails(SharedPreference(requireContext()).baseUrl, SharedPreference(requireContext()).userId,"$currentYear-0$month-01")
                        // Storing the padded month keeps later refreshes on the picked month.
                        currentMonth = "0$month"
                    } else {
                        mViewModel.proceedToExpenseDetails(SharedPreference(requireContext()).baseUrl, SharedPreference(requireContext()).userId,"$currentYear-$month-01")
                        currentMonth = month.toString()
                    }
                }
                // No request is made when nothing is selected.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }

    }
}
