/*
 * Builds YourSavingViewModel for a ViewModelProvider from the repository and featureId given at
 * construction; any class YourSavingViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class YourSavingViewModelFactory(
        private val repository: SubscriptionRepository,
        private val featureId:String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       // Each call creates a new instance; the provider decides whether to reuse it.
       if (modelClass.isAssignableFrom(YourSavingViewModel::class.java)) {
            return YourSavingViewModel(repository,featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
