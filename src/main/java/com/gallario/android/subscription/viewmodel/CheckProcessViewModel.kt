/*
 * Starts a check-process request when the view model is built, using the subscription data
 * currently held by the repository, and exposes the milestone page content for the "contractSetup"
 * step.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class CheckProcessViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {
    private var resourceId = repository.mutableLiveDataSubscriptionData.value?.resourceId ?: ""
    private var subscriptionData =
        repository.mutableLiveDataSubscriptionData.value ?: SubscriptionData()
    /**
     * This call runs during construction, so the two properties above must stay declared before it
     * or they would still be null here.
     */
    val checkProcessState = repository.postCheckProcess(featureId, resourceId, subscriptionData)
    fun getMilestoneContent() = repository.getMilestonePageContent("contractSetup")
}
