/*
 * Drives a screen that waits on an identity check, choosing one of two server calls at
 * construction and exposing the results as LiveData. The SubscriptionData is read once from the
 * repository, and its resourceId feeds every later call. When a stored key exists, a refresh runs
 * and its value is republished after a delay. Otherwise a check-process request runs.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.PrepareResponse
import com.gallario.android.subscription.bankaccount.data.RefreshProcessStatusResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class CheckIdentityStatusTransitionalViewModel(private val repository: SubscriptionRepository,
                                               private val featureId: String) : ViewModel() {

    /**
     * Falls back to a new SubscriptionData when the repository holds none; that fallback is not
     * written back to the repository.
     */
    val subscriptionData = repository.mutableLiveDataSubscriptionData.value ?: SubscriptionData()


    private var refreshStatusSource = repository.mutableLiveDataRefreshProcessStatusResponse
    var refreshStatusLiveData: LiveData<ApiResult<RefreshProcessStatusResponse>> = refreshStatusSource
    var checkProcessLiveData: LiveData<ApiResult<CheckProcessResponse>> = MutableLiveData<ApiResult<CheckProcessResponse>>(DefaultState())
        private set
    private var prepareResponseLiveData = MutableLiveData<ApiResult<PrepareResponse>>(DefaultState())

    init {
        // Read before the branch below, so the check-process path uses the repository's id, not
        // the stored preference.
        val resourceId = subscriptionData?.resourceId ?: ""
        val userKey = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID) ?: ""
        // A non-empty stored value selects the refresh path and replaces
        // subscriptionData.resourceId, so fetchPrepareResponse and the refresh methods use it; an
        // empty or missing value leads to the check-process call.
        if (userKey.isNotEmpty()) {
            subscriptionData.resourceId = userKey
            viewModelScope.launch {
                refreshStatusLiveData = repository.postRefreshProcessStatus(featureId, userKey)
                delay(5000)
                // Observers that attached before the reassignment hold refreshStatusSource, so the
                // value read after 5000 ms is posted there to reach them.
                refreshStatusSource.postValue(refreshStatusLiveData.value)
            }
        } else {
            checkProcessLiveData = repository.postCheckProcess(featureId, resourceId, subscriptionData)
        }
    }

    fun parseMessage(jsonObjectMessage: JSONObject): Message {
        return repository.getMessage(jsonObjectMessage)
    }

    // Requests a status refresh, then publishes its current value after 5 seconds
    fun pollRefreshProcessStatus() {
        val resourceId = subscriptionData.resourceId ?: ""
        viewModelScope.launch {
            refreshStatusLiveData = repository.postRefreshProcessStatus(featureId, resourceId)
            delay(5000)
            refreshStatusSource.postValue(refreshStatusLiveData.value)
        }
    }

    fun refreshProcessStatus() {
        val resourceId = subscriptionData.resourceId ?: ""
        // Starts the refresh without reading or exposing its result.
        repository.postRefreshProcessStatus(featureId, resourceId)
    }

    fun fetchPrepareResponse(): MutableLiveData<ApiResult<PrepareResponse>> {
        val resourceId = subscriptionData.resourceId ?: ""
        prepareResponseLiveData =
                repository.getPrepareResponse(featureId, resourceId)
        return prepareResponseLiveData
    }
}
