/*
 * Creates CheckIdentityStatusTransitionalViewModel for a ViewModelProvider from the repository and
 * featureId it holds; any other requested class throws IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class CheckIdentityStatusTransitionalViewModelFactory(
        private val repository: SubscriptionRepository,
        private val featureId: String

) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which then receives this
        // view model.
        if (modelClass.isAssignableFrom(CheckIdentityStatusTransitionalViewModel::class.java)) {
            return CheckIdentityStatusTransitionalViewModel(repository, featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
