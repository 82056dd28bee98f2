/*
 * Holds the commercial offers for one feature id in LiveData and loads them at most until a
 * success is stored. It also exposes the feature's promotion cards from PromotionRepository.
 */
package com.gallario.android.clients.accounts.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.commercialoffers.CommercialOffers
import com.gallario.android.clients.commercialoffers.network.CommercialOffersRequest
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.promotion.model.PromotionItem
import com.gallario.android.clients.promotion.repository.PromotionRepository

internal class AccountDetailsViewModel(private val featureId: String) : ViewModel() {

    val result = MutableLiveData<ApiState<CommercialOffers>>()

    /**
     * Sends a request only while the stored value is not a SuccessState (null or any other state).
     * The callback writes the request's result straight into result.
     */
    fun loadDetails() {
        if (result.value !is SuccessState<*>) {
            CommercialOffersRequest(featureId) {
                result.value = it
            }.execute()
        }

    }

    /**
     * Each call builds a new repository and returns its own LiveData.
     */
    fun fetchOperations(): LiveData<List<PromotionItem>> = PromotionRepository().getCards(featureId)
}
