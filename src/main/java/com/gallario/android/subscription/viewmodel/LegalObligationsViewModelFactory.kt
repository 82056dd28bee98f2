/*
 * Builds LegalObligationsViewModel for a ViewModelProvider, passing the stored repository and
 * feature id.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * LegalObligationsViewModelFactory
 *
 * Factory dedicated to Legal Obligations ViewModel
 */
class LegalObligationsViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts LegalObligationsViewModel or any of its supertypes as the requested class.
        if (modelClass.isAssignableFrom(LegalObligationsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LegalObligationsViewModel(repository, featureId) as T
        }
        // Any unrelated class makes creation fail with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
