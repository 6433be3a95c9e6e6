/*
 * Builds RegistrationViewmodel instances for a ViewModelProvider and passes the factory's
 * MainRepository into each one. A request for any other class throws IllegalArgumentException.
 */
package com.android.talsaria.support.view.viewmodel.registration

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository

class RegistartionViewModelFactory(private val mContext: Application,private val repository: MainRepository) :
    ViewModelProvider.AndroidViewModelFactory(
        mContext
    ){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegistrationViewmodel::class.java)){
            // The cast to T is unchecked but holds, because modelClass was just shown to be
            // RegistrationViewmodel or one of its supertypes.
            return RegistrationViewmodel(repository) as T
        }else{
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
