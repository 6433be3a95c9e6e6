/*
 * Loads the stored user's scheduled jobs and shows them as cards, reloading on pull-to-refresh.
 * The card adapter reports clicks back through the JobCommunicator callbacks. A load request goes
 * to the job list view model, and its LiveData results come back to the observers set up in
 * liveDataObserver, which refill jobList and rebuild the adapter. Accepting or starting a job
 * first shows a dialog whose action sends processJob with the stored location. Starting or
 * resuming a job copies its details into the activity-scoped ShareViewModel and then navigates to
 * the selected-job screen.
 */
package com.talsaria.support.view.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentJobListBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.JobCommunicator
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.ScheduledJobListResponse
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.JobsCardAdapter
import com.talsaria.support.view.viewmodel.ShareViewModel
import com.talsaria.support.view.viewmodel.joblist.JobListViewModel
import com.talsaria.support.view.viewmodel.joblist.JobListViewModelFactory

class JobListFragment : Fragment(), JobCommunicator {

    private lateinit var jobListBinding: FragmentJobListBinding
    /**
     * The same list instance is handed to every adapter created below, so the observer clears and
     * refills it in place rather than replacing it.
     */
    private var jobList: MutableList<ScheduledJobListResponse.JobList> = mutableListOf()
    private var mAdapter: JobsCardAdapter? = null
    var recyclerview: RecyclerView? = null
    lateinit var handler: Handler
    lateinit var r: Runnable

    /**
     * Scoped to the activity, so other fragments asking for it with activityViewModels share it;
     * the factory runs only when no instance exists yet and wraps a repository around the
     * RetrofitService instance.
     */
    private val mJobListViewModel: JobListViewModel by activityViewModels() {
        JobListViewModelFactory(
            requireActivity().application,
            MainRepository(RetrofitService.getInstance(requireContext()))
        )
    }

    /**
     * Carries the chosen job's details to the selected-job destination, which reads them from the
     * same activity scope.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        jobListBinding = FragmentJobListBinding.inflate(inflater, container, false)
        // Resets this shared flag every time the view is created.
        Constant.is_job_completed_clicked = false

        // Each pull sends the same request with the current time; the spinner is stopped only by
        // the result and error observers.
        jobListBinding.refreshJobList.setOnRefreshListener {
            mJobListViewModel.proceedToJobList(
                SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId,
                Constant.currentDateTime()
            )
        }
        // The observers are registered after this call, but LiveData delivers its latest value to
        // an observer once it becomes active, so a quick result is not lost.
        mJobListViewModel.proceedToJobList(
            SharedPreference(requireContext()).baseUrl,
            SharedPreference(requireContext()).userId,
            Constant.currentDateTime()
        )
        liveDataObserver()

        return jobListBinding.root
    }

    override fun passData(userId: Long, expenseId: Long?) {
    }

    override fun acceptJob(jobId: Long, statusId: Long) {
        // Nothing is sent here; processJob runs only when the dialog invokes the lambda passed as
        // its action.
        AppUtil.errorDialog(
            requireActivity(),
            {
                mJobListViewModel.processJob(
                    SharedPreference(requireContext()).baseUrl,
                    SharedPreference(requireContext()).userId,
                    Constant.currentDateTime(),
                    jobId,
                    statusId,
                    Constant.latitude!!,
                    Constant.longitude!!
                )
            },
            null,
            "Alert",
            "Do you wish to accept this job?",
            "Yes",
           "No"
        )
    }

    override fun startJob(
        code: String,
        accountId: Long,
        accountName: String,
        jobTypeName: String,
        jobTypeId: Int,
        jobId: Long,
        statusId: Long,
        location: String,
        jobDescription: String
    ) {

        // Removes every observer on successMessage held by this view's lifecycle before the dialog
        // is shown; the same removal is repeated after navigating.
        mJobListViewModel.successMessage.removeObservers(viewLifecycleOwner)

        AppUtil.errorDialog(
            requireActivity(),
            {
                // As in acceptJob, the two id arguments are the job id and its new status id. The
                // latitude and longitude assertions throw if no location has been stored yet.
                mJobListViewModel.processJob(
                    SharedPreference(requireContext()).baseUrl,
                    SharedPreference(requireContext()).userId,
                    Constant.currentDateTime(),
                    jobId,
                    statusId,
                    Constant.latitude!!,
                    Constant.longitude!!
                )
                // These calls follow processJob directly, and the recorded start time is read from
                // the device clock at the moment the user confirms.
                shareViewModel.sendAccountId(accountId)
                shareViewModel.sendJobCompanyName(accountName)
                shareViewModel.sendJobCompanyCode(code)
                shareViewModel.sendjobTypeName(jobTypeName)
                shareViewModel.sendJobTypeId(jobTypeId)
                shareViewModel.sendStartTime(Constant.currentDateTime())
                shareViewModel.sendJobId(jobId)
                shareViewModel.sendJobLocation(location)
                shareViewModel.sendJobDescription(jobDescription)

                // The non-null assertion throws if the dialog action runs after the fragment's
                // view is gone.
                view?.findNavController()!!
                    .navigate(R.id.action_mainFragment_to_selectedJobFragment)

                mJobListViewModel.successMessage.removeObservers(viewLifecycleOwner)

            },
            null,
            "Alert",
            "Do you want to start this job?",
            "Yes",
            "No"
        )

    }

    /**
     * Unlike startJob, this shows no dialog and sends no status change; it forwards the job's
     * existing start time so the next screen continues that job.
     */
    override fun onGoingJob(
        code: String,
        accountId: Long,
        accountName: String,
        jobTypeName: String,
        jobTypeId: Int,
        jobId: Long,
        startTime: String,
        statusId: Long,
        location: String,
        jobDescription: String
    ) {
        shareViewModel.sendAccountId(accountId)
        shareViewModel.sendJobCompanyName(accountName)
        shareViewModel.sendJobCompanyCode(code)
        shareViewModel.sendjobTypeName(jobTypeName)
        shareViewModel.sendJobTypeId(jobTypeId)
        shareViewModel.sendStartTime(startTime)
        shareViewModel.sendJobId(jobId)
        shareViewModel.sendJobLocation(location)
        shareViewModel.sendJobDescription(jobDescription)

        view?.findNavController()!!.navigate(R.id.action_mainFragment_to_selectedJobFragment)

    }

    /**
     * All three observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
     * and are registered again when it is recreated.
     */
    private fun liveDataObserver() {

        mJobListViewModel.mJobListResponse.observe(viewLifecycleOwner, Observer {

            jobListBinding.refreshJobList.isRefreshing = false
            // For example, if a refresh returns 3 jobs after 5 were shown, the 5 are cleared here
            // and the 3 are added below.
            if (!jobList.isNullOrEmpty()) {
                jobList.clear()
            }
            // The assertion throws if the view model posts null rather than an empty list.
            if (it!!.size > 0) {
                jobList.addAll(it)
                jobListBinding.tvNoJobs.visibility = View.GONE
                jobListBinding.jobListRecyclerview.visibility = View.VISIBLE
                // A new layout manager and adapter are built for each emission, so the scroll
                // position is not kept across refreshes.
                jobListBinding.jobListRecyclerview.layoutManager =  LinearLayoutManager(activity)
                jobListBinding.jobListRecyclerview.adapter = JobsCardAdapter(
                    requireContext(),
                    jobList,
                    this
                )
                jobListBinding.jobListRecyclerview.adapter!!.notifyDataSetChanged()

            } else {
                // The empty-list case uses INVISIBLE, while the error observer uses GONE.
                jobListBinding.jobListRecyclerview.visibility = View.INVISIBLE
                jobListBinding.tvNoJobs.visibility = View.VISIBLE
            }

        })

        // An error hides the list, whatever it showed before, and shows the empty-state text.
        mJobListViewModel.jobListError.observe(viewLifecycleOwner, Observer {
            jobListBinding.refreshJobList.isRefreshing = false
            jobListBinding.jobListRecyclerview.visibility = View.GONE
            jobListBinding.tvNoJobs.visibility = View.VISIBLE
            AppUtil.dismissProgressDialog()
        })

        mJobListViewModel.isLoaderShowingValue.observe(viewLifecycleOwner, Observer {
            if (it!!) {
                // The true branch only shows the dialog and leaves the observer in place, so the
                // next false value still reaches it.
                AppUtil.showProgressDialog(requireActivity())
            } else {
                AppUtil.dismissProgressDialog()
                // The loader observer removes itself once the dialog is hidden, so a shown dialog
                // always sees its hide; later loader changes reach no one here. The error observer
                // therefore dismisses the dialog itself.
                mJobListViewModel.isLoaderShowingValue.removeObservers(viewLifecycleOwner)
            }
        })

    }

}
