/*
 * Builds CheckInViewModel from the Application and repository when a ViewModelProvider asks for
 * it. It throws IllegalArgumentException for any class that CheckInViewModel cannot be assigned
 * to, while a supertype such as ViewModel still gets a CheckInViewModel.
 */
package com.talsaria.support.view.viewmodel.addnewjob

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.checkIn.CheckInViewModel

class CheckInViewModelFactory(private val mContext: Application, private  val repository: MainRepository): ViewModelProvider.AndroidViewModelFactory(mContext) {

    @Suppress( "UNCHECKED_CAST" )
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(CheckInViewModel::class.java))
            throw  IllegalArgumentException("Unknown ViewModel class")
        return CheckInViewModel(mContext, repository) as  T

    }
}
