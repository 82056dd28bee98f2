/*
 * Drives the confirmation step: subscription data is read from the repository once at
 * construction, then check and confirm requests are posted with it. Both state fields start as
 * DefaultState and are replaced by the repository's LiveData when a process starts.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.ConfirmProcessResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.UserKey

class SubscriptionConfirmViewModel(private val repository: SubscriptionRepository, private val featureId: String) :
    ViewModel() {

    /**
     * Read once when the ViewModel is built; if the repository holds no subscription data, a new
     * SubscriptionData is used instead.
     */
    private var resourceId = repository.mutableLiveDataSubscriptionData.value?.resourceId ?: ""
    private var subscriptionData: SubscriptionData = repository.mutableLiveDataSubscriptionData.value ?: SubscriptionData()
    private var checkProcessState: MutableLiveData<ApiResult<CheckProcessResponse>> = MutableLiveData(DefaultState())
    private var confirmProcessState: MutableLiveData<ApiResult<ConfirmProcessResponse>> = MutableLiveData(DefaultState())

    val certifyTaxInformation = repository.getCertifyTaxInformationFromPrepareResponse()

    fun startCheckProcess() {
         // Replaces the field, so read getCheckProcessState after this call; an earlier returned
         // DefaultState LiveData never receives the result.
         checkProcessState = repository.postCheckProcess(featureId,resourceId, subscriptionData)
    }

    fun getCheckProcessState(): MutableLiveData<ApiResult<CheckProcessResponse>> = checkProcessState

    fun startConfirmProcess(): MutableLiveData<ApiResult<ConfirmProcessResponse>> {
        // Reads the resource id from subscriptionData at call time, not from the resourceId field
        // captured at construction.
        confirmProcessState = repository.postConfirmProcess(featureId, subscriptionData.resourceId.orEmpty(), subscriptionData)
        return confirmProcessState
    }

    fun resetUserKey() {
        UserKey().reset()
        repository.userKey = ""
    }
}
