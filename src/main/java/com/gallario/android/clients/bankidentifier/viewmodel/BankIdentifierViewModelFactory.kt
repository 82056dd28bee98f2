/*
 * Creates BankIdentifierViewModel with the repository, feature id and account key held by this
 * factory.
 */
package com.gallario.android.clients.bankidentifier.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository

class BankIdentifierViewModelFactory(private val repository: BankIdentifierRepository, private val featureId: String, private val accountKey: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for supertypes of BankIdentifierViewModel, such as ViewModel.
        if (modelClass.isAssignableFrom(BankIdentifierViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BankIdentifierViewModel(repository, featureId, accountKey) as T
        }
        // Any other requested class fails with this exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
