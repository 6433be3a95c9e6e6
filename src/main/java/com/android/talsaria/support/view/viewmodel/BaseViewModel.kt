/*
 * Empty open ViewModel base that adds no state or behaviour of its own.
 */
package com.android.talsaria.support.view.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
