/*
 * Fetches a user's inventory device list from the repository and hands the outcome to observers
 * through LiveData: the list when the status is "200", otherwise an error text. The request runs
 * asynchronously through a Retrofit callback, so results come back through postValue rather than
 * as a return value. The loader flag is exposed read-only, and setLoaderValue lets callers change
 * it.
 */
package com.talsaria.support.view.viewmodel.inventory

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talsaria.support.view.data.response.InventoryDeviceListResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InventoryViewModel(private val repository: MainRepository) : ViewModel() {
    private var isLoaderShowing = MutableLiveData<Boolean>(false)
    val isLoaderShowingValue: LiveData<Boolean>
        get() = isLoaderShowing
    val errorMessage = MutableLiveData<String>()
    val inventoryDeviceListResponse = MutableLiveData<List<InventoryDeviceListResponse.ResultClass>>()

    /**
     * This assigns .value directly, so it must be called on the main thread.
     */
    fun setLoaderValue(loaderValue: Boolean) {
        isLoaderShowing.value = loaderValue
    }

    //getList
    fun proceedToInventoryDeviceList(baseUrl: String, userId: Long) {
        try {
            repository.startGetInventoryDeviceList(baseUrl, userId)
                .enqueue(object : Callback<InventoryDeviceListResponse> {
                    override fun onResponse(call: Call<InventoryDeviceListResponse>, response: Response<InventoryDeviceListResponse>) {
                        // statusCode is compared with the string "200"; a null body makes the left
                        // side null, which is unequal, so the reply falls to the error branch.
                        if (response.body()?.statusCode.equals("200")) {
                            val mGetInventoryList = ArrayList<InventoryDeviceListResponse.ResultClass>()
                            if (mGetInventoryList.isNotEmpty()) {
                                mGetInventoryList.clear()
                            }
                            for (i in response.body()!!.resultClass!!.indices) {
                                mGetInventoryList.add(response.body()!!.resultClass!![i])
                            }
                            inventoryDeviceListResponse.postValue(mGetInventoryList)
                        } else {
                            // This is true when the body or its message is null; in that case the
                            // HTTP status message of the raw response is posted instead.
                            if (response.body()?.message.equals(null)) {
                                errorMessage.postValue(response.raw().message())
                            } else {
                                errorMessage.postValue(response.body()?.message.toString())
                            }
                            Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                        }
                    }

                    // Network and conversion failures arrive here instead of onResponse, so the
                    // loader is cleared and a fixed message is posted.
                    override fun onFailure(call: Call<InventoryDeviceListResponse>, t: Throwable) {
                        setLoaderValue(false)
                        errorMessage.postValue( "Something went wrong please try again..")
                        Log.d("Response_value_login", "error:" + t.message)

                    }
                })
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
