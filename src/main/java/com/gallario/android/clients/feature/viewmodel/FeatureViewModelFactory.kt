/*
 * Builds FeatureViewModel instances carrying the repository and featureId given to the factory.
 * Because isAssignableFrom is used, a request for FeatureViewModel or any of its supertypes, such
 * as ViewModel itself, succeeds, and any other class throws IllegalArgumentException.
 */
package com.gallario.android.clients.feature.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.betamode.repository.BetaModeRepository

class FeatureViewModelFactory(
    private val repository: BetaModeRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FeatureViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FeatureViewModel(
                repository, featureId
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }


}
