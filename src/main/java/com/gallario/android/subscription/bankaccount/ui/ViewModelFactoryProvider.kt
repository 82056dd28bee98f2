/*
 * Factory producer for the saving view model. Each call builds a new YourSavingViewModelFactory
 * from the SubscriptionRepository object and its currentFeatureId as read at that moment. Its
 * function type lets it be passed straight as a factoryProducer.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.YourSavingViewModelFactory

object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val repository = SubscriptionRepository
        val featureId = SubscriptionRepository.currentFeatureId
        return YourSavingViewModelFactory(repository, featureId)
    }
}
