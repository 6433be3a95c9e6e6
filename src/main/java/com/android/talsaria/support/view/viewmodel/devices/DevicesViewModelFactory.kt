/*
 * Builds DevicesViewModel instances for a ViewModelProvider, handing each one the repository given
 * to this factory; a request for any class that DevicesViewModel cannot be assigned to is rejected
 * with IllegalArgumentException.
 */
package com.android.talsaria.support.view.viewmodel.devices

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.devices.DevicesViewModel

class DevicesViewModelFactory(
    private val mContext: Application,
    private val repository: MainRepository
) : ViewModelProvider.AndroidViewModelFactory(mContext) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass?.isAssignableFrom(
                DevicesViewModel::class.java
            )!!
        ) {
            // The cast holds because the check above means T is DevicesViewModel or one of its
            // supertypes.
            DevicesViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
