/*
 * Builds LogoutViewModel instances for a ViewModelProvider and hands each one the MainRepository
 * given to the factory. A request for any other class throws an exception.
 */
package com.android.talsaria.support.view.viewmodel.logout

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talsaria.support.view.data.util.MainRepository
import com.talsaria.support.view.viewmodel.logout.LogoutViewModel

class LogoutViewModelFactory(private val mContext: Application, private val repository: MainRepository) : ViewModelProvider.AndroidViewModelFactory(
    mContext
){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and in every
        // accepted case the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(LogoutViewModel::class.java)){
            return LogoutViewModel(repository) as T
        }else{
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
