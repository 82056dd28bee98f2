/*
 * Builds AdvancedSearchViewModel with the feature id and rejects other classes with
 * IllegalArgumentException.
 */
package com.gallario.android.clients.advancedsearch.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdvancedSearchViewModelFactory(private val featureId: String) : ViewModelProvider.Factory {
    /**
     * Accepts the view model class or any supertype of it; the cast is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.takeIf { it.isAssignableFrom(AdvancedSearchViewModel::class.java) }?.let {
            AdvancedSearchViewModel(
                featureId
            ) as T
        } ?: throw IllegalArgumentException("Unknown view model class")
}
