/*
 * Turns callback-driven requests into LiveData for the bank identifier screens. Each find method
 * creates a fresh MutableLiveData and sets it to DefaultState. It then starts a request whose
 * callback maps each delivered state onto that LiveData, and returns the LiveData. An ErrorState
 * from a request carries a JSON payload that is parsed into the data the screens show, while
 * ErrorResult carries an error message. The PDF lookup skips LiveData and hands the caller's
 * callback to its request directly.
 */
package com.gallario.android.clients.bankidentifier.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.accounts.model.Account
import com.gallario.android.clients.accounts.model.AccountsSection
import com.gallario.android.clients.accounts.model.Identifier
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.bankidentifier.requests.AccountIdentifierFilesRequest
import com.gallario.android.clients.bankidentifier.requests.AccountIdentifierRequest
import com.gallario.android.clients.bankidentifier.requests.AccountsSummaryRequest
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.utilities.GsonProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BankIdentifierRepository : ResultBase() {

    fun findAllBankIdentifier(featureId: String): LiveData<ApiResult<List<Account>>> {
        val bankIdentifierAccountList: MutableLiveData<ApiResult<List<Account>>> = MutableLiveData()
        if (bankIdentifierAccountList.value is ErrorState) {
            return bankIdentifierAccountList
        }
        bankIdentifierAccountList.value = DefaultState()

        AccountsSummaryRequest(featureId) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    // Parses the ErrorState payload as a JSON array of AccountsSection, then keeps
                    // only the accounts that AccountsState.getBankIdentifierAccounts returns for
                    // those sections.
                    val typeToken = object : TypeToken<List<AccountsSection>>() {}.type
                    val sections: List<AccountsSection> = Gson().fromJson(dataState.data, typeToken)

                    bankIdentifierAccountList.value = ErrorState(AccountsState.getBankIdentifierAccounts(sections))
                }
                is ErrorResult -> {
                    // A null error message is replaced by an empty string, so the ErrorResult set
                    // here always holds a non-null string.
                    bankIdentifierAccountList.value = ErrorResult(dataState.error ?: "")
                }
                is DefaultState -> {
                    bankIdentifierAccountList.value = DefaultState()
                }
            }
        }.execute()

        // Callers observe this object: its value starts at DefaultState and afterwards holds
        // whatever state the request callback last set.
        return bankIdentifierAccountList
    }

    fun findBankIdentifier(accountKey: String, featureId: String): LiveData<ApiResult<Identifier>> {
        val bankIdentifierDetails: MutableLiveData<ApiResult<Identifier>> = MutableLiveData()
        bankIdentifierDetails.value = DefaultState()

        AccountIdentifierRequest(accountKey, featureId) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    val response = GsonProvider.gson.fromJson(dataState.data, IdentifierResponse::class.java)
                    // If the payload parses to null or has no identifier, the result is an
                    // ErrorResult holding the request's error text, or an empty string.
                    if (response?.identifier != null) {
                        bankIdentifierDetails.value = ErrorState(response.identifier)
                    } else {
                        bankIdentifierDetails.value = ErrorResult(dataState.error ?: "")
                    }
                }
                is ErrorResult -> {
                    bankIdentifierDetails.value = ErrorResult(dataState.error ?: "")
                }
                is DefaultState -> {
                    bankIdentifierDetails.value = DefaultState()
                }
            }
        }.execute()

        return bankIdentifierDetails
    }

    /**
     * Unlike the other finders, no LiveData is created here: the caller's callback receives the
     * request's states unchanged.
     */
    fun findIdentifierPdf(accountKey: String, featureId: String, updateDataState: (DataState: ApiResult<String>) -> Unit) {
        AccountIdentifierFilesRequest(accountKey, featureId, updateDataState).execute()
    }
}
