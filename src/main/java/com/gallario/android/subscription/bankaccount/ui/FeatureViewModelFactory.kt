/*
 * Builds a new status ViewModel factory on each call, reading the repository's current feature id
 * at that moment rather than once.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.SubscriptionStatusViewModelFactory

object FeatureViewModelFactory : () -> ViewModelProvider.Factory {
    override operator fun invoke() = SubscriptionStatusViewModelFactory(
        repository = SubscriptionRepository,
        featureId = SubscriptionRepository.currentFeatureId
    )
}
