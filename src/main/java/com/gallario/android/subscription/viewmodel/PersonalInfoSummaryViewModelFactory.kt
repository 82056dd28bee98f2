/*
 * Supplies SubscriptionPersonalInfoSummaryViewModel to a ViewModelProvider from the held
 * repository; a class this view model cannot be assigned to throws IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class PersonalInfoSummaryViewModelFactory(private val repository: SubscriptionRepository

) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SubscriptionPersonalInfoSummaryViewModel::class.java)) {
            return SubscriptionPersonalInfoSummaryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
