/*
 * Builds IdentityCheckViewModel from the held repository for a ViewModelProvider. If modelClass is
 * neither that class nor a supertype of it, create throws IllegalArgumentException.
 */
package com.gallario.android.subscription.identitycheck.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class IdentityCheckViewModelFactory(private val repository: SubscriptionRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IdentityCheckViewModel::class.java)) {
            return IdentityCheckViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
