/*
 * Builds TripHistoryViewModel from the Application and repository when a ViewModelProvider asks
 * for it. Any requested class that TripHistoryViewModel cannot be assigned to throws
 * IllegalArgumentException, while a supertype such as ViewModel passes.
 */
package com.talsaria.support.view.viewmodel.completedjob

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsaria.support.view.data.util.MainRepository

class TripHistoryViewModelFactory(private val mContext: Application, private  val repository: MainRepository): ViewModelProvider.AndroidViewModelFactory(mContext) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(TripHistoryViewModel::class.java))
            throw  IllegalArgumentException("Unknown ViewModel class")
        return TripHistoryViewModel(mContext, repository) as  T

    }
}
