/*
 * Builds PrepareViewModel for a ViewModelProvider, passing the stored repository and feature id.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * PrepareViewModelFactory
 *
 * Factory dedicated to Prepare ViewModel
 */
class PrepareViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches PrepareViewModel or any of its supertypes, including ViewModel.
        if (modelClass.isAssignableFrom(PrepareViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PrepareViewModel(repository, featureId) as T
        }
        // Requests for any other class are rejected with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
