/*
 * Builds AccountListViewModel with the repository and feature id held by this factory.
 */
package com.gallario.android.clients.bankidentifier.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository

class AccountListViewModelFactory(private val repository: BankIdentifierRepository, private val featureId: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when modelClass is a supertype such as ViewModel itself, which
        // still yields an AccountListViewModel.
        if (modelClass.isAssignableFrom(AccountListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AccountListViewModel(repository, featureId) as T
        }
        // Any unrelated class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
