package com.talsaria.support.view.viewmodel.jobs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class JobsViewModelFactory(private val mContext: Application, private val repository: MainRepository) : ViewModelProvider.AndroidViewModelFactory(mContext) {

    /**
     * Only JobsViewModel can be built here, and it gets the shared repository. Any other requested
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JobsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return JobsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
