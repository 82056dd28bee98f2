/*
 * Builds Transaction3DSecureViewModel instances that share the repository given to this factory,
 * and rejects requests for any other ViewModel class.
 */
package com.gallario.android.clients.transaction3dsecure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.transaction3dsecure.repository.Transaction3DSecureRepository

class Transaction3DSecureViewModelFactory(private val repository: Transaction3DSecureRepository) : ViewModelProvider.Factory {

    final override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(Transaction3DSecureViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The check above means T is Transaction3DSecureViewModel or a supertype of it, so the
        // unchecked cast holds at runtime.
        @Suppress("UNCHECKED_CAST")
        return Transaction3DSecureViewModel(repository) as T
    }
}
