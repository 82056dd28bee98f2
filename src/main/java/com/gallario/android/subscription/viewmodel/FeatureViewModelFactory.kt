/*
 * Supplies PostalAddressViewModel instances, passing the repository and the feature id given to
 * this factory.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class FeatureViewModelFactory(private val repository: SubscriptionRepository, private val featureId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // PostalAddressViewModel, or a supertype of it, is the only class this factory builds.
            // Any other class throws.
            if (modelClass.isAssignableFrom(PostalAddressViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PostalAddressViewModel(repository, featureId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
