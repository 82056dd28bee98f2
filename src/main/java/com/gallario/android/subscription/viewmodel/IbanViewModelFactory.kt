/*
 * Creates IbanViewModel for a ViewModelProvider and passes it the repository and feature id. A
 * request for that class or any supertype of it succeeds, and every other class ends in
 * IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class IbanViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IbanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IbanViewModel(repository,featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
