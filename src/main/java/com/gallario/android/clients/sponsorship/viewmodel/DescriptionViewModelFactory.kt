/*
 * Builds DescriptionViewModel instances for a ViewModelProvider; each creation starts the
 * description request, because the view model loads in its init block.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

class DescriptionViewModelFactory(
    private val repository: SponsorshipRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DescriptionViewModel or a supertype of it; anything else throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(DescriptionViewModel::class.java)) {
            return DescriptionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
