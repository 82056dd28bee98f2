/*
 * Builds ConfirmationViewModel from the repository for a ViewModelProvider, accepting
 * ConfirmationViewModel or any supertype of it and throwing IllegalArgumentException otherwise.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class ConfirmationViewModelFactory(private val repository: PasswordCreationRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConfirmationViewModel::class.java)) {
            return ConfirmationViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
