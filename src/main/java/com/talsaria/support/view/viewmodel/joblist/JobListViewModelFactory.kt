/*
 * Supplies the ViewModel provider with JobListViewModel instances built from the shared
 * Application and MainRepository.
 */
package com.talsaria.support.view.viewmodel.joblist

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsaria.support.view.data.util.MainRepository

class JobListViewModelFactory(
    private val mContext: Application,
    private val repository: MainRepository
) : ViewModelProvider.AndroidViewModelFactory(
    mContext
) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of JobListViewModel; any other
        // class throws here, and the parent factory's create is never used.
        if (modelClass.isAssignableFrom(JobListViewModel::class.java)) {
            return JobListViewModel(mContext, repository) as T

        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
