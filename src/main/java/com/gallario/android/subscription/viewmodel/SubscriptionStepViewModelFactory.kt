/*
 * Builds PatrimonyViewModel for a ViewModelProvider from the stored repository and featureId; a
 * class that PatrimonyViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class SubscriptionStepViewModelFactory(private val repository: SubscriptionRepository, private val featureId: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A supertype request, for example ViewModel, also gets a PatrimonyViewModel.
        if (modelClass.isAssignableFrom(PatrimonyViewModel::class.java)) {
            return PatrimonyViewModel(repository, featureId) as T
        }
       throw IllegalArgumentException("Unknown ViewModel class")
    }
}
