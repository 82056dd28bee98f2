/*
 * Builds CheckProcessViewModel from the held repository and feature id for a ViewModelProvider. If
 * modelClass is neither that class nor a supertype of it, create throws IllegalArgumentException.
 */
package com.gallario.android.subscription.identitycheck.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class CheckProcessViewModelFactory(private val repository: SubscriptionRepository, private val featureId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckProcessViewModel::class.java)) {
            return CheckProcessViewModel(repository, featureId = featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
