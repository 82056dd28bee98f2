/*
 * Calls the repository's postCheckProcess for the current subscription as soon as the ViewModel is
 * created, and exposes the LiveData result.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class PersonalInfoCheckViewModel(
    private var repository: SubscriptionRepository,
    private var featureId: String
) : ViewModel() {

    /**
     * Both values are read once, at construction. They fall back to an empty resourceId and a new
     * SubscriptionData when no data is loaded, and later repository changes are not picked up.
     */
    private var resourceId: String = repository.mutableLiveDataSubscriptionData.value?.resourceId ?: ""
    private var subscriptionData: SubscriptionData = repository.mutableLiveDataSubscriptionData.value ?: SubscriptionData()
    /**
     * Must stay below the two properties it reads, because Kotlin runs property initializers in
     * declaration order. postCheckProcess is called once per instance.
     */
    val checkProcessResult: LiveData<ApiResult<CheckProcessResponse>> = repository.postCheckProcess(featureId, resourceId, subscriptionData)
}
