package com.gallario.android.clients.pin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.pin.service.PinServiceUrlRequest

internal class PinViewModel (
    private val featureId: String,
    private val resourceId: String
) : ViewModel() {
    /**
     * isLoading data observer
     * @property isLoading of true while fetching the service url.
     * else false
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * errorMessage data observer
     * @property errorMessage if an error occurs while fetching data.
     * else null
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * pinValue is mutable live data that holds the url of the pin service.
     */
    val pinValue = MutableLiveData<String>()

    /**
     * Load the pin service url of the selected credit card.
     * The url is fetched from the server using
     * [PinServiceUrlRequest] request
     */
    fun loadPin() {
        // Each call starts a new request; overlapping calls each post their own loading and result
        // states.
        PinServiceUrlRequest(resourceId, featureId) { dataState: ApiState<String> ->
            when (dataState) {
                is SuccessState -> {
                    // Loading is cleared before the value or error is posted, on both outcomes.
                    isLoading.postValue(false)
                    pinValue.postValue(dataState.data)
                }
                is ApiError -> {
                    isLoading.postValue(false)
                    // errorMessage keeps this value after a later success; it is never cleared
                    // here.
                    errorMessage.postValue(dataState.error)
                }
                is LoadingState -> isLoading.postValue(true)
            }
        }.execute()
    }
}
