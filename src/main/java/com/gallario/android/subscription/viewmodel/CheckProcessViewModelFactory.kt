/*
 * Supplies CheckProcessViewModel instances to the lifecycle framework, passing the repository and
 * feature id into each new instance.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class CheckProcessViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for CheckProcessViewModel or any of its supertypes, such as ViewModel
        // itself, and every other class throws.
        if (modelClass.isAssignableFrom(CheckProcessViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CheckProcessViewModel(repository, featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
