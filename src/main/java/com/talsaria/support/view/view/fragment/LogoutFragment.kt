/*
 * Dialog that confirms a logout and then sends the user back to the login screen. Yes sends a
 * request through a view model owned by the host activity. When that view model's result LiveData
 * reports true, the stored base URL and on-job flag are cleared, the activity finishes and
 * LoginActivity starts. A request error shows a dialog whose Try Again repeats the same request.
 * The view model's loader flag shows and hides a progress dialog. The observers are registered in
 * onCreateView and are bound to the view's lifecycle.
 */
package com.talsaria.support.view.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.android.talsaria.support.view.viewmodel.logout.LogoutViewModelFactory
import com.talsaria.support.databinding.FragmentLogoutBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.util.AppUtil
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.activity.LoginActivity
import com.talsaria.support.view.viewmodel.logout.LogoutViewModel

class LogoutFragment : DialogFragment() {

    private lateinit var binding: FragmentLogoutBinding
    /**
     * Set only by Yes and Try Again, so a logout result already held by the shared LiveData does
     * not redirect when observing starts.
     */
    private var logoutRequested: Boolean = false



    /**
     * Scoped to the activity, so the same instance and its LiveData outlive this dialog. The
     * factory runs only when no instance exists yet.
     */
    private val logoutViewModel: LogoutViewModel by activityViewModels {
        LogoutViewModelFactory(requireActivity().application, MainRepository(RetrofitService.getInstance(requireContext())))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogoutBinding.inflate(inflater, container, false)

        binding.btnLogoutCancle.setOnClickListener {
            logoutRequested = false
            findNavController().navigateUp()
        }

        binding.btnLogoutYes.setOnClickListener {
            logoutRequested = true
            // Constant.latitude and Constant.longitude must be non-null, or !! throws before the
            // request is sent and the logged-in flag is left unchanged.
            logoutViewModel.proccedToLogout(SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId,
                SharedPreference(requireContext()).loginHistoryId,
                Constant.latitude!!,
                Constant.longitude!!)
            // Cleared as soon as the request is sent, before any result, so it is false even if
            // the logout then fails.
            SharedPreference(requireContext()).isLoggedIn = false
        }

        liveDataObserver()
        return binding.root
    }

    private fun liveDataObserver() {
        try {
            // A false result does nothing, and the dialog stays open.
            logoutViewModel.logoutResponse.observe(viewLifecycleOwner) {
                if (logoutRequested) {
                    if (it) {
                        logoutRequested = false
                        SharedPreference(requireContext()).baseUrl = ""
                        SharedPreference(requireContext()).isOnJob = false
                        // Keep the context before finishing the host activity
                        val context = requireContext()
                        val intent = Intent(
                            requireContext(),
                            LoginActivity::class.java
                        )
                        // Finishing the current activity keeps Back from returning to it from the
                        // login screen.
                        activity?.finish()
                        context.startActivity(intent)

                    }
                }
            }

            logoutViewModel.isLoaderShowingValue.observe(viewLifecycleOwner) {
                // AppUtil holds the progress dialog, so hideLoader dismisses whichever one was
                // last shown.
                if (it) showLoader() else hideLoader()
            }

            logoutViewModel.errorMessage.observe(viewLifecycleOwner) {
                // Try Again rebuilds the request from the current preferences and sets the flag
                // again, so a success on retry still redirects. Cancel passes null as its action.
                AppUtil.errorDialog(requireActivity(), {
                    try {
                        logoutRequested = true
                        logoutViewModel.proccedToLogout(SharedPreference(requireContext()).baseUrl,
                            SharedPreference(requireContext()).userId,
                            SharedPreference(requireContext()).loginHistoryId,
                            Constant.latitude!!,
                            Constant.longitude!!)
                    } catch (e: Exception) {
                        // Failures during the retry, including !! on a missing location, are
                        // printed, and no request is sent.
                        e.printStackTrace()
                    }
                }, null, "Alert", it, "Try Again", "Cancel")
            }
        } catch (e: Exception) {
            // An exception while registering leaves the later observers unregistered.
            Log.d("TAG", "liveDataObserver: ")
        }

    }

    private fun showLoader() {
        AppUtil.showProgressDialog(requireActivity())
    }

    private fun hideLoader() {
        AppUtil.dismissProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed with the view, so a result that arrives while the app is in the background is
        // still handled when it comes back.
        logoutViewModel.logoutResponse.removeObservers(viewLifecycleOwner)
        logoutViewModel.errorMessage.removeObservers(viewLifecycleOwner)
    }
}
