/*
 * Creates FinancialSituationSummaryViewModel from the repository alone; no feature id is passed.
 * Requests for that class or a supertype such as ViewModel succeed, and any other class throws
 * IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class FinancialSituationSummaryViewModelFactory(
    private val repository: SubscriptionRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FinancialSituationSummaryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FinancialSituationSummaryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
