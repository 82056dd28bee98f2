/*
 * Builds FirstConnectionViewModel with the supplied repository when a ViewModelProvider asks for
 * it, and rejects every other requested class.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class FirstConnectionViewModelFactory(private val repository: PasswordCreationRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of FirstConnectionViewModel,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(FirstConnectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FirstConnectionViewModel(repository) as T
        }
        // A request for an unrelated view model class, such as ConfirmationViewModel, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
