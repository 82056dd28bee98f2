/*
 * Builds ConfirmPasswordViewModel with the given featureId and repository for a ViewModelProvider.
 * It accepts ConfirmPasswordViewModel or any supertype of it, and throws IllegalArgumentException
 * for any other requested class.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class ConfirmPasswordViewModelFactory(
    private val featureId: String,
    private val repository: PasswordCreationRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConfirmPasswordViewModel::class.java)) {
            // Unchecked cast; it holds because modelClass is ConfirmPasswordViewModel or a
            // supertype.
            return ConfirmPasswordViewModel(featureId,repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
