/*
 * Starts the check-process call as soon as the view model is built, using the resource id and
 * subscription data in the repository's current snapshot, and exposes the returned LiveData.
 * Loading page content is fetched again from the repository on every read.
 */
package com.gallario.android.subscription.identitycheck.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.MilestonePageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class CheckProcessViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {

    val checkProcessResult: MutableLiveData<ApiResult<CheckProcessResponse>>

    /**
     * Declared above init because property initializers and init blocks run in source order. When
     * the snapshot is null, the call gets "" and an empty SubscriptionData(). Later changes to the
     * repository's data are not seen.
     */
    private var resourceId: String = (repository.mutableLiveDataSubscriptionData.value as SubscriptionData?)?.resourceId ?: ""

    private var subscriptionData: SubscriptionData = (repository.mutableLiveDataSubscriptionData.value as SubscriptionData?) ?: SubscriptionData()

    init {
        checkProcessResult = repository.postCheckProcess(featureId, resourceId, subscriptionData)
    }

    val loadingPageContent: LiveData<MilestonePageContent>
        get() = repository.getMilestonePageContent("identityCheckPostLivenessLoading")
}
