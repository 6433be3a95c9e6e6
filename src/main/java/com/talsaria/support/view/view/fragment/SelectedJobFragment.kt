/*
 * Shows one job's details from an activity-scoped shared view model, loads that job's vehicle and
 * device list, and lets the user mark the job complete. Observers set up in onCreateView copy
 * shared job fields into the views. When the job id arrives, they ask SelectedJobViewModel for the
 * list, and that response fills the recycler and decides whether completing is allowed. Pressing
 * complete opens a bottom yes/no dialog whose Yes sets a global flag and calls processJob. The
 * completion observer acts only while that flag is set: it clears the lists, updates the on-job
 * preference and shows a success dialog that navigates back.
 */
package com.talsaria.support.view.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.talsaria.support.view.viewmodel.selectedjob.SelectedJobViewModel
import com.android.talsaria.support.view.viewmodel.selectedjob.SelectedJobViewModelFactory
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentSelectedJobBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.VehicleDeviceListResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.VehicleDeviceListAdapter
import com.talsaria.support.view.viewmodel.ShareViewModel
import java.text.SimpleDateFormat

class SelectedJobFragment : Fragment() {
    private lateinit var selectedJobBinding: FragmentSelectedJobBinding
    var jobTypeId: LiveData<Long>? = null
    /**
     * Holds 0 until the shared jobId observer first fires; the complete dialog passes whatever
     * value is here at the moment Yes is pressed.
     */
    var jobId: Long = 0
    var startTime: String? = null
    private lateinit var jobActionType: Array<String>
    private var mAdapter: VehicleDeviceListAdapter? = null
    private val shareViewModel: ShareViewModel by activityViewModels()

    /**
     * The factory lambda runs only on first access and builds the view model over a repository
     * wrapping the Retrofit service. Because it is activity-scoped, its LiveData outlives this
     * fragment and can replay old values when the view is recreated.
     */
    private val mSelectedJobViewModel: SelectedJobViewModel by activityViewModels {
        SelectedJobViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }

    /**
     * This same list instance is handed to each new adapter, so clearing or refilling it changes
     * what the adapter shows.
     */
    private val vehicleList: MutableList<VehicleDeviceListResponse.ResultClass> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        selectedJobBinding = FragmentSelectedJobBinding.inflate(inflater, container, false)
        // Marked as on a job as soon as the view is built; cleared on Yes to the complete prompt and
        // again after a successful completion.
        SharedPreference(requireContext()).isOnJob = true
        bindSharedDataToUi()
        // The button stays off until the list observer receives at least one row.
        selectedJobBinding.completeJobBtn.isEnabled = false
        // A fresh dialog layout is inflated with no parent on every click, so repeated presses
        // never reuse views that are already attached to an earlier dialog.
        selectedJobBinding.completeJobBtn.setOnClickListener {
            var rootView: View? = null
            if (activity != null) {
                val layoutInflator = requireActivity().layoutInflater
                if (layoutInflator != null) {
                    rootView =
                        layoutInflator.inflate(R.layout.custom_yes_no_dialog_layout, null)
                }
            }
            yesNoDialog(rootView!!, "Alert", "Do you want to complete this job?")
        }

        // This button and btnAddVehicleDevices navigate to the same destination.
        selectedJobBinding.btnNext.setOnClickListener {
            navigateToAddJobFragment()
        }

        selectedJobBinding.btnAddVehicleDevices.setOnClickListener {
            findNavController().navigate(R.id.action_selectedJobFragment_to_addNewJobFragment)
        }

        liveDataObserver()
        return selectedJobBinding.root
    }

    private fun navigateToAddJobFragment() {
        findNavController().navigate(R.id.action_selectedJobFragment_to_addNewJobFragment)
    }

    /**
     * Each observer mirrors one shared field into a view. The jobId observer also starts the
     * network load, using the base URL and user id read from preferences.
     */
    private fun bindSharedDataToUi() {
        shareViewModel.jobTypeId.observe(viewLifecycleOwner) {
            // Type codes 1 to 4 pick the button label. Any other value is shown raw in a toast, so
            // a code of 7 shows "7" and the label keeps its layout text.
            when(it) {
                1 -> {
                    selectedJobBinding.btnAddVehicleDevices.setText("Add Vehicle and Device")
                }
                2 -> {
                    // replace device and sim
                    selectedJobBinding.btnAddVehicleDevices.setText("Replace Device and Sim")
                }
                3 -> {
                    // replace faulty device
                    selectedJobBinding.btnAddVehicleDevices.setText("Change Faulty Device")
                }
                4 -> {
                    // check invalid GPS
                    selectedJobBinding.btnAddVehicleDevices.setText("Check Invalid GPS Device")
                }
                else -> {
                    Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The company code, not the company name, becomes the action bar title.
        shareViewModel.jobCompanyCode.observe(viewLifecycleOwner) {
            (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(it)
        }
        shareViewModel.jobCompanyName.observe(viewLifecycleOwner) {
            selectedJobBinding.tvAccountName.setText(it)
        }
        shareViewModel.jobLocation.observe(viewLifecycleOwner) {
            selectedJobBinding.tvAccountAddress.setText(it)
        }
        shareViewModel.jobDescription.observe(viewLifecycleOwner) {
            selectedJobBinding.tvJobDescriptionName.setText(it)
        }
        shareViewModel.jobTypeName.observe(viewLifecycleOwner) {
            selectedJobBinding.tvSelectedJobTypeName.setText(it)
        }
        // Every emission, including a replay when the view is recreated, stores the id and issues
        // a new list request.
        shareViewModel.jobId.observe(viewLifecycleOwner) {
            jobId = it
            mSelectedJobViewModel.proceedToVehicleDeviceList(
                SharedPreference(requireContext()).baseUrl,
                jobId, SharedPreference(
                    requireContext()
                ).userId
            )
        }
    }

    /**
     * Wires the start-time label, the list result, the completion result and two observers that
     * currently have empty bodies.
     */
    private fun liveDataObserver() {
        shareViewModel.startTime.observe(viewLifecycleOwner) {
            try {
                // The input must match this 24-hour pattern or parse throws and the label is left
                // unchanged. A time part of 09:30:00 is shown as 09:30 AM, 12:15:00 as 12:15 PM.
                var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val startDate = dateTimeFormat.parse(it)
                // hh with a gives 12-hour time, so 13:05:00 becomes 01:05 PM.
                var timeFormat = SimpleDateFormat("hh:mm a")
                selectedJobBinding.tvJobTypeName.setText(timeFormat.format(startDate))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        mSelectedJobViewModel.vehicleDeviceListResponse.observe(
            viewLifecycleOwner
        ) {
            // vehicleList is the same list handed to the adapter, so it is emptied before refilling
            // to avoid duplicating rows on repeated emissions.
            if (vehicleList.isNotEmpty()) {
                vehicleList.clear()
            }
            // A non-empty list shows the recycler, hides the empty view and enables the
            // blue-tinted complete button. An empty list reverses all three and tints the button
            // gray. A new layout manager and adapter are attached on every non-empty emission.
            if (it.size > 0) {
                selectedJobBinding.recyclerviewVehicleList.visibility = View.VISIBLE
                selectedJobBinding.llNoDataFound.visibility = View.GONE
                vehicleList.addAll(it)
                selectedJobBinding.recyclerviewVehicleList.visibility = View.VISIBLE
                selectedJobBinding.completeJobBtn.isEnabled = true

                selectedJobBinding.recyclerviewVehicleList.layoutManager =
                    LinearLayoutManager(requireContext())
                selectedJobBinding.recyclerviewVehicleList.adapter =
                    VehicleDeviceListAdapter(requireContext(), vehicleList)
                selectedJobBinding.completeJobBtn.backgroundTintList =
                    requireContext().getColorStateList(
                        R.color.primary_blue
                    )
            } else {
                selectedJobBinding.recyclerviewVehicleList.visibility = View.GONE
                selectedJobBinding.llNoDataFound.visibility = View.VISIBLE
                selectedJobBinding.completeJobBtn.isEnabled = false
                selectedJobBinding.completeJobBtn.backgroundTintList =
                    requireContext().getColorStateList(
                        R.color.dark_gray1
                    )
            }
        }

        mSelectedJobViewModel.completeJobResponse.observe(viewLifecycleOwner) {

            // The flag is set only by the dialog's Yes, so a completion message that is replayed
            // when the observer re-subscribes is ignored.
            if (Constant.is_job_completed_clicked) {
                // The check is an exact match on the message text. Any other reply leaves the flag
                // set and changes nothing on screen.
                if (it == "Job completed successfully") {
                    Constant.is_job_completed_clicked = false
                    // The fragment's list is emptied first. The local name then shadows the field
                    // and refers to the view model's current value. That value is cleared only if
                    // the cast to MutableList succeeds; otherwise the cast gives null and the
                    // clear is skipped.
                    vehicleList.clear()
                    val vehicleList =
                        mSelectedJobViewModel.vehicleDeviceListResponse.value as? MutableList<VehicleDeviceListResponse.ResultClass>
                    vehicleList?.clear()

                    // Detaching the adapter blanks the recycler right away, without waiting for a
                    // new list emission.
                    selectedJobBinding.recyclerviewVehicleList.adapter = null
                    SharedPreference(requireContext()).isOnJob = false

                    val inflter =
                        requireActivity().layoutInflater.inflate(
                            R.layout.custom_success_dialog_layout,
                            null
                        )
                    try {
                        // The server message is shown with an OK button. The callback dismisses
                        // any progress dialog and pops this screen off the back stack.
                        AppUtil.successAlertDialog(inflter, requireActivity(), {
                            AppUtil.dismissProgressDialog()
                            findNavController().navigateUp()
                        }, it, "OK")

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

        mSelectedJobViewModel.errorResponse.observe(viewLifecycleOwner) {
        }

        mSelectedJobViewModel.isLoaderShowing.observe(viewLifecycleOwner) {
        }
    }


    /**
     * Builds a bottom-anchored confirmation dialog from the given inflated layout. The title and
     * subtitle are filled in, and the cancel button's text is replaced with "No".
     */
    private fun yesNoDialog(rootView: View, title: String, subTitle: String) {
        lateinit var builder: android.app.AlertDialog.Builder
        builder = android.app.AlertDialog.Builder(requireActivity())
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = rootView.findViewById<TextView>(R.id.tv_sub_title)
        // The view ids are looked up by their layout names, and each safe call skips a view the
        // layout does not contain.
        val btnAddExpenseOk = rootView.findViewById<TextView>(R.id.btn_add_expense_yes)
        val btnAddExpenseCancle = rootView.findViewById<TextView>(R.id.btn_add_expense_cancle)
        tvTitle?.text = title
        tvSubTitle?.text =
            subTitle
        btnAddExpenseCancle?.text = "No"
        builder.setView(rootView)
        val dialog: android.app.AlertDialog = builder.create()

        btnAddExpenseOk?.setOnClickListener { view ->
            SharedPreference(requireContext()).isOnJob = false
            // The completion observer acts only while this flag is true, so a response replayed on
            // re-subscription without a new Yes is ignored.
            Constant.is_job_completed_clicked = true
            // The request carries the current time, the job id, action code 5 and the coordinates
            // last stored in Constant. The dialog is dismissed right after the call returns,
            // without waiting for the network result.
            mSelectedJobViewModel.processJob(
                SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId,
                Constant.currentDateTime(),
                jobId,
                5,
                Constant.latitude!!, Constant.longitude!!
            )
            dialog.dismiss()
        }

        btnAddExpenseCancle?.setOnClickListener {
            dialog.dismiss()
        }

        // A transparent window background lets the custom layout's own shape and margins show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        /*set custom dialog layout position*/
        val wlp: WindowManager.LayoutParams = dialog.window!!.attributes
        // Setting the gravity of the Dialog Window to Bottom
        wlp.gravity = Gravity.BOTTOM
        // Setting the vertical margin of the Dialog Window
        wlp.y = 50
        // Removing the dim flag leaves the screen behind the dialog undimmed, and the dialog sits
        // 50 pixels up from the bottom edge.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        dialog.window!!.attributes = wlp

        // Back presses and outside taps cannot close the dialog, so only Yes or No dismisses it.
        dialog.setCancelable(false)
        dialog.show()
    }
}
