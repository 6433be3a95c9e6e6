/*
 * Keeps job and expense details as observable values. Each detail sits in a private
 * MutableLiveData that only its matching send method writes, and a public LiveData view of the
 * same holder lets observers read it but not change it. Every holder starts empty, so value reads
 * return null until the first send.
 */
package com.talsaria.support.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {

    private val mJobCompanyName = MutableLiveData<String>()
    private val mJobAccountId = MutableLiveData<Long>()
    private val mCompanyCode = MutableLiveData<String>()
    private val mJobTypeName = MutableLiveData<String>()
    private val mJobLocation = MutableLiveData<String>()
    private val mJobDescription = MutableLiveData<String>()
    private val mExpenseDate = MutableLiveData<String>()
    private val mJobTypeId = MutableLiveData<Int>()
    private val mStartTime = MutableLiveData<String>()
    private val mJobId = MutableLiveData<Long>()

    val jobCompanyName: LiveData<String>
        get() = mJobCompanyName
    val jobAccountId: LiveData<Long>
        get() = mJobAccountId
    val jobCompanyCode: LiveData<String>
        get() = mCompanyCode
    val jobLocation: LiveData<String>
        get() = mJobLocation

    val jobDescription: LiveData<String>
        get() = mJobDescription

    val jobTypeName: LiveData<String>
        get() = mJobTypeName

    val jobTypeId: LiveData<Int>
        get() = mJobTypeId

    val jobId: LiveData<Long>
        get() = mJobId

    /**
     * Declared as a var instead of a getter, so assigning another LiveData here would stop it from
     * following sendStartTime. The same holds for expenseSelectedDate.
     */
    var startTime: LiveData<String> = mStartTime


    var expenseSelectedDate: LiveData<String> = mExpenseDate


    /**
     * Every send method uses setValue, which must be called on the main thread. It replaces the
     * previous value and notifies active observers even when the new value equals the old one.
     */
    fun sendJobCompanyName(text: String) {
        mJobCompanyName.value = text

    }

    fun sendAccountId(id: Long) {
        mJobAccountId.value = id

    }

    fun sendJobCompanyCode(text: String) {
        mCompanyCode.value = text

    }

    fun sendjobTypeName(text: String) {
        mJobTypeName.value = text
    }

    fun sendJobTypeId(id: Int) {
        mJobTypeId.value = id
    }

    fun sendStartTime(time: String) {
        mStartTime.value = time
    }

    fun sendJobId(jobId: Long){
        mJobId.value=jobId
    }

    fun  sendJobLocation(location:String){
        mJobLocation.value=location
    }
    fun  sendJobDescription(descr:String){
        mJobDescription.value=descr
    }

    fun  sendExpenseDate(date:String){
        mExpenseDate.value=date
    }



}
