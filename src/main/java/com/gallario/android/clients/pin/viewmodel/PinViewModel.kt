package com.gallario.android.clients.pin.viewmodel

import androidx.lifecycle.g0
import androidx.lifecycle.v
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.pin.service.PinServiceUrlRequest

internal class PinViewModel (
    private val featureId: String,
    private val resourceId: String
) : g0() {
    /**
     * isLoading data observer
     * @property isLoading of true while fetching the service url.
     * else false
     */
    val isLoading = v<Boolean>()

    /**
     * errorMessage data observer
     * @property errorMessage if an error occurs while fetching data.
     * else null
     */
    val errorMessage = v<String>()

    /**
     * pinValue is mutable live data that holds the url of the pin service.
     */
    val pinValue = v<String>()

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
                    isLoading.l(false)
                    pinValue.l(dataState.data)
                }
                is ApiError -> {
                    isLoading.l(false)
                    // errorMessage keeps this value after a later success; it is never cleared
                    // here.
                    errorMessage.l(dataState.error)
                }
                is LoadingState -> isLoading.l(true)
            }
        }.execute()
    }
}
