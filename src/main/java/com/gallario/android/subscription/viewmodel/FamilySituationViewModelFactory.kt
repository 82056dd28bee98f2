package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class FamilySituationViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of FamilySituationViewModel, not
        // only the exact class.
        if (modelClass.isAssignableFrom(FamilySituationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FamilySituationViewModel(repository,featureId) as T
        }
        // Any other ViewModel class is rejected instead of being built with the wrong
        // dependencies.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
