/*
 * Loads one account's identifier at construction and splits the ApiResult into value, loading and
 * error streams. generatePdf is a separate step that the caller starts, and its result lands in
 * pdfState. The loading and error streams track only the identifier lookup, not the PDF request.
 */
package com.gallario.android.clients.bankidentifier.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Identifier
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult

class BankIdentifierViewModel(private val repository: BankIdentifierRepository, private val featureId: String, private val accountKey: String) : ViewModel() {

    /**
     * Requested once per ViewModel instance, using the accountKey and featureId passed to the
     * factory.
     */
    private val identifierState: LiveData<ApiResult<Identifier>> =
        repository.findBankIdentifier(accountKey, featureId)

    val identifier: LiveData<Identifier?> = identifierState.map { state -> state.value }

    val loading = identifierState.map { state -> state.loading }

    val error = identifierState.map { state -> state.error }

    /**
     * Stays empty until generatePdf gets a result. Every callback result overwrites the previous
     * value.
     */
    val pdfState = MutableLiveData<ApiResult<String>>()

    /**
     * Each call logs the metric before the request. Repeated calls start separate requests, and
     * each writes to pdfState.
     */
    fun generatePdf() {
        BaseApplication.deviceInfo.trackResource(R.string.metric_bank_identifier_generate_pdf, featureId)
        // Assigning to value is allowed only on the main thread, so the callback has to run there.
        repository.findIdentifierPdf(accountKey, featureId) { dataState ->
            pdfState.value = dataState
        }
    }
}
