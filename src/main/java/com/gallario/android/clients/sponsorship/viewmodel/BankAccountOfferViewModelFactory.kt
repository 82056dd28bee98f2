/*
 * Builds BankAccountOfferViewModel instances for a ViewModelProvider and hands each one this
 * factory's repository.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class BankAccountOfferViewModelFactory(
    private val repository: SponsorshipRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for the view model class or any supertype, so asking for ViewModel::class.java
        // also yields this view model; any other class throws.
        if (modelClass.isAssignableFrom(BankAccountOfferViewModel::class.java)) {
            return BankAccountOfferViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
