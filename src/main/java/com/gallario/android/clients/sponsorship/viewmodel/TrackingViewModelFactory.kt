/*
 * Builds TrackingViewModel instances, passing the stored repository and the possibly null token to
 * each one.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class TrackingViewModelFactory(
    private val repository: SponsorshipRepository,
    private val token: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only TrackingViewModel or a supertype passes. The token is fixed when the factory is
        // created, so a different token needs a new factory.
        if (modelClass.isAssignableFrom(TrackingViewModel::class.java)) {
            return TrackingViewModel(repository, token) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
