/*
 * Creates ExitMessageViewModel for a ViewModelProvider from the stored repository and feature id.
 * Because isAssignableFrom is checked on the requested class, asking for ViewModel itself also
 * yields this view model. Unrelated classes throw IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class ExitMessageViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ExitMessageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExitMessageViewModel(repository, featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
