/*
 * Supplies ConditionsViewModel instances built from the repository.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class ConditionsViewModelFactory(private val repository: SubscriptionRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that ConditionsViewModel is assignable to passes this check, and any other
        // class throws.
        if (modelClass.isAssignableFrom(ConditionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConditionsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
