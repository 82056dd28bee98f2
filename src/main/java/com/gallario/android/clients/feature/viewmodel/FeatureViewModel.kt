/*
 * Exposes beta-mode retrieval and update for the featureId fixed at construction, passing each
 * call straight to BetaModeRepository. Nothing is cached, so each call asks the repository again
 * and returns whatever LiveData it gives.
 */
package com.gallario.android.clients.feature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.betamode.repository.BetaModeRepository
import com.gallario.android.clients.betamode.request.BetaModeState
import com.gallario.android.clients.core.api.ApiResult

class FeatureViewModel(
    private val repository: BetaModeRepository,
    private val featureId: String
) : ViewModel() {

    fun observeRetrieveMode(): LiveData<ApiResult<BetaModeState>> =
        repository.retrieveModeBeta(featureId)

    fun observeUpdateMode(): LiveData<ApiResult<BetaModeState>> =
        repository.updateModeBeta(featureId)

}
