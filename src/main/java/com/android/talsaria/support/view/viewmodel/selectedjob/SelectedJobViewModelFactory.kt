/*
 * Builds SelectedJobViewModel instances for a ViewModelProvider from the Application and
 * MainRepository given to the factory. A request for any other class throws
 * IllegalArgumentException.
 */
package com.android.talsaria.support.view.viewmodel.selectedjob

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class SelectedJobViewModelFactory(private val mContext: Application,private val repository: MainRepository) : ViewModelProvider.AndroidViewModelFactory(
    mContext
){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SelectedJobViewModel::class.java)){
            // The Application passed to the superclass also goes into the view model's
            // constructor.
            return SelectedJobViewModel(mContext,repository) as T
        }else{
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
