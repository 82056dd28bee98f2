/*
 * Builds PasswordCreationViewModel with the given featureId and repository for a
 * ViewModelProvider. It accepts PasswordCreationViewModel or any supertype of it, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class PasswordCreationViewModelFactory(
    private val featureId: String,
    private val repository: PasswordCreationRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PasswordCreationViewModel::class.java)) {
            return PasswordCreationViewModel(featureId,repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
