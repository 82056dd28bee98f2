/*
 * Presents the personal-info summary page: one repository state LiveData, read at construction, is
 * mapped to page content and its progress, while summary rows are fetched again on each
 * getSummaryItems call.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.SubscriptionPersonalInfoSummaryPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryItem

class SubscriptionPersonalInfoSummaryViewModel(private val repository: SubscriptionRepository) : ViewModel() {

    private val pageState: LiveData<ApiResult<SubscriptionPersonalInfoSummaryPageContent>> = repository.getSubscriptionPersonalInfoSummary()
    val content = pageState.map { state -> state.data }
    /**
     * Null whenever the state has no data yet.
     */
    val progress = pageState.map { it.data?.progress }

    fun getSummaryItems(): List<SummaryItem> = repository.getSummaryPersonalInfoList()
}
