/*
 * Builds TaxSituationViewModel for a ViewModelProvider, passing the stored repository and feature
 * id.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * TaxSituationViewModelFactory
 *
 * Factory dedicated to Tax Situation ViewModel
 */
class TaxSituationViewModelFactory(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TaxSituationViewModel or any supertype of it as the requested class.
        if (modelClass.isAssignableFrom(TaxSituationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TaxSituationViewModel(repository, featureId) as T
        }
        // Every other class is refused with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
