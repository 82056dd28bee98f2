package com.gallario.android.clients.bankidentifier.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.accounts.model.Account
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository
import com.gallario.android.clients.core.api.ApiResult

class AccountListViewModel(repository: BankIdentifierRepository, featureId: String) : ViewModel() {

    /**
     * The fetch starts once, on construction, and is shared by the three mapped streams below.
     */
    private val accountsState: LiveData<ApiResult<List<Account>>> = repository.findAllBankIdentifier(featureId)

    /**
     * Follows state.value, so this may emit null while loading or after an error.
     */
    val accounts: LiveData<List<Account>> = Transformations.map(accountsState) { state -> state.value }

    val loading = Transformations.map(accountsState) { state -> state.loading }

    val error = Transformations.map(accountsState) { state -> state.error }

}
