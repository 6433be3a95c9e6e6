/*
 * Shows the user's inventory devices in three tabs: installation (new, unmapped), spare and used
 * (mapped). Each load goes through the activity-scoped InventoryViewModel, using the base URL and
 * user id from SharedPreference. onCreateView wires the three pull-to-refresh layouts and the tab
 * clicks, starts the first load, and then registers the observers. Each response clears the three
 * shared lists, splits the devices among them again, and rebuilds the counts and RecyclerView
 * adapters. An error only stops the refresh spinners and leaves the lists as they were.
 */
package com.talsaria.support.view.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentInventoryBinding
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.interface_.RetrofitService
import com.talsaria.support.view.data.response.InventoryDeviceListResponse
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.view.adapter.InventoryInstallationListAdapter
import com.talsaria.support.view.view.adapter.InventorySpareListAdapter
import com.talsaria.support.view.view.adapter.InventoryUsedListAdapter
import com.talsaria.support.view.viewmodel.inventory.InventoryViewModel
import com.talsaria.support.view.viewmodel.inventory.InventoryViewmodelFactory

class InventoryFragment : Fragment() {
    private lateinit var binding: FragmentInventoryBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this fragment's view. The factory lambda only runs when the activity has no
     * InventoryViewModel yet; it builds the repository from RetrofitService.getInstance.
     */
    private val mViewModel : InventoryViewModel by activityViewModels {
        InventoryViewmodelFactory(
            requireActivity().application,
            MainRepository(
                RetrofitService.getInstance(
                    requireContext()
                )
            )
        )
    }

    /**
     * The three lists are reused on every response and are the same instances handed to the
     * adapters. Each emission clears them before filling them again.
     */
    private val new_device_list = ArrayList<InventoryDeviceListResponse.ResultClass>()
    private val spare_device_list = ArrayList<InventoryDeviceListResponse.ResultClass>()
    private val used_device_list = ArrayList<InventoryDeviceListResponse.ResultClass>()

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is replaced on each onCreateView, so observers registered later in this call
        // always write to the current view.
        binding = FragmentInventoryBinding.inflate(inflater, container, false)
        // The installation tab is selected at start: its refresh layout is visible here and its
        // header is highlighted below.
        binding.refreshLayout.visibility = View.VISIBLE
        binding.refreshLayout.setColorSchemeResources(
            R.color.primary_blue
        )
        binding.spareRefreshLayout.setColorSchemeResources(
            R.color.primary_blue
        )
        binding.usedRefreshLayout.setColorSchemeResources(
            R.color.primary_blue
        )
        // All three refresh layouts trigger the same full reload. The response observer turns off
        // every spinner, not only the one that was pulled.
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.proceedToInventoryDeviceList(
                SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId
            )
        }
        binding.spareRefreshLayout.setOnRefreshListener {
            mViewModel.proceedToInventoryDeviceList(
                SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId
            )
        }
        binding.usedRefreshLayout.setOnRefreshListener {
            mViewModel.proceedToInventoryDeviceList(
                SharedPreference(requireContext()).baseUrl,
                SharedPreference(requireContext()).userId
            )
        }
        // The first load starts before the observers are registered. LiveData keeps the latest
        // value and passes it on once an observer becomes active, so this response is still shown.
        // An older response kept in the activity-scoped ViewModel is shown first.
        mViewModel.proceedToInventoryDeviceList(
            SharedPreference(requireContext()).baseUrl,
            SharedPreference(requireContext()).userId
        )

        binding.llInstallation.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.rectangle_blue_bg
            )
        }

        // Each tab click shows one refresh layout, hides the other two, and highlights only its
        // own header. The three handlers must stay in step when a tab is added or changed.
        binding.llInstallation.setOnClickListener {
            binding.inventoryInstallationRecyclerview.visibility  = View.VISIBLE
            binding.inventorySpareRecyclerview.visibility = View.GONE
            binding.spareRefreshLayout.visibility = View.GONE
            binding.usedRefreshLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llSpare.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
            binding.llInstallation.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_blue_bg
                )
            }
            binding.llUsed.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
        }

        binding.llSpare.setOnClickListener {
            binding.inventoryInstallationRecyclerview.visibility = View.GONE
            binding.inventorySpareRecyclerview.visibility = View.VISIBLE
            binding.spareRefreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.usedRefreshLayout.visibility = View.GONE
            binding.llSpare.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_blue_bg
                )
            }
            binding.llInstallation.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
            binding.llUsed.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
        }

        // This handler hides the installation and spare RecyclerViews but does not change
        // inventoryUsedRecyclerview. The used list relies on usedRefreshLayout becoming visible.
        binding.llUsed.setOnClickListener {
            binding.inventoryInstallationRecyclerview.visibility = View.GONE
            binding.inventorySpareRecyclerview.visibility = View.GONE
            binding.spareRefreshLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.usedRefreshLayout.visibility = View.VISIBLE
            binding.llUsed.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_blue_bg
                )
            }
            binding.llInstallation.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
            binding.llSpare.background = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    R.drawable.rectangle_bg
                )
            }
        }

        liveDataObserver()

        return binding.root
    }

    private fun liveDataObserver(){
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        mViewModel.inventoryDeviceListResponse.observe(viewLifecycleOwner){
            // A response arrives after any of the three refreshes, so all spinners are reset.
            binding.refreshLayout.isRefreshing = false
            binding.spareRefreshLayout.isRefreshing = false
            binding.usedRefreshLayout.isRefreshing = false

            // A null type or isMapped throws inside this try block. The loop then stops early, and
            // the counts and adapters below keep their previous values.
            try {
                if (!new_device_list.isNullOrEmpty()) {
                    new_device_list.clear()
                }

                if (!spare_device_list.isNullOrEmpty()) {
                    spare_device_list.clear()
                }

                if (!used_device_list.isNullOrEmpty()) {
                    used_device_list.clear()
                }

                // Unmapped "New" devices and "Spare" devices get their own lists; every mapped device counts as used
                for (i in 0 until it.size) {
                    // Because of the else-if and the separate check below, the lists can overlap.
                    // A mapped "Spare" device goes into both the spare and used lists. A mapped
                    // "New" device goes only into used. An unmapped device of any other type goes
                    // into no list.
                    if (it[i].type!! == "New" && !it[i].isMapped!!)
                        // A new ResultClass is built from the nine fields instead of adding the
                        // response item itself.
                        new_device_list.add(
                            InventoryDeviceListResponse.ResultClass(
                                it[i].accountId,
                                it[i].id,
                                it[i].deviceImei,
                                it[i].name,
                                it[i].mobileNo,
                                it[i].enable,
                                it[i].isMapped,
                                it[i].type,
                                it[i].deviceVehicleDetails
                            )
                        )

                    else if (it[i].type!! == "Spare")
                        spare_device_list.add(
                            InventoryDeviceListResponse.ResultClass(
                                it[i].accountId,
                                it[i].id,
                                it[i].deviceImei,
                                it[i].name,
                                it[i].mobileNo,
                                it[i].enable,
                                it[i].isMapped,
                                it[i].type,
                                it[i].deviceVehicleDetails
                            )
                        )

                    // This check is separate from the else-if chain above, so it runs for every
                    // device whatever its type.
                    if (it[i].isMapped!!)
                        used_device_list.add(
                            InventoryDeviceListResponse.ResultClass(
                                it[i].accountId,
                                it[i].id,
                                it[i].deviceImei,
                                it[i].name,
                                it[i].mobileNo,
                                it[i].enable,
                                it[i].isMapped,
                                it[i].type,
                                it[i].deviceVehicleDetails
                            ))
                }

                // The count is shown in brackets; for example, 3 devices give "( 3 )".
                binding.newDeviceCount.text = "( " + new_device_list.size + " )"
                // A new layout manager and adapter are set on every emission, so each list is
                // redrawn from scratch rather than notified of changes.
                binding.inventoryInstallationRecyclerview.layoutManager =
                    LinearLayoutManager(activity)
                binding.inventoryInstallationRecyclerview.adapter = InventoryInstallationListAdapter(new_device_list)
                binding.spareDeviceCount.text = "( " + spare_device_list.size + " )"
                binding.inventorySpareRecyclerview.layoutManager = LinearLayoutManager(activity)
                binding.inventorySpareRecyclerview.adapter = InventorySpareListAdapter(spare_device_list)

                // The used count includes spare devices that are mapped, so the three counts can
                // add up to more than the number of devices returned.
                binding.usedDeviceCount.text = "( " + used_device_list.size + " )"
                binding.inventoryUsedRecyclerview.layoutManager = LinearLayoutManager(activity)
                binding.inventoryUsedRecyclerview.adapter = InventoryUsedListAdapter(used_device_list)

            }catch (e : Exception){
                e.printStackTrace()
            }
        }

        // An error only stops the spinners. The lists, counts and adapters still show the last
        // successful response.
        mViewModel.errorMessage.observe(viewLifecycleOwner){
            binding.refreshLayout.isRefreshing = false
            binding.spareRefreshLayout.isRefreshing = false
            binding.usedRefreshLayout.isRefreshing = false
        }
    }
}
