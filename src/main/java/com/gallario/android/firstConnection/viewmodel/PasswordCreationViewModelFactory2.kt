package com.gallario.android.firstConnection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class PasswordCreationViewModelFactory2(private val repository: PasswordCreationRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of PasswordCreationViewModel2,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(PasswordCreationViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PasswordCreationViewModel2(repository) as T
        }
        // Any unrelated class fails fast rather than returning a wrong instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
