/*
 * Creates VerifyOtpViewModal for a ViewModelProvider, passing the application and repository held
 * by this factory; any class that VerifyOtpViewModal cannot be assigned to makes create throw
 * IllegalArgumentException.
 */
package com.android.talsaria.support.view.viewmodel.forgotpassword

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class VerifyOtpViewModelFactory(
    private val mContext: Application,
    private val repository: MainRepository
) : ViewModelProvider.AndroidViewModelFactory(mContext) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(
                VerifyOtpViewModal::class.java
            )
        ) {
            // The cast is valid because T is VerifyOtpViewModal or one of its supertypes.
            VerifyOtpViewModal(mContext, repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
