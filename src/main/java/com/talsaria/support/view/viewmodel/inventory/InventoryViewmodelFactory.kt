/*
 * Builds an InventoryViewModel around the given repository when the ViewModel provider asks for
 * that class, and rejects any other requested class with an IllegalArgumentException.
 */
package com.talsaria.support.view.viewmodel.inventory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class InventoryViewmodelFactory(private val mContext: Application , private val repository: MainRepository)  :  ViewModelProvider.AndroidViewModelFactory(mContext) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of InventoryViewModel, not just
        // the class itself.
        if (modelClass.isAssignableFrom(InventoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InventoryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
