/*
 * Builds an ExpenseViewModel around the given repository when the ViewModel provider asks for that
 * class, and rejects any other requested class with an IllegalArgumentException.
 */
package com.talsaria.support.view.viewmodel.expense

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class ExpenseViewmodelFactory(private val mContext: Application , private val repository: MainRepository)  :  ViewModelProvider.AndroidViewModelFactory(mContext) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ExpenseViewModel, not just
        // the class itself.
        if (modelClass.isAssignableFrom(ExpenseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExpenseViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
