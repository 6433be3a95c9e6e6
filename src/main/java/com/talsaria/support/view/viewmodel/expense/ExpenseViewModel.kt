/*
 * Fetches expense data through MainRepository's Retrofit calls and publishes each result into a
 * LiveData that observers read. Every proceedTo method builds a Call, enqueues it, and in the
 * callback treats only a body statusCode of "200" as success. On success it posts the result list
 * or value to that request's own LiveData. On any other outcome it posts a message to an error
 * channel: the body message when present, otherwise the HTTP reason phrase, or a fixed text when
 * the request fails outright. Fetching job ids chains into fetching categories, and only the
 * submit flow drives loaderStatus.
 */
package com.talsaria.support.view.viewmodel.expense

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.talsaria.support.view.viewmodel.BaseViewModel
import com.talsaria.support.view.data.response.ExpenseCategorySpinnerResponse
import com.talsaria.support.view.data.response.ExpenseDataDetailsResponse
import com.talsaria.support.view.data.response.ExpenseDescriptionResponse
import com.talsaria.support.view.data.response.ExpenseDetailsResponse
import com.talsaria.support.view.data.response.ExpenseTypesSpinnerResponse
import com.talsaria.support.view.data.response.JobIdListSpinnerResponse
import com.talsaria.support.view.data.response.SubmitAddExpenseResponse
import com.talsaria.support.view.data.util.MainRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpenseViewModel(private val repository: MainRepository) : BaseViewModel() {
    /**
     * Starts as false and is written only through setLoaderValue. The failure callbacks of every
     * request except submit set it back to false, but no success path touches it.
     * isLoaderShowingValue captures this object at construction, so assigning a new
     * MutableLiveData to this var would leave that read-only view observing the old one.
     */
    var isLoaderShowing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no initial value, so observers get nothing until the first showLoader call. Only
     * proceedToAddExpenseData sets it: true before the request, false on every response or
     * failure.
     */
    var loaderStatus: MutableLiveData<Boolean> = MutableLiveData()
    val expenseDetailsResponse = MutableLiveData<List<ExpenseDetailsResponse.ResultClass>>()
    val expenseDataDetailsResponse =
        MutableLiveData<List<ExpenseDataDetailsResponse.ResultClass>>()
    val expenseCategorysResponse = MutableLiveData<List<ExpenseCategorySpinnerResponse.ResultClass>>()
    val expenseDescriptionResponse = MutableLiveData<String>()
    val jobIdListResponse = MutableLiveData<List<JobIdListSpinnerResponse.ResultClass>>()
    val expenseTypesResponse = MutableLiveData<List<ExpenseTypesSpinnerResponse.ResultClass>>()
    val expenseSubmitResponse = MutableLiveData<SubmitAddExpenseResponse>()
    /**
     * Error channel used only by proceedToExpenseDataDetails.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Error channel used only by proceedToExpenseDetails, for both non-200 responses and network
     * failures.
     */
    val noResponseForMonth = MutableLiveData<String>()
    /**
     * Error channel shared by the job id, category, type, submit and description requests, so the
     * value alone does not say which request produced it.
     */
    val addExpenseErrorMessage = MutableLiveData<String>()
    /**
     * Kept private so only sendExpenseDate can write it; other classes read it through
     * expenseSelectedDate.
     */
    private val mExpenseDate = MutableLiveData<String>()
    val isLoaderShowingValue: LiveData<Boolean> = isLoaderShowing
    var expenseSelectedDate: LiveData<String> = mExpenseDate

    /**
     * Uses setValue, so it must run on the main thread; LiveData throws otherwise.
     */
    fun showLoader(isShow: Boolean) {
        loaderStatus.value = isShow
    }

    fun setLoaderValue(status: Boolean) {
        isLoaderShowing.value = status
    }

    /**
     * Also uses setValue, which likewise restricts it to the main thread.
     */
    fun sendExpenseDate(date: String) {
        mExpenseDate.value = date
    }

    /**
     * Passes DateTime to the repository unchanged, unlike proceedToGetJobIdList, which appends a
     * time.
     */
    fun proceedToExpenseDetails(
        baseUrl: String,
        user_id: Long,
        DateTime: String,
    ) {
        // The try only covers building and enqueuing the call. Exceptions thrown later inside
        // onResponse, for example by resultClass!! when the list is null, do not reach this catch.
        try {
            val call: Call<ExpenseDetailsResponse> =
                repository.startExpenseDetailsList(
                    baseUrl,
                    user_id,
                    DateTime
                )
            call!!.enqueue(object : Callback<ExpenseDetailsResponse> {
                override fun onResponse(
                    call: Call<ExpenseDetailsResponse>,
                    response: Response<ExpenseDetailsResponse>,
                ) {

                    // The nullable String equals extension returns false for a null receiver, so a
                    // missing body falls to the else branch instead of throwing.
                    if (response.body()?.statusCode.equals("200")) {
                        // A new list is built on every response, and every element of resultClass
                        // is copied into it. Each post therefore replaces the previous list rather
                        // than appending to it.
                        val mExpenseReport = ArrayList<ExpenseDetailsResponse.ResultClass>()
                        if (mExpenseReport!!.isNotEmpty()) {
                            mExpenseReport.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size) {
                            mExpenseReport!!.add(response.body()?.resultClass!![i])
                        }
                        expenseDetailsResponse.postValue(mExpenseReport)
                    } else {
                        // Is true when the body is null or its message is null. Then the raw
                        // OkHttp reason phrase is posted, for example "Not Found" for a 404 with
                        // no JSON body.
                        if (response.body()?.message.equals(null)) {
                            noResponseForMonth.postValue(response.raw().message())
                        } else {
                            noResponseForMonth.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                // Covers transport errors such as no connection or a timeout. It clears
                // isLoaderShowing and posts a fixed text to this request's error channel.
                override fun onFailure(call: Call<ExpenseDetailsResponse>, t: Throwable) {
                    setLoaderValue(false)
                    noResponseForMonth.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the job ids for one user and date. On success it goes on to load expense categories.
     */
    fun proceedToGetJobIdList(
        baseUrl: String,
        userId: Long,
        DateTime: String,
    ) {
        try {
            // The date gets a midnight time suffix: a DateTime of D is sent as "D 00:00:00".
            // Callers must therefore pass a date with no time part.
            val call: Call<JobIdListSpinnerResponse> =
                repository.startJobIdList(baseUrl, userId, "$DateTime 00:00:00")
            call!!.enqueue(object : Callback<JobIdListSpinnerResponse> {
                override fun onResponse(
                    call: Call<JobIdListSpinnerResponse>,
                    response: Response<JobIdListSpinnerResponse>,
                ) {

                    if (response.body()?.statusCode.equals("200")) {
                        val mJobIds = ArrayList<JobIdListSpinnerResponse.ResultClass>()
                        if (mJobIds!!.isNotEmpty()) {
                            mJobIds.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size) {
                            mJobIds!!.add(response.body()?.resultClass!![i])
                        }
                        jobIdListResponse.postValue(mJobIds)
                        // Categories are requested only after job ids arrive with status "200". A
                        // failed or non-200 job id fetch leaves expenseCategorysResponse without a
                        // value, and its baseUrl is reused for the second request.
                        proceedToExpenseCategory(baseUrl)
                    } else {
                        if (response.body()?.message.equals(null)) {
                            addExpenseErrorMessage.postValue(response.raw().message())
                        } else {
                            // This exact, case-sensitive server message is replaced by a
                            // friendlier text. Any other message is posted as received.
                            if (response.body()?.message.equals("Record not found.")) {
                                addExpenseErrorMessage.postValue("No jobs available for this date")
                            } else {
                                addExpenseErrorMessage.postValue(response.body()?.message.toString())
                            }
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<JobIdListSpinnerResponse>, t: Throwable) {
                    setLoaderValue(false)
                    addExpenseErrorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads categories without user or date parameters and publishes them to
     * expenseCategorysResponse. Its errors go to addExpenseErrorMessage, the same channel the job
     * id request uses.
     */
    fun proceedToExpenseCategory(
        baseUrl: String,
    ) {
        try {
            val call: Call<ExpenseCategorySpinnerResponse> =
                repository.startGetExpenseCategory(baseUrl)
            call!!.enqueue(object : Callback<ExpenseCategorySpinnerResponse> {
                override fun onResponse(
                    call: Call<ExpenseCategorySpinnerResponse>,
                    response: Response<ExpenseCategorySpinnerResponse>,
                ) {

                    if (response.body()?.statusCode.equals("200")) {
                        val mExpenseCategories = ArrayList<ExpenseCategorySpinnerResponse.ResultClass>()
                        if (mExpenseCategories!!.isNotEmpty()) {
                            mExpenseCategories.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size) {
                            mExpenseCategories!!.add(response.body()?.resultClass!![i])
                        }
                        expenseCategorysResponse.postValue(mExpenseCategories)
                    } else {
                        // Follows the same null rule as the other requests: a null body or null
                        // message posts the HTTP reason phrase.
                        if (response.body()?.message.equals(null)) {
                            addExpenseErrorMessage.postValue(response.raw().message())
                        } else {

                            addExpenseErrorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<ExpenseCategorySpinnerResponse>, t: Throwable) {
                    setLoaderValue(false)
                    addExpenseErrorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Types are fetched for a single category id. Each call replaces the previously posted type
     * list.
     */
    fun proceedToGetExpenseType(
        baseUrl: String,
        expenseCategoryId: Long,
    ) {
        try {
            val call: Call<ExpenseTypesSpinnerResponse> =
                repository.startGetExpenseTypes(baseUrl, expenseCategoryId)
            call!!.enqueue(object : Callback<ExpenseTypesSpinnerResponse> {
                override fun onResponse(
                    call: Call<ExpenseTypesSpinnerResponse>,
                    response: Response<ExpenseTypesSpinnerResponse>,
                ) {

                    // Only a "200" status publishes types. Any other status leaves the previous
                    // type list posted and reports through addExpenseErrorMessage.
                    if (response.body()?.statusCode.equals("200")) {
                        val mExpenseTypes = ArrayList<ExpenseTypesSpinnerResponse.ResultClass>()
                        if (mExpenseTypes!!.isNotEmpty()) {
                            mExpenseTypes.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size) {
                            mExpenseTypes!!.add(response.body()?.resultClass!![i])
                        }
                        expenseTypesResponse.postValue(mExpenseTypes)
                    } else {
                        if (response.body()?.message.equals(null)) {
                            addExpenseErrorMessage.postValue(response.raw().message())
                        } else {

                            addExpenseErrorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                // Network failure clears isLoaderShowing but leaves expenseTypesResponse at its
                // last value.
                override fun onFailure(call: Call<ExpenseTypesSpinnerResponse>, t: Throwable) {
                    setLoaderValue(false)
                    addExpenseErrorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the saved expense records for a user and date. Results go to
     * expenseDataDetailsResponse and errors to errorMessage.
     */
    fun proceedToExpenseDataDetails(
        baseUrl: String,
        user_id: Long, DateTime: String,
    ) {
        try {
            val call: Call<ExpenseDataDetailsResponse> = repository.startGetExpenseDataDetails(
                baseUrl,
                user_id,
                DateTime
            )
            call!!.enqueue(object : Callback<ExpenseDataDetailsResponse> {
                override fun onResponse(
                    call: Call<ExpenseDataDetailsResponse>,
                    response: Response<ExpenseDataDetailsResponse>,
                ) {

                    if (response.body()?.statusCode.equals("200")) {
                        val mExpenseset = ArrayList<ExpenseDataDetailsResponse.ResultClass>()
                        if (mExpenseset!!.isNotEmpty()) {
                            mExpenseset.clear()
                        }
                        for (i in 0 until response.body()?.resultClass!!.size) {
                            mExpenseset!!.add(response.body()?.resultClass!![i])
                        }
                        // Logs the whole result list through its toString before posting.
                        Log.d("expense_details", "data"+response.body()?.resultClass)
                        expenseDataDetailsResponse.postValue(mExpenseset)
                    } else {
                        // The same null-message fallback is applied here, reported through
                        // errorMessage.
                        if (response.body()?.message.equals(null)) {
                            errorMessage.postValue(response.raw().message())
                        } else {
                            errorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<ExpenseDataDetailsResponse>, t: Throwable) {
                    setLoaderValue(false)
                    errorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards all seventeen arguments to startSubmitExpense by position. Their order here must
     * match that method's parameter order, or values land in the wrong fields; user_id and UserId
     * are both passed through as separate arguments.
     */
    fun proceedToAddExpenseData(
        baseUrl: String,
        user_id: Long,
        UserId: Long,
        ExpenseFor: Long,
        jobId: Long,
        ExpenseCategoryId: Long,
        ExpenseTypeId: Long,
        Amount: Long,
        Description: String,
        TransactionDate: String,
        rateId: Long,
        ImageSize: String,
        FileName: String,
        Extension: String,
        ImageBase64: String,
        StayOn: String,
        HotelName: String,
    ) {
        try {
            // Set before the call is built. If startSubmitExpense throws, the catch below only
            // prints the stack trace, and loaderStatus stays true.
            showLoader(true)
            val call: Call<SubmitAddExpenseResponse> =
                repository.startSubmitExpense(baseUrl,
                    user_id, UserId, ExpenseFor, jobId, ExpenseCategoryId, ExpenseTypeId,
                    Amount, Description, TransactionDate, rateId, ImageSize, FileName,
                    Extension, ImageBase64, StayOn, HotelName)
            Log.d("JobId", "proceedToAddExpenseData: "+jobId)
            call!!.enqueue(object : Callback<SubmitAddExpenseResponse> {
                override fun onResponse(
                    call: Call<SubmitAddExpenseResponse>,
                    response: Response<SubmitAddExpenseResponse>,
                ) {
                    // On success the whole response body is posted, not just a result list, so
                    // observers can read its own fields.
                    if (response.body()?.statusCode.equals("200")) {
                        showLoader(false)
                        expenseSubmitResponse.postValue(response.body())
                    } else {
                        // The loader is cleared before the error is posted, so a UI observing both
                        // channels hides its loader before showing the message.
                        showLoader(false)
                        if (response.body()?.message.equals(null)) {
                            addExpenseErrorMessage.postValue(response.raw().message())
                        } else {
                            addExpenseErrorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                // Unlike the other requests, this failure path clears loaderStatus through
                // showLoader instead of isLoaderShowing.
                override fun onFailure(call: Call<SubmitAddExpenseResponse>, t: Throwable) {
                    showLoader(false)
                    addExpenseErrorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * expenseId may be null and is passed to the repository as is. How a null id is sent is
     * decided there.
     */
    fun proceedToExpenseDescription(
        baseUrl: String,
        userId: Long,
        expenseId: Long?,
    ) {
        try {
            val call: Call<ExpenseDescriptionResponse> = repository.startGetExpenseDescription(
                baseUrl,
                userId,
                expenseId,
            )
            call!!.enqueue(object : Callback<ExpenseDescriptionResponse> {
                override fun onResponse(
                    call: Call<ExpenseDescriptionResponse>,
                    response: Response<ExpenseDescriptionResponse>,
                ) {

                    if (response.body()?.statusCode.equals("200")) {
                        // The result is a single String, not a list. The !! throws inside the
                        // callback if a "200" response has no resultClass.
                        expenseDescriptionResponse.postValue(response.body()?.resultClass!!)
                    } else {
                        if (response.body()?.message.equals(null)) {
                            addExpenseErrorMessage.postValue(response.raw().message())
                        } else {

                            addExpenseErrorMessage.postValue(response.body()?.message.toString())
                        }
                        Log.d("Response_value_login", "message not ok:" + response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<ExpenseDescriptionResponse>, t: Throwable) {
                    // Clears isLoaderShowing on failure, like the other read-only requests, and
                    // reports through the shared addExpenseErrorMessage channel.
                    setLoaderValue(false)
                    addExpenseErrorMessage.postValue("Something went wrong please try again..")
                    Log.d("Response_value_login", "error:" + t.message)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
