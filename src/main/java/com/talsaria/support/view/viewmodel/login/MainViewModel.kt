/*
 * Runs sign-in through MainRepository and reports the outcome to the UI as LiveData. A token
 * request runs first, and on a body status of 200 the token is stored in Constant.token.
 * proceedToGetTokenForLogin also writes the token through SharedPreference and then chains into
 * proceedToLogin. proceedToLogin copies user, location and access fields into Constant and
 * SharedPreference, and posts true on loginResponse only after every write succeeds. Every failure
 * path posts text to errorMessage and clears the loader flag that each request raises while it is
 * in flight.
 */
package com.talsaria.support.view.viewmodel.login

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsaria.support.view.data.SharedPreference
import com.talsaria.support.view.data.response.TokenResponse
import com.talsaria.support.view.data.response.UserResponse
import com.talsaria.support.view.data.util.Constant
import com.talsaria.support.view.data.util.MainRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel(
    var application: Application,
    private val repository: MainRepository
) : ViewModel() {
    /**
     * Only ever posted true; failures are reported through errorMessage instead.
     */
    val loginResponse: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts false and stays private, so only this class changes it while observers read it
     * through isLoaderShowingValue.
     */
    private var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val isLoaderShowingValue: LiveData<Boolean> get() = isLoaderShowing

    fun setLoaderValue(setFlag: Boolean) {
        // Assigns value directly, which LiveData allows only on the main thread, unlike the
        // postValue calls used for errorMessage.
        isLoaderShowing.value = setFlag
    }

    /**
     * Keeps the token only in Constant.token, writes nothing to SharedPreference and starts no
     * login.
     */
    fun proceedToGetToken(baseurl:String,clientName:String,clientPassword:String) {
        // The catch only sees exceptions thrown while building or enqueueing the call; the
        // callbacks run later, outside this try.
        try {
            setLoaderValue(true)
            repository.startTokenRequest(baseurl,clientName,clientPassword).enqueue(object : Callback<TokenResponse> {
                override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                    // Success is judged by statusCode in the body, not the HTTP code; a null body
                    // yields null here and falls to the else branch.
                    if (response.body()?.statusCode == 200) {
                        setLoaderValue(false)
                        Constant.token = response.body()?.token!!
                    }  else {
                        // Example: statusCode 401 with a message posts that message, while
                        // statusCode 401 without a message, or no body at all, posts the generic
                        // retry text.
                        val errMessage = response.body()?.message
                        if (errMessage == null)
                            errorMessage.postValue("Something went wrong, please try again...")
                        else
                            errorMessage.postValue(errMessage)
                        setLoaderValue(false)
                    }
                }
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    // Reached on transport errors or an unreadable response, so no server message
                    // exists and the generic text is posted.
                    errorMessage.postValue("Something went wrong, please try again...")
                    setLoaderValue(false)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Requests a token first, stores it, then continues with the login request.
    fun proceedToGetTokenForLogin(baseurl:String,clientName:String,clientPassword:String,UserName:String,Password:String,Latitude:Double,Longitude:Double,ImeiNo:String,DateTime:String,UniqueId:String,FirebaseToken:String) {
        try {
            setLoaderValue(true)
            repository.startTokenRequest(baseurl,clientName,clientPassword).enqueue(object : Callback<TokenResponse> {
                override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                        if (response.body()?.statusCode == 200) {
                            // Cleared here and raised again by proceedToLogin, so observers
                            // briefly see false between the two requests.
                            setLoaderValue(false)
                            Constant.token = response.body()?.token!!
                            SharedPreference(application).token = response.body()?.token!!
                            Log.d("after_token","url: "+ Constant.BASE_URL)

                            // Reached only after a status-200 token response and passes the same
                            // baseurl unchanged; on any token failure no login is attempted.
                            proceedToLogin(baseurl,UserName,Password,Latitude,Longitude,ImeiNo,DateTime,UniqueId,FirebaseToken)
                        }  else {
                            val errMessage = response.body()?.message
                            if (errMessage == null)
                                errorMessage.postValue("Something went wrong, please try again...")
                            else
                                errorMessage.postValue(errMessage)
                            setLoaderValue(false)
                        }
                }
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    errorMessage.postValue("Something went wrong, please try again...")
                    setLoaderValue(false)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Raises the loader itself, so it behaves the same whether called directly or chained from
     * proceedToGetTokenForLogin.
     */
    fun proceedToLogin(baseurl:String,UserName:String,Password:String,latitude:Double,longitude:Double,ImeiNo:String,DateTime:String,UniqueId:String,FirebaseToken:String) {

        try {
            // Logs Constant.BASE_URL, which can differ from the baseurl argument passed to
            // startLoginRequest.
            Log.d("login_environment","url: "+ Constant.BASE_URL)

            setLoaderValue(true)
            repository.startLoginRequest(baseurl,UserName,Password,latitude,longitude,ImeiNo,DateTime,UniqueId,FirebaseToken).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.body()?.statusCode == 200) {
                        // Cleared before the field writes, so the loader is already off when
                        // either errorMessage or loginResponse is posted.
                        setLoaderValue(false)
                        // A null field or an empty userDefaultLocations throws and skips the
                        // remaining writes; earlier writes stay saved, and the login fails with
                        // the error message instead of posting loginResponse.
                        try {
                            Constant.full_name = response.body()?.userContext?.fullName!!
                            Constant.user_email = response.body()?.userContext?.email!!
                            SharedPreference(application).userId = response.body()?.userContext?.userId!!
                            SharedPreference(application).loginHistoryId = response.body()?.userContext?.loginHistoryId!!
                            SharedPreference(application).accountId = response.body()?.userDefaultLocations!![0].accountId!!
                            SharedPreference(application).locationId = response.body()?.userDefaultLocations!![0].locationId!!
                            SharedPreference(application).userName = response.body()?.userContext?.fullName!!
                            SharedPreference(application).isSignedIn = response.body()?.isSignedIn!!
                            SharedPreference(application).email = response.body()?.userContext?.email!!
                            SharedPreference(application).baseLatitude = response.body()?.baseLocationLatitude!!.toString()
                            SharedPreference(application).baseLongitude = response.body()?.baseLocationLongitude!!.toString()
                            SharedPreference(application).baseLocationId = response.body()?.baseLocationId!!
                            SharedPreference(application).baseLocationName = response.body()?.baseLocationName!!.toString()
                            SharedPreference(application).accessFlag = response.body()?.access!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errorMessage.postValue("Something went wrong, please try again...")
                            // Returning here keeps loginResponse unposted, so its observers see
                            // nothing for a failed save.
                            return
                        }
                        loginResponse.postValue(true)
                    } else {
                        setLoaderValue(false)
                        val errMessage = response.body()?.message
                        if (errMessage == null)
                            errorMessage.postValue("Something went wrong, please try again...")
                        else
                            errorMessage.postValue(errMessage)
                    }
                }
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    errorMessage.postValue("Something went wrong, please try again...")
                    setLoaderValue(false)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
