/*
 * Builds ContactInfoSummaryViewModel for ViewModelProvider from the shared repository alone; any
 * other requested class throws IllegalArgumentException, and each create call constructs a new
 * instance.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class RepositoryViewModelFactory(private val repository: SubscriptionRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ContactInfoSummaryViewModel::class.java)) {
            return ContactInfoSummaryViewModel(repository) as T
        }
        throw   IllegalArgumentException("Unknown ViewModel class")
    }
}
