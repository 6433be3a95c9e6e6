package com.talsaria.support.view.data.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import com.talsaria.support.R
import com.talsaria.support.databinding.CustomErrorDialogLayoutBinding
import com.talsaria.support.databinding.CustomSuccessDialogLayoutBinding
import com.talsaria.support.databinding.DialogProgressBinding

/**
 * Dialogs, toasts and spinner fillers shared by the screens.
 */
object AppUtil {

    /**
     * The progress dialog. It is kept after dismissProgressDialog, so once one has been shown
     * callers can read isShowing on it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Shows a progress dialog over the activity, replacing the one still showing, if any. It
     * cannot be cancelled; only dismissProgressDialog closes it.
     */
    fun showProgressDialog(activity: Activity) {
        dismissProgressDialog()
        val binding = DialogProgressBinding.inflate(activity.layoutInflater)
        alertDialog = AlertDialog.Builder(activity).setView(binding.root).create().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    fun customToastMessages(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A two-button dialog. The positive button closes it and runs onPositive; the negative button
     * closes it and runs onNegative when one is given.
     */
    fun errorDialog(
        activity: Activity,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)?,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String
    ) {
        val binding = CustomErrorDialogLayoutBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.tvTitle.text = title
        binding.tvSubTitle.text = message
        binding.btnAddExpenseYes.text = positiveText
        binding.btnAddExpenseCancle.text = negativeText
        binding.btnAddExpenseYes.setOnClickListener {
            dialog.dismiss()
            onPositive()
        }
        binding.btnAddExpenseCancle.setOnClickListener {
            dialog.dismiss()
            onNegative?.invoke()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A success dialog with one button, built from custom_success_dialog_layout.
     */
    fun successDialog(activity: Activity, onClick: () -> Unit, message: String, buttonText: String) {
        successAlertDialog(
            CustomSuccessDialogLayoutBinding.inflate(activity.layoutInflater).root,
            activity,
            onClick,
            message,
            buttonText
        )
    }

    /**
     * Shows a success dialog on a view the caller inflated from custom_success_dialog_layout. The
     * button closes it and runs onClick.
     */
    fun successAlertDialog(
        view: View,
        activity: Activity,
        onClick: () -> Unit,
        message: String,
        buttonText: String
    ) {
        val binding = CustomSuccessDialogLayoutBinding.bind(view)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.tvSubTitle.text = message
        binding.btnAddExpenseYes.text = buttonText
        binding.btnAddExpenseYes.setOnClickListener {
            dialog.dismiss()
            onClick()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fills the spinner with the vehicle type names; position i is the type with ids[i].
     */
    fun setSpinnerModalForVehicleTypes(
        images: ArrayList<String>,
        ids: ArrayList<Long>,
        names: ArrayList<String>,
        spinner: Spinner,
        activity: Activity
    ) {
        spinner.adapter = ArrayAdapter(activity, R.layout.spinner_layout, names)
    }

    /**
     * Fills the spinner with the owner type names; position i is the owner with ids[i] and
     * franchiseTypeIds[i].
     */
    fun setSpinnerModalForOwnerType(
        ids: ArrayList<Long>,
        franchiseTypeIds: ArrayList<Long>,
        names: ArrayList<String>,
        spinner: Spinner,
        activity: Activity
    ) {
        spinner.adapter = ArrayAdapter(activity, R.layout.spinner_layout, names)
    }
}
