/*
 * Factory that builds AccountDetailsViewModel with the feature id it was given.
 */
package com.gallario.android.clients.accounts.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class AccountDetailsViewModelFactory(private val featureId: String) : ViewModelProvider.Factory {

    /**
     * Any class assignable from AccountDetailsViewModel gets one; every other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccountDetailsViewModel::class.java)) {
            return AccountDetailsViewModel(featureId = featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
