/*
 * Declares the backend's HTTP calls as a Retrofit interface and builds one shared implementation
 * of it. Each method returns an unsent Call, so nothing goes over the network until the caller
 * runs execute or enqueue, and a Call object can run only once (clone it to retry). getInstance
 * builds an OkHttp client whose interceptor adjusts every request, then caches the generated
 * service in the companion for all later callers. Gson converts the bodies and replies to and from
 * the request and response data classes, using the property names as JSON keys.
 */
package com.talsaria.support.view.data.interface_

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.talsaria.support.view.data.request.RegistrationRequest
import com.android.talsaria.support.view.data.response.GetActionTypesResponse
import com.android.talsaria.support.view.data.response.GetDeviceByAccountResponse
import com.android.talsaria.support.view.data.response.GetDeviceDetailsResponse
import com.android.talsaria.support.view.data.response.GetLocationResponse
import com.android.talsaria.support.view.data.response.RegistrationResponse
import com.talsaria.support.view.data.request.CheckInRequest
import com.talsaria.support.view.data.request.CompleteJobRequest
import com.talsaria.support.view.data.request.ExpenseDetailsRequest
import com.talsaria.support.view.data.request.JobIdListRequest
import com.talsaria.support.view.data.request.NewJobSubmitRequest
import com.talsaria.support.view.data.request.NewPasswordRequest
import com.talsaria.support.view.data.request.ProcessJobRequest
import com.talsaria.support.view.data.request.ReplaceDeviceSubmitRequest
import com.talsaria.support.view.data.request.ScheduledJobListRequest
import com.talsaria.support.view.data.request.SubmitAddExpenseRequest
import com.talsaria.support.view.data.request.TokenRequest
import com.talsaria.support.view.data.request.UserRequest
import com.talsaria.support.view.data.request.expenseDataDetailsRequest
import com.talsaria.support.view.data.response.CheckInResponse
import com.talsaria.support.view.data.response.CompleteJobResponse
import com.talsaria.support.view.data.response.CompletedJobListResponse
import com.talsaria.support.view.data.response.DeviceAccountNameSpinnerResponse
import com.talsaria.support.view.data.response.ExpenseCategorySpinnerResponse
import com.talsaria.support.view.data.response.ExpenseDataDetailsResponse
import com.talsaria.support.view.data.response.ExpenseDescriptionResponse
import com.talsaria.support.view.data.response.ExpenseDetailsResponse
import com.talsaria.support.view.data.response.ExpenseTypesSpinnerResponse
import com.talsaria.support.view.data.response.InventoryDeviceListResponse
import com.talsaria.support.view.data.response.JobIdListSpinnerResponse
import com.talsaria.support.view.data.response.JobsGetDevicesByVehicleIdResponse
import com.talsaria.support.view.data.response.JobsOwnerTypeSpinnerResponse
import com.talsaria.support.view.data.response.JobsSimCardSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleListSpinnerResponse
import com.talsaria.support.view.data.response.JobsVehicleTypeSpinnerResponse
import com.talsaria.support.view.data.response.LogoutResponse
import com.talsaria.support.view.data.response.NewJobSubmitResponse
import com.talsaria.support.view.data.response.NewJobsDeviceSpinnerResponse
import com.talsaria.support.view.data.response.OTPResponse
import com.talsaria.support.view.data.response.ProcessJobResponse
import com.talsaria.support.view.data.response.ReplaceDeviceSubmitResponse
import com.talsaria.support.view.data.response.ScheduledJobListResponse
import com.talsaria.support.view.data.response.SubmitAddExpenseResponse
import com.talsaria.support.view.data.response.TokenResponse
import com.talsaria.support.view.data.response.UserResponse
import com.talsaria.support.view.data.response.VehicleDeviceListResponse
import com.talsaria.support.view.data.util.Constant
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's calls. Each takes the base URL first; the request goes to that base URL followed
 * by the method's own endpoint path.
 */
interface RetrofitService {

    @POST("{baseUrl}tokenRequest")
    fun tokenRequest(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: TokenRequest): Call<TokenResponse>

    @POST("{baseUrl}loginRequest")
    fun loginRequest(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: UserRequest): Call<UserResponse>

    @POST("{baseUrl}checkInRequest")
    fun checkInRequest(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: CheckInRequest): Call<CheckInResponse>

    /**
     * Logout is a GET, so it sends no body; the ids and coordinates travel as query parameters,
     * for example userId=7&loginHistoryId=31&latitude=1.5&longitude=2.25 after /logout.
     */
    @GET("{baseUrl}logout")
    fun logout(@Path("baseUrl", encoded = true) baseUrl: String, @Query("userId") userId: Long,
               @Query("loginHistoryId") loginHistoryId: Long, @Query("latitude") latitude: Double,
               @Query("longitude") longitude: Double): Call<LogoutResponse>

    @GET("{baseUrl}deviceAccountNameList")
    fun deviceAccountNameList(@Path("baseUrl", encoded = true) baseUrl: String): Call<DeviceAccountNameSpinnerResponse>

    @GET("{baseUrl}jobVehicleTypeList")
    fun jobVehicleTypeList(@Path("baseUrl", encoded = true) baseUrl: String): Call<JobsVehicleTypeSpinnerResponse>

    /**
     * Both ids are plain Long, not nullable, so neither can be left out of the query.
     */
    @GET("{baseUrl}jobGetVehicleList")
    fun jobGetVehicleList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("accountId") accountId: Long,
                          @Query("locationId") locationId: Long): Call<JobsVehicleListSpinnerResponse>

    @GET("{baseUrl}jobNewDeviceList")
    fun jobNewDeviceList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("accountId") accountId: Long): Call<NewJobsDeviceSpinnerResponse>

    @GET("{baseUrl}jobGetDevicesByVehicleId")
    fun jobGetDevicesByVehicleId(@Path("baseUrl", encoded = true) baseUrl: String, @Query("vehicleId") vehicleId: Long): Call<JobsGetDevicesByVehicleIdResponse>

    /**
     * This call narrows by device and account, while jobNewUnmappedSimCardList below takes only
     * the account; both decode into the same JobsSimCardSpinnerResponse shape.
     */
    @GET("{baseUrl}jobNewSimCardList")
    fun jobNewSimCardList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("deviceId") deviceId: Long,
                          @Query("accountId") accountId: Long): Call<JobsSimCardSpinnerResponse>

    @GET("{baseUrl}jobNewUnmappedSimCardList")
    fun jobNewUnmappedSimCardList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("accountId") accountId: Long): Call<JobsSimCardSpinnerResponse>

    /**
     * Retrofit percent-encodes the account name as a query value, so names with spaces or
     * ampersands arrive intact.
     */
    @GET("{baseUrl}jobOwnerTypeList")
    fun jobOwnerTypeList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("accountName") accountName: String): Call<JobsOwnerTypeSpinnerResponse>

    @POST("{baseUrl}expenseDetails")
    fun expenseDetails(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: ExpenseDetailsRequest): Call<ExpenseDetailsResponse>

    @GET("{baseUrl}expenseCategoryList")
    fun expenseCategoryList(@Path("baseUrl", encoded = true) baseUrl: String): Call<ExpenseCategorySpinnerResponse>

    @GET("{baseUrl}expenseDescription")
    fun expenseDescription(@Path("baseUrl", encoded = true) baseUrl: String, @Query("userId") userId: Long,
                           @Query("expenseId") expenseId: Long?): Call<ExpenseDescriptionResponse>

    @POST("{baseUrl}jobIdList")
    fun jobIdList(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: JobIdListRequest): Call<JobIdListSpinnerResponse>

    @GET("{baseUrl}expenseTypesList")
    fun expenseTypesList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("expenseCategoryId") expenseCategoryId: Long): Call<ExpenseTypesSpinnerResponse>

    /**
     * getOTP, getOTPVerification and changePassword all decode into OTPResponse, so the three
     * steps share one reply shape. mobileNo is a String, so a leading zero goes out as typed.
     */
    @GET("{baseUrl}getOTP")
    fun getOTP(@Path("baseUrl", encoded = true) baseUrl: String, @Query("mobileNo") mobileNo: String): Call<OTPResponse>

    @GET("{baseUrl}getOTPVerification")
    fun getOTPVerification(@Path("baseUrl", encoded = true) baseUrl: String, @Query("userId") userId: Long,
                           @Query("otp") otp: Long): Call<OTPResponse>

    @POST("{baseUrl}changePassword")
    fun changePassword(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: NewPasswordRequest): Call<OTPResponse>

    @POST("{baseUrl}expenseDataDetails")
    fun expenseDataDetails(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: expenseDataDetailsRequest): Call<ExpenseDataDetailsResponse>

    @POST("{baseUrl}submitExpense")
    fun submitExpense(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: SubmitAddExpenseRequest): Call<SubmitAddExpenseResponse>

    @POST("{baseUrl}newJobSubmitRequest")
    fun newJobSubmitRequest(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: NewJobSubmitRequest): Call<NewJobSubmitResponse>

    @POST("{baseUrl}replaceDeviceSubmitRequest")
    fun replaceDeviceSubmitRequest(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: ReplaceDeviceSubmitRequest): Call<ReplaceDeviceSubmitResponse>

    /**
     * scheduledJobList and scheduledCompleteList post the same ScheduledJobListRequest body but
     * decode different replies: ScheduledJobListResponse, whose jobs carry ids, coordinates and
     * status, and CompletedJobListResponse, whose rows are shorter summaries.
     */
    @POST("{baseUrl}scheduledJobList")
    fun scheduledJobList(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: ScheduledJobListRequest): Call<ScheduledJobListResponse>

    @POST("{baseUrl}scheduledCompleteList")
    fun scheduledCompleteList(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: ScheduledJobListRequest): Call<CompletedJobListResponse>

    @POST("{baseUrl}processJob")
    fun processJob(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: ProcessJobRequest): Call<ProcessJobResponse>

    @GET("{baseUrl}vehicleDeviceList")
    fun vehicleDeviceList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("jobId") jobId: Long): Call<VehicleDeviceListResponse>

    @POST("{baseUrl}completeJob")
    fun completeJob(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: CompleteJobRequest): Call<CompleteJobResponse>

    /**
     * Endpoint paths are case-sensitive, and this one is sent with a capital I, as written.
     */
    @GET("{baseUrl}InventoryDeviceList")
    fun InventoryDeviceList(@Path("baseUrl", encoded = true) baseUrl: String, @Query("userId") userId: Long): Call<InventoryDeviceListResponse>

    @GET("{baseUrl}getActionTypes")
    fun getActionTypes(@Path("baseUrl", encoded = true) baseUrl: String): Call<GetActionTypesResponse>

    @GET("{baseUrl}getLocation")
    fun getLocation(@Path("baseUrl", encoded = true) baseUrl: String): Call<GetLocationResponse>

    @POST("{baseUrl}registration")
    fun registration(@Path("baseUrl", encoded = true) baseUrl: String, @Body request: RegistrationRequest): Call<RegistrationResponse>

    @GET("{baseUrl}deviceByAccountId")
    fun deviceByAccountId(@Path("baseUrl", encoded = true) baseUrl: String, @Query("accountId") accountId: Long): Call<GetDeviceByAccountResponse>

    @GET("{baseUrl}getDeviceDetails")
    fun getDeviceDetails(@Path("baseUrl", encoded = true) baseUrl: String, @Query("deviceId") deviceId: Long): Call<GetDeviceDetailsResponse>

    companion object {
        // Stays null until the first getInstance call and is never reset afterwards, so the client
        // built at that point, with its interceptor, remains in use for the rest of the process.
        private var retrofitService: RetrofitService? = null

        /**
         * One Retrofit for the app. Constant.token, once set, goes as the bearer token; the
         * system property backend.url, when set, redirects every request to that scheme, host and
         * port, keeping its path.
         */
        fun getInstance(context: Context): RetrofitService {
            // Only the first call builds the client and the service; every later call returns the
            // cached object.
            if (retrofitService == null) {
                // The interceptor runs for each request at send time, so it reads Constant.token
                // and the backend.url property afresh each time. A token set after the service
                // exists still applies to every later request without a rebuild.
                val client = OkHttpClient.Builder().addInterceptor { chain ->
                    val builder = chain.request().newBuilder()
                    // header() replaces any Authorization header already on the request, so a
                    // token abc goes out as Bearer abc. A null token sends no header.
                    Constant.token?.let { builder.header("Authorization", "Bearer $it") }
                    // HttpUrl.get throws IllegalArgumentException on a malformed value, so a bad
                    // property is not silently ignored. Only the scheme, host and port change; the
                    // path and query come from the original URL. port() falls back to the scheme's
                    // default, so a value with scheme http, host h and no port sends to port 80.
                    // With https, host h and port 8443, a request for /api/logout?userId=7 keeps
                    // that path and query.
                    System.getProperty("backend.url")?.let { HttpUrl.get(it) }?.let { backend ->
                        builder.url(chain.request().url().newBuilder().scheme(backend.scheme())
                            .host(backend.host()).port(backend.port()).build())
                    }
                    chain.proceed(builder.build())
                }.build()
                // Posting to a Handler built on the main Looper runs the task on the UI thread,
                // whichever thread posts it.
                val mainHandler = Handler(Looper.getMainLooper())
                // Callbacks from enqueue() pass through this executor, so onResponse and onFailure
                // run on the main thread, where views may be touched; execute() returns on the
                // calling thread and does not use the executor. Retrofit requires a base URL
                // ending in a slash even though every endpoint starts with the {baseUrl} argument.
                retrofitService = Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .callbackExecutor { mainHandler.post(it) }
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RetrofitService::class.java)
            }
            // Not null here, because the branch above assigns it whenever it was null.
            return retrofitService!!
        }
    }
}
