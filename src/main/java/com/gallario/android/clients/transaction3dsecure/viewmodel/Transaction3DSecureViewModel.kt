/*
 * Gives the 3-D Secure screen one entry point for preparing, checking, cancelling and confirming a
 * transaction through the repository. Each action method only forwards its ActionLink, and its
 * result arrives later on the matching LiveData.
 */
package com.gallario.android.clients.transaction3dsecure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.transaction3dsecure.model.Transaction3DSecure
import com.gallario.android.clients.transaction3dsecure.repository.Transaction3DSecureRepository

class Transaction3DSecureViewModel(private val repository: Transaction3DSecureRepository) : ViewModel() {

    /**
     * These properties point to the repository's own LiveData objects, so whatever the repository
     * posts reaches this ViewModel's observers directly.
     */
    val prepareResult: MutableLiveData<ApiResult<Transaction3DSecure>?> = repository.transaction3DPrepare

    val checkResult: MutableLiveData<ApiResult<Transaction3DSecure>?> = repository.transactionCheck3DSecure

    val cancelResult: MutableLiveData<ApiResult<Transaction3DSecure>?> = repository.transactionCancel3DSecure

    val confirmResult: MutableLiveData<ApiResult<Transaction3DSecure>?> = repository.transactionConfirm3DSecure

    /**
     * Each call starts work in the repository and returns nothing; observers read the outcome from
     * prepareResult, checkResult, cancelResult or confirmResult.
     */
    fun prepareTransaction(actionLink: ActionLink) {
        repository.prepareTransaction(actionLink)
    }

    fun cancelTransaction(actionLink: ActionLink) {
        repository.cancelTransaction(actionLink)
    }

    fun checkTransaction(actionLink: ActionLink) {
        repository.checkTransaction(actionLink)
    }

    fun confirmTransaction(actionLink: ActionLink) {
        repository.confirmTransaction(actionLink)
    }
}
