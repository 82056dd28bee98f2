/*
 * Supplies EmailViewModel instances built from the repository.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class EmailViewModelFactory(private val repository: SubscriptionRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that EmailViewModel is assignable to passes this check, and any other class
        // throws.
        if (modelClass.isAssignableFrom(EmailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EmailViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
