/*
 * Runs a logout request through the repository and reports its outcome to observers as LiveData.
 * Calling proccedToLogout shows the loader, enqueues the call, and each callback hides the loader
 * before posting either a success flag or an error message.
 */
package com.talsaria.support.view.viewmodel.logout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsaria.support.view.data.response.LogoutResponse
import com.talsaria.support.view.data.util.MainRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutViewModel(private val repository: MainRepository) : ViewModel() {
    val logoutResponse = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
 val userName = MutableLiveData<String>()

    private var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoaderShowingValue: LiveData<Boolean> = isLoaderShowing
    /**
     * Assigns the value directly rather than posting it, so it must be called on the main thread.
     */
    fun setLoaderValue(valu:Boolean){
        isLoaderShowing.value = valu
    }

    fun proccedToLogout(baseUrl:String,userId: Long,loginHistoryId:Long,logoutLatitude:Double,logoutLongitude: Double) {
        try {
           setLoaderValue(true)
            repository.startLogoutRequest(baseUrl,userId,loginHistoryId,logoutLatitude,logoutLongitude).enqueue(object : Callback<LogoutResponse> {
                override fun onResponse(call: Call<LogoutResponse>, response: Response<LogoutResponse>) {
                    // Success requires the body's message to be exactly "OK."; a null body or
                    // message makes this false and falls to the else branch.
                    if (response.body()?.message.equals("OK.")) {
                        setLoaderValue(false)
                        logoutResponse.postValue(true)

                    } else {

                        setLoaderValue(false)
                        // A null body or message is only logged here; any other message is posted
                        // as the error.
                        if(!response.body()?.message.equals(null)){

                            errorMessage.postValue(response.body()?.message.toString())
                        }

                        Log.d("Response_value_login", "message not ok:"+response.body()?.message)

                    }

                }

                // Network or conversion failures get a generic message instead of the exception
                // text.
                override fun onFailure(call: Call<LogoutResponse>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:"+t.message)
                }
            })

        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueuing the call, before any callback
            // runs.
            e.printStackTrace()
            setLoaderValue(false)
            errorMessage.postValue("Something went wrong please try again..")

        }


    }
}
