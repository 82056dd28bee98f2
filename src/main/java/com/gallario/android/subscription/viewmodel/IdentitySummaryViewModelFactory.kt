/*
 * Builds IdentitySummaryViewModel for a ViewModelProvider, passing along the repository and
 * feature id this factory was constructed with.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * IdentitySummaryViewModelFactory
 *
 * Factory dedicated to Identity Summary ViewModel
 */
class IdentitySummaryViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom succeeds when the requested class is IdentitySummaryViewModel or one of
        // its supertypes, so a request for plain ViewModel also gets this model.
        if (modelClass.isAssignableFrom(IdentitySummaryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IdentitySummaryViewModel(repository, featureId) as T
        }
        // Any other requested class fails here instead of being built.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
