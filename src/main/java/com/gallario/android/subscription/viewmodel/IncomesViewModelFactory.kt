/*
 * Builds IncomesViewModel instances for a ViewModelProvider and passes along the repository and
 * featureId it was constructed with.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class IncomesViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom accepts IncomesViewModel or any of its supertypes. Any other requested
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(IncomesViewModel::class.java)) {
            return IncomesViewModel(
                repository,
                featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
