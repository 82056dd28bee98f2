/*
 * Turns the repository's account-list result into three LiveData streams: list, loading flag and
 * error. All three are derived from the same source, so they always describe the same ApiResult.
 */
package com.gallario.android.clients.bankidentifier.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.accounts.model.Account
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository
import com.gallario.android.clients.core.api.ApiResult

class AccountListViewModel(repository: BankIdentifierRepository, featureId: String) : ViewModel() {

    /**
     * Requested once, when the ViewModel is built, so it survives configuration changes without
     * refetching.
     */
    private val accountsState: LiveData<ApiResult<List<Account>>> = repository.findAllBankIdentifier(featureId)

    /**
     * Each map recomputes only while it has active observers.
     */
    val accounts: LiveData<List<Account>?> = accountsState.map { state -> state.value }

    val loading = accountsState.map { state -> state.loading }

    val error = accountsState.map { state -> state.error }

}
