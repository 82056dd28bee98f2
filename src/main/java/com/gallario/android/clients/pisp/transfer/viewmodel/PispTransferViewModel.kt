/*
 * Exposes the four prebuilt-transfer steps to the UI. Each method calls the matching repository
 * method with the featureId given at construction and copies every ApiState that method reports
 * into its own LiveData. Observers watch prepareState, checkState, confirmState and cancelState
 * separately, so one step's result never overwrites another's.
 */
package com.gallario.android.clients.pisp.transfer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.pisp.model.PispClientInfo
import com.gallario.android.clients.pisp.model.PispTransferRepository

class PispTransferViewModel(
    private val repository: PispTransferRepository,
    private val featureId: String
) : ViewModel() {

    val prepareState = MutableLiveData<ApiState<PispClientInfo>?>()
    val checkState = MutableLiveData<ApiState<PispClientInfo>?>()
    val confirmState = MutableLiveData<ApiState<Boolean>?>()
    val cancelState = MutableLiveData<ApiState<Boolean>?>()

    fun prepareTransfer(resourceId: String, params: HashMap<String, String>) {
        // Assigning value rather than calling postValue requires the callback to run on the main
        // thread, because LiveData.setValue throws an IllegalStateException anywhere else.
        repository.preparePispTransfer(resourceId, params, featureId) { requestState ->
            prepareState.value = requestState
        }
    }

    fun checkTransfer(resourceId: String, originAccountKey: String) {
        repository.checkPispTransfer(resourceId, originAccountKey, featureId) { requestState ->
            checkState.value = requestState
        }
    }

    fun confirmTransfer(resourceId: String) {
        repository.confirmPispTransfer(resourceId, featureId) { requestState ->
            confirmState.value = requestState
        }
    }

    fun cancelTransfer(resourceId: String) {
        repository.cancelPispTransfer(resourceId, featureId) { requestState ->
            cancelState.value = requestState
        }
    }

}
