/*
 * Builds PlaceOfBirthViewModel for ViewModelProvider with the factory's repository and feature id;
 * any other requested class throws IllegalArgumentException, and each create call constructs a new
 * instance.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class PlaceOfBirthViewModelFactory (private val repository: SubscriptionRepository, private val featureId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlaceOfBirthViewModel::class.java)) {
            return PlaceOfBirthViewModel(repository, featureId) as T
        }
        throw   IllegalArgumentException("Unknown ViewModel class")
    }
}
