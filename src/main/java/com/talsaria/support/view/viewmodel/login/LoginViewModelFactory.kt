/*
 * Supplies the ViewModel provider with MainViewModel instances built from the shared Application
 * and MainRepository.
 */
package com.talsaria.support.view.viewmodel.login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talsaria.support.view.data.util.MainRepository

class LoginViewModelFactory(
    private val mContext: Application,
    private val repository: MainRepository
) : ViewModelProvider.AndroidViewModelFactory(
    mContext
) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MainViewModel; any other
        // class throws here, and the parent factory's create is never used.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(mContext, repository) as T

        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
