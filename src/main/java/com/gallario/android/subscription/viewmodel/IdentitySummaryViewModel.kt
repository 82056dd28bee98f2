/*
 * Exposes the identity summary page content and a reference to the repository's subscription data,
 * so the user's chosen common name can be written into that data.
 */
package com.gallario.android.subscription.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.bankaccount.data.IdentitySummaryPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class IdentitySummaryViewModel(
    repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {

    private val identitySummaryResource = repository.getIdentitySummaryPageContent()
    val identitySummaryContent = identitySummaryResource.map(IdentitySummaryPageMapper::apply)

    /**
     * Read once at construction. If the repository later replaces its value, this still points at
     * the earlier object, but edits made through it reach the object shared with the repository.
     */
    var subscriptionData = repository.mutableLiveDataSubscriptionData.value
        private set

    private val statusLive by lazy { MutableLiveData<StatusEnum>() }
    val status: MutableLiveData<StatusEnum> by this::statusLive

    // Extracts the page content carried by the API result.
    private companion object IdentitySummaryPageMapper :
        Function<ApiResult<IdentitySummaryPageContent>, IdentitySummaryPageContent?> {
        override fun apply(result: ApiResult<IdentitySummaryPageContent>): IdentitySummaryPageContent? {
            return result.data
        }
    }

    /**
     * An option with an empty value leaves the stored common name unchanged, and nothing is
     * written when no subscription data was present at construction.
     */
    fun updateCommonName(commonName: Option) {
        if (commonName.value.isNotEmpty()) {
            subscriptionData?.commonName = commonName.value
        }
    }
}
