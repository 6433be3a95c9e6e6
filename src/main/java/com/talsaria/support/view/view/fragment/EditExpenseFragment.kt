/*
 * Builds the edit-expense screen in onCreateView and routes its taps. The add link and the submit
 * button each navigate to another destination. The travel info view opens an info dialog near the
 * bottom with a fixed title, and only its close button dismisses it.
 */
package com.talsaria.support.view.view.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talsaria.support.R
import com.talsaria.support.databinding.FragmentEditExpenseBinding

class EditExpenseFragment : Fragment() {

    private lateinit var binding: FragmentEditExpenseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditExpenseBinding.inflate(inflater, container, false)

        binding.tvAdd.setOnClickListener {

            findNavController().navigate(R.id.action_editExpenseFragment_to_addExpenseFragment)

        }
        binding.btnExpenseSubmit.setOnClickListener {
            findNavController().navigate(R.id.action_editExpenseFragment_to_MyExpenseFragment)
        }
        binding.travelInfo.setOnClickListener {

            // A fresh view is inflated on each tap because a view can belong to only one dialog at
            // a time.
            var rootView =inflater.inflate(R.layout.custom_expense_info_dialog_layout,container,false)
            infoDialog(rootView,"ND012")

        }

        return binding.root
    }

    private fun infoDialog(rootView:View,title: String) {
        val builder = AlertDialog.Builder(requireActivity())

        val tvJobId: TextView =   rootView.findViewById(R.id.tv_jobId)
        val bteCloseExpenseDesc: TextView =   rootView.findViewById(R.id.btn_close_expense_desc)
        tvJobId.text = title


        builder.setView(rootView)
        val dialog = builder.create()

        bteCloseExpenseDesc.setOnClickListener {

            dialog.dismiss()
        }

        //remove background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Set Custom Position
        val alertWindow = dialog.window!!

        // With gravity set to BOTTOM, y is the offset up from that edge, so the dialog sits 50
        // pixels above the bottom.
        val wlp  = alertWindow.attributes

        wlp.gravity = Gravity.BOTTOM
        wlp.y = 50

        // Only the dim flag is cleared and the other window flags are kept, so the screen behind
        // is not darkened.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        alertWindow.attributes = wlp


        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false)
        dialog.show()



    }


}
