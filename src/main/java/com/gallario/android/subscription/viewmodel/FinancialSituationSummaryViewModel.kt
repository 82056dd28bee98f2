/*
 * Exposes the financial situation summary page. One repository source is mapped twice, into the
 * page content and into its progress value, so both LiveData update together from the same result.
 * The summary item list is read straight from the repository on each access.
 */
package com.gallario.android.subscription.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.SubscriptionFinancialSituationSummaryPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryItem

class FinancialSituationSummaryViewModel(private val repository: SubscriptionRepository) :
    ViewModel() {

    private val summaryResource = repository.getSubscriptionFinancialSituationSummary()
    val summaryContent = summaryResource.map(FinancialSituationSummaryPageMapper::apply)

    /**
     * Not cached: each read asks the repository again.
     */
    val financialSituationInfoSummary: List<SummaryItem>
        get() = repository.getFinancialSituationInfoSummary()

    /**
     * Yields null both when the result has no data and when the content has no progress.
     */
    private val progressLive: LiveData<Double?> = summaryResource.map(FinancialSituationProgressMapper::apply)
    val progress: LiveData<Double?> by this::progressLive

    // Extracts the page content carried by the API result.
    private companion object FinancialSituationSummaryPageMapper :
        Function<ApiResult<SubscriptionFinancialSituationSummaryPageContent>, SubscriptionFinancialSituationSummaryPageContent?> {
        override fun apply(result: ApiResult<SubscriptionFinancialSituationSummaryPageContent>): SubscriptionFinancialSituationSummaryPageContent? {
            return result.data
        }
    }

    // Extracts the progress of the page content, or null when there is no content.
    private object FinancialSituationProgressMapper : Function<ApiResult<SubscriptionFinancialSituationSummaryPageContent>, Double?> {
        override fun apply(result: ApiResult<SubscriptionFinancialSituationSummaryPageContent>): Double? {
            return result.data?.progress
        }
    }
}
