/*
 * Exposes the fields of the credit-card presentation page as separate LiveData values. Each one is
 * derived from a single repository request.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.SubscriptionProductDetailsPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class ProductDetailsViewModel(
    private val repository: SubscriptionRepository,
) : ViewModel() {

    private val presentationState: LiveData<ApiResult<SubscriptionProductDetailsPageContent>> =
        repository.getSubscriptionBankCreditCardPresentationContent()
    /**
     * Each mapping yields null when the ApiResult has no data. All five mappings read the same
     * presentationState, so they change together.
     */
    val title = presentationState.map { apiResult -> apiResult.data?.title }
    val mainActionTitle = presentationState.map { apiResult -> apiResult.data?.mainActionTitle }
    val secondaryActionTitle = presentationState.map { apiResult -> apiResult.data?.secondaryActionTitle }
    val anotherCreditCardMessage = presentationState.map { apiResult -> apiResult.data?.anotherCreditCardMessage }
    val creditCards = presentationState.map { apiResult -> apiResult.data?.creditCards }

}
