/*
 * Stores the account a user picks in a spinner and reloads that account's job data. The chosen
 * position indexes two parallel lists on the fragment, and the ids are written back to the shared
 * Ref and to the fragment. Requests then go to the fragment's jobs view model, chosen by whichever
 * job-mode radio button is checked.
 */
package com.talsaria.support.view.view.fragment

import android.view.View
import android.widget.AdapterView
import com.talsaria.support.view.data.SharedPreference
import kotlin.jvm.internal.Ref

class AccountSpinnerListener(private val selectedId: Ref.LongRef, private val fragment: JobFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // accountId and accountLocationId are read at the same position, so both lists must follow
        // the spinner's item order. For example, position 2 takes the third entry of each.
        selectedId.element = fragment.accountId[position]
        fragment.accountNameID = selectedId.element

        fragment.accountNameLocationID = fragment.accountLocationId[position]

        // If neither radio button is checked, only the ids are stored and nothing is requested.
        if (fragment.viewBinding.newJobRadioBtn.isChecked) {
            fragment.jobsViewModel.proceedToUnmappedDevice(
                SharedPreference(fragment.requireContext()).baseUrl,
                fragment.accountNameID
            )


        } else if (fragment.viewBinding.replaceJobRadioBtn.isChecked) {

            // Replacing a job needs the account's vehicle list, filtered by location, in addition
            // to its unmapped devices.
            fragment.jobsViewModel.proceedToGetVehicleList(
                SharedPreference(fragment.requireContext()).baseUrl,
                fragment.accountNameID,
                fragment.accountNameLocationID
            )

            fragment.jobsViewModel.proceedToUnmappedDevice(
                SharedPreference(fragment.requireContext()).baseUrl,
                fragment.accountNameID
            )
        }


    }

    /**
     * Losing the selection keeps the ids stored by the last pick.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
