/*
 * Builds YourCareerViewModel for a ViewModelProvider, passing the stored repository and feature
 * id.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * YourCareerViewModelFactory
 *
 * Factory dedicated to Your Career ViewModel
 */
class YourCareerViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches YourCareerViewModel or any of its supertypes, including ViewModel.
        if (modelClass.isAssignableFrom(YourCareerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return YourCareerViewModel(repository, featureId) as T
        }
        // Requests for unrelated classes end in an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
