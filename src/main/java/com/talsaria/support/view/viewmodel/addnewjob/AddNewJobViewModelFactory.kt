/*
 * Builds AddNewJobViewModel with the given repository when a ViewModelProvider asks for it; the
 * Application goes only to the superclass.
 */
package com.talsaria.support.view.viewmodel.addnewjob

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsaria.support.view.data.util.MainRepository

class AddNewJobViewModelFactory(private val mContext: Application, private  val repository: MainRepository): ViewModelProvider.AndroidViewModelFactory(mContext) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself passes and
        // returns an AddNewJobViewModel, while unrelated classes throw.
        if (!modelClass.isAssignableFrom(AddNewJobViewModel::class.java))
            throw  IllegalArgumentException("Unknown ViewModel class")
        return AddNewJobViewModel(repository) as  T
    }
}
