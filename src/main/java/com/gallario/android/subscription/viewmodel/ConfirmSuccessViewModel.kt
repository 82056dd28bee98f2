package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/**
 * Exposes the repository's confirmation data for the final success screen.
 */
class ConfirmSuccessViewModel(
    private val repository: SubscriptionRepository,
    val featureId: String
) :
    ViewModel() {
    val confirmSuccessData = repository.getConfirmSuccessData()

    init {
        // Reads the resource id of the current subscription data; the value is not kept.
        repository.mutableLiveDataSubscriptionData.value?.resourceId
    }

}
