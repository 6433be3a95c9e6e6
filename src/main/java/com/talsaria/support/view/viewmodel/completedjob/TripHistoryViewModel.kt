/*
 * Fetches a user's job list through the repository and publishes to mJobListResponse only the
 * entries whose statusName is exactly "Completed". The loader flag goes true before the request
 * and false on every callback path. Failures and non-200 replies go to jobListError instead. All
 * LiveData writes use setValue, so they must happen on the main thread.
 */
package com.talsaria.support.view.viewmodel.completedjob

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsaria.support.view.data.response.CompletedJobListResponse
import com.talsaria.support.view.data.util.MainRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads jobs for a user and publishes only those whose status is "Completed".
 */
class TripHistoryViewModel(var mContext: Application, private val repository: MainRepository) :
    ViewModel() {

    val jobListError = MutableLiveData<String>()
    val mJobListResponse = MutableLiveData<List<CompletedJobListResponse.ResultClass?>>()
    var isLoaderShowing = MutableLiveData<Boolean>(false)


    fun setLoaderValue(value: Boolean) {

        isLoaderShowing.value = value
    }

    fun proceedToCompletedJobs(baseUrl: String, userId: Long,dateTime:String) {
        setLoaderValue(true)
        // The !! throws NullPointerException if the repository returns no call, before any
        // callback runs and while the loader is already showing.
        repository.getCompleteJobList(baseUrl, userId,dateTime)!!
            .enqueue(object : Callback<CompletedJobListResponse> {
                override fun onResponse(
                    call: Call<CompletedJobListResponse>,
                    response: Response<CompletedJobListResponse>
                ) {

                    if (response.body() != null && response.body()!!
                            .statusCode == 200
                    ) {
                        setLoaderValue(false)
                        var completedList =ArrayList<CompletedJobListResponse.ResultClass>()
                        // keep only the jobs whose status is "Completed"
                        for (i in 0..response.body()!!.resultClass!!.size-1) {
                            if(response.body()!!.resultClass!![i].statusName  == "Completed"){
                                completedList.add(response.body()!!.resultClass!![i])
                            }
                        }

                            mJobListResponse.value = completedList

                    } else {
                        setLoaderValue(false)
                        // A missing body or a missing message publishes null here.
                        jobListError.value = response.body()?.message
                    }
                }

                override fun onFailure(call: Call<CompletedJobListResponse>, t: Throwable) {
                    setLoaderValue(false)
                    jobListError.value = t.message
                }

            })
    }

}
