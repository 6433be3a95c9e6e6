/*
 * Builds every network request the app makes through RetrofitService. Each method takes the
 * server's baseUrl plus plain values, packs them into a request object or passes them as separate
 * arguments, and returns the Retrofit Call without running it. Nothing is sent until the caller
 * runs enqueue or execute on that Call. In Retrofit a Call runs at most once, so a retry needs a
 * new call to the method or a clone. The only state is the injected service, so methods can be
 * called in any order and keep no data between calls.
 */
package com.talsaria.support.view.data.util

import com.android.talsaria.support.view.data.request.RegistrationRequest
import com.android.talsaria.support.view.data.response.GetActionTypesResponse
import com.android.talsaria.support.view.data.response.GetDeviceByAccountResponse
import com.android.talsaria.support.view.data.response.GetDeviceDetailsResponse
import com.android.talsaria.support.view.data.response.GetLocationResponse
import com.android.talsaria.support.view.data.response.RegistrationResponse
import com.talsaria.support.view.data.interface_.RetrofitService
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

import retrofit2.Call

/**
 * retrofitService is supplied by the caller and is the only field; every method forwards to it, so
 * replacing it, for example with a fake in tests, changes every request at once.
 */
class MainRepository constructor(private  val retrofitService: RetrofitService) {



    /**
     * Sends the credentials in a TokenRequest body; the token has to be read from the
     * TokenResponse by whoever runs the Call, as nothing is stored here.
     */
    fun startTokenRequest(
        baseUrl: String,
        userName: String,
        password: String
    ): Call<TokenResponse> =
        retrofitService.tokenRequest(
            baseUrl, TokenRequest(
                userName, password
            )
        )



    /**
     * All eight values after baseUrl go into UserRequest by position, so the argument order must
     * match that constructor exactly; swapping two String arguments such as imeiNo and uniqueNo
     * would still compile and send the wrong data.
     */
    fun startLoginRequest(
        baseUrl: String,
        userName: String,
        password: String,
        latitude: Double,
        longitude: Double,
        imeiNo: String,
        dateTime: String,
        uniqueNo: String,
        fireBaseToken: String
    ): Call<UserResponse> =
        retrofitService.loginRequest(
            baseUrl, UserRequest(
                userName, password,latitude, longitude, imeiNo, dateTime, uniqueNo, fireBaseToken
            )
        )



    /**
     * isAtBaseLocation goes as SignInFromBaseLocation: whether the check-in is made at the user's
     * base location.
     */
    fun startCheckInRequest(
        baseUrl: String,
        userId: Long,
        dateTime:String,
        isAtBaseLocation : Boolean,
        latitude: Double,
        longitude: Double
    ): Call<CheckInResponse> =
        retrofitService.checkInRequest(
            baseUrl, CheckInRequest(
                userId, dateTime, isAtBaseLocation, latitude, longitude
            )
        )



    /**
     * Unlike login and check-in, logout builds no request object: userId, loginHistoryId and the
     * coordinates go to logout as separate arguments, and how they are encoded is set by that
     * service declaration.
     */
    fun startLogoutRequest(
        baseUrl: String,
        userId: Long,
        loginHistoryId: Long,
        latitude: Double,
        longitude: Double
    ): Call<LogoutResponse> =
        retrofitService.logout(baseUrl,  userId,loginHistoryId, latitude, longitude)

    /**
     * Takes only baseUrl, so this side adds no user or account filter to the request.
     */
    fun startAccountNameList(baseUrl: String): Call<DeviceAccountNameSpinnerResponse> {

        return retrofitService.deviceAccountNameList(baseUrl)

    }

    fun startVehicleTypeList(baseUrl: String): Call<JobsVehicleTypeSpinnerResponse> {

        return retrofitService.jobVehicleTypeList(baseUrl)

    }

    /**
     * accountId and locationId are forwarded in this order; both are Long, so a swapped pair
     * compiles silently.
     */
    fun startReplaceDeviceGetVehicleList(baseUrl: String, accountId: Long, locationId: Long): Call<JobsVehicleListSpinnerResponse> {

        return retrofitService.jobGetVehicleList(baseUrl, accountId, locationId)

    }

    /**
     * The result depends only on accountId; no filtering is done in this class.
     */
    fun startUnmappedDeviceList(baseUrl: String, accountId: Long): Call<NewJobsDeviceSpinnerResponse> {

        return retrofitService.jobNewDeviceList(baseUrl, accountId)

    }

    fun startGetDevicesByVehicleIdList(baseUrl: String, vehicleId: Long): Call<JobsGetDevicesByVehicleIdResponse> {

        return retrofitService.jobGetDevicesByVehicleId(baseUrl, vehicleId)

    }

    /**
     * deviceId comes before accountId both here and in jobNewSimCardList; both are Long, so a swap
     * compiles silently.
     */
    fun startMappedSimCardList(baseUrl: String, deviceId: Long, accountId : Long): Call<JobsSimCardSpinnerResponse> {

        return retrofitService.jobNewSimCardList(baseUrl, deviceId, accountId)

    }

    fun startUnmappedSimCardList(baseUrl: String, accountId: Long): Call<JobsSimCardSpinnerResponse> {

        return retrofitService.jobNewUnmappedSimCardList(baseUrl, accountId)

    }

    /**
     * Filters by the account's name as a String, unlike the other account lookups here, which send
     * an accountId.
     */
    fun startOwnerTypeList(baseUrl: String, accountName: String): Call<JobsOwnerTypeSpinnerResponse> {

        return retrofitService.jobOwnerTypeList(baseUrl, accountName)

    }

    /**
     * Takes the same userId and dateTime as startGetExpenseDataDetails, but wraps them in
     * ExpenseDetailsRequest and calls a different service method.
     */
    fun startExpenseDetailsList(baseUrl: String, userId: Long, dateTime : String): Call<ExpenseDetailsResponse> {

        return retrofitService.expenseDetails(baseUrl, ExpenseDetailsRequest(userId, dateTime))

    }

    fun startGetExpenseCategory(baseUrl: String): Call<ExpenseCategorySpinnerResponse> {

        return retrofitService.expenseCategoryList(baseUrl)

    }

    /**
     * expenseId is nullable and passed through unchanged; what a null sends depends on how
     * expenseDescription declares that parameter.
     */
    fun startGetExpenseDescription(baseUrl: String, userId: Long, expenseId: Long?): Call<ExpenseDescriptionResponse> {

        return retrofitService.expenseDescription(baseUrl, userId, expenseId)

    }

    /**
     * userId and dateTime go into JobIdListRequest in that order, the same pair the job-list and
     * expense requests use.
     */
    fun startJobIdList(baseUrl: String, userId: Long, dateTime: String): Call<JobIdListSpinnerResponse> {

        return retrofitService.jobIdList(baseUrl, JobIdListRequest(userId, dateTime))

    }

    /**
     * expenseCategoryId is the only value sent, so the list returned is tied to the one category
     * chosen.
     */
    fun startGetExpenseTypes(baseUrl: String, expenseCategoryId: Long): Call<ExpenseTypesSpinnerResponse> {

        return retrofitService.expenseTypesList(baseUrl, expenseCategoryId)

    }

    /**
     * startGetOTP, startOTPVerification and startChangePassword all return OTPResponse, so the
     * caller reads each step's result through the same type.
     */
    fun startGetOTP(baseUrl: String, mobileNo: String): Call<OTPResponse> {

        return retrofitService.getOTP(baseUrl, mobileNo)

    }

    /**
     * userId and otp go as separate arguments rather than in a body.
     */
    fun startOTPVerification(baseUrl: String, userId: Long, otp: Long): Call<OTPResponse> {

        return retrofitService.getOTPVerification(baseUrl, userId, otp)

    }

    /**
     * Here the new password and userId are wrapped in NewPasswordRequest, while the verification
     * step above sends its values as separate arguments.
     */
    fun startChangePassword(baseUrl: String, userId: Long, password: String): Call<OTPResponse> {

        return retrofitService.changePassword(baseUrl, NewPasswordRequest(userId, password))

    }

    fun startGetExpenseDataDetails(baseUrl: String, userId: Long, dateTime: String): Call<ExpenseDataDetailsResponse> {

        return retrofitService.expenseDataDetails(baseUrl, expenseDataDetailsRequest(userId, dateTime))

    }

    /**
     * All sixteen values after baseUrl go into SubmitAddExpenseRequest by position. user_id and
     * userId are both Long and sit side by side, as do several other Long and String pairs, so a
     * swap compiles and sends the wrong data. amount is a Long, so no fractional amount can be
     * passed. The image travels inline as imageBase64, with its size, file name and extension as
     * separate strings.
     */
    fun startSubmitExpense(baseUrl: String, user_id: Long, userId: Long, expenseFor: Long, jobId: Long, expenseCategoryId: Long, expenseTypeId: Long, amount: Long, description: String, transactionDate: String,
                           rateId: Long, imageSize: String, fileName: String, extension:String, imageBase64: String, stayOn: String, hotelName: String): Call<SubmitAddExpenseResponse> {

        return retrofitService.submitExpense(baseUrl, SubmitAddExpenseRequest(user_id, userId, expenseFor, jobId, expenseCategoryId, expenseTypeId, amount, description, transactionDate, rateId, imageSize, fileName,
            extension, imageBase64, stayOn, hotelName))

    }

    /**
     * isNewDevice is sent as the IsActive flag, and installerId fills UserId.
     */
    fun startSubmitNewJob(baseUrl: String, accountId: Long, vehicleTypeId: Long, deviceId: Long, vehicleNo: String, simCardId: Long, unmappedSimCardId: Long, mobileNo: String, actionTypeId: Long,
                          isNewDevice: Boolean, installerName: String, fromDate: String, jobId: Long, installerId: Long, remarks: String, vehicleId: Long, resourceImages: List<NewJobSubmitRequest.ResourceImage>): Call<NewJobSubmitResponse> {
        // The parameters come in AddNewJobViewModel's order, not NewJobSubmitRequest's, so each
        // value goes to its field by name. simCardId is the SIM to fit (the device's own or the
        // picked free one); unmappedSimCardId and vehicleId have no field of their own.
        return retrofitService.newJobSubmitRequest(baseUrl, NewJobSubmitRequest(AccountId = accountId, UserId = installerId, VehicleNo = vehicleNo, VehicleTypeId = vehicleTypeId,
            SimCardId = simCardId, MobileNo = mobileNo, DeviceId = deviceId, IsActive = isNewDevice, InstallerName = installerName, FromDate = fromDate, JobId = jobId,
            ActionTypeId = actionTypeId, Remarks = remarks, resourceImages = resourceImages))
    }

    /**
     * Like startSubmitNewJob, isReplaced fills IsActive and installerId fills UserId; vehicleId
     * becomes the request's Id.
     */
    fun startSubmitReplaceDevice(baseUrl: String, vehicleId: Long, accountId: Long, deviceId: Long, simCardId: Long, vehicleNo: String, newDeviceId: Long, newSimCardId: Long, mobileNo: String,
                                 fromDate: String, installerName: String, isReplaced: Boolean, actionTypeId: Long, vehicleTypeId: Long, installerId: Long, remarks: String, jobId: Long,
                                 resourceImage: List<ReplaceDeviceSubmitRequest.ResourceImageReplace>): Call<ReplaceDeviceSubmitResponse> {
        // The parameters come in AddNewJobViewModel's order, not ReplaceDeviceSubmitRequest's, so
        // each value goes to its field by name: DeviceId and SimCardId get the new device and SIM,
        // ExistingDeviceId the vehicle's current device. simCardId (the current SIM) and
        // vehicleTypeId have no field of their own.
        return retrofitService.replaceDeviceSubmitRequest(baseUrl, ReplaceDeviceSubmitRequest(Id = vehicleId, AccountId = accountId, UserId = installerId, VehicleNo = vehicleNo,
            SimCardId = newSimCardId, DeviceId = newDeviceId, MobileNo = mobileNo, FromDate = fromDate, InstallerName = installerName, IsActive = isReplaced, JobId = jobId,
            ActionTypeId = actionTypeId, Remarks = remarks, ExistingDeviceId = deviceId, resourceImages = resourceImage))
    }

    /**
     * Both job lists send the same ScheduledJobListRequest(userId, dateTime) body; only the
     * service method and response type differ, so one dateTime format has to suit both.
     */
    fun getScheduledJobList(baseUrl: String, userId: Long, dateTime: String): Call<ScheduledJobListResponse> =
        retrofitService.scheduledJobList(baseUrl, ScheduledJobListRequest(userId, dateTime))

    /**
     * Reuses ScheduledJobListRequest rather than a request type of its own.
     */
    fun getCompleteJobList(baseUrl: String, userId: Long, dateTime: String): Call<CompletedJobListResponse> =
        retrofitService.scheduledCompleteList(baseUrl, ScheduledJobListRequest(userId, dateTime))

    /**
     * The six values go into ProcessJobRequest by position, in the same order as this method's
     * parameters.
     */
    fun processJob(baseUrl: String,
                   userId: Long,
                   dateTime:String,
                   jobId : Long,
                   statusId : Long,
                   latitude: Double,
                   longitude: Double): Call<ProcessJobResponse> =
        retrofitService.processJob(baseUrl, ProcessJobRequest(userId, dateTime, jobId, statusId, latitude, longitude))

    fun vehicleDeviceList(baseUrl: String, jobId: Long, userId: Long): Call<VehicleDeviceListResponse> =
        retrofitService.vehicleDeviceList(baseUrl, jobId)

    /**
     * The method takes jobId first, but CompleteJobRequest receives it last, after the
     * coordinates; the constructor call is positional, so this order must be kept in step if
     * either side changes.
     */
    fun completeJob(baseUrl: String,
                    jobId : Long,
                    dateTime:String,
                    userId: Long,
                    statusId : Long,
                    latitude: Double,
                    longitude: Double): Call<CompleteJobResponse> =
        retrofitService.completeJob(baseUrl, CompleteJobRequest(userId, dateTime, statusId, latitude, longitude, jobId))

    /**
     * Lists inventory for the given userId alone, with no date or account filter.
     */
    fun startGetInventoryDeviceList(baseUrl: String, userId: Long): Call<InventoryDeviceListResponse> =
        retrofitService.InventoryDeviceList(baseUrl, userId)

    /**
     * This and getLocation take nothing beyond baseUrl, so every caller gets the same request.
     */
    fun getActionType(baseUrl: String): Call<GetActionTypesResponse> =
        retrofitService.getActionTypes(baseUrl)

    fun getLocation(baseUrl: String): Call<GetLocationResponse> =
        retrofitService.getLocation(baseUrl)

    /**
     * The nine values go into RegistrationRequest by position; roleId, accountId and locationId
     * are all Long, so their order must match that constructor or the wrong ids are sent.
     */
    fun registration(baseUrl: String, userName: String, password: String, firstName: String, lastName: String, mobileNo: String,
                     email: String, roleId: Long, accountId: Long, locationId: Long): Call<RegistrationResponse> =
        retrofitService.registration(baseUrl, RegistrationRequest(userName, password, firstName, lastName, mobileNo, email,
            roleId, accountId, locationId))

    /**
     * The id is passed straight through and nothing is cached here, so each new Call, once run,
     * makes a fresh request.
     */
    fun getDevicesByAccountId(baseUrl: String, accountId: Long): Call<GetDeviceByAccountResponse> =
        retrofitService.deviceByAccountId(baseUrl, accountId)
    
    /**
     * Takes a single deviceId, passed unchanged to getDeviceDetails.
     */
    fun getDeviceDetails(baseUrl: String, deviceId: Long): Call<GetDeviceDetailsResponse> =
        retrofitService.getDeviceDetails(baseUrl, deviceId)

}
