/*
 * Exposes the contact-info summary page: the repository's page-state LiveData is fetched once at
 * construction and mapped to page content and a progress value, while summary rows come from the
 * repository on each call.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.subscription.bankaccount.data.SubscriptionContactInfoSummaryPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryItem

class ContactInfoSummaryViewModel(private val repository: SubscriptionRepository) : ViewModel() {

    private val contactPageState = repository.getSubscriptionContactInfoSummary()
    private val contactPageContent = contactPageState.map { state -> state.data }
    /**
     * Yields null while the state carries no data.
     */
    val progress = contactPageState.map { it.data?.progress }

    fun getSummaryItems(): List<SummaryItem> = repository.getSummaryInfoList()

    fun getContactContent(): LiveData<SubscriptionContactInfoSummaryPageContent?> {
        return contactPageContent
    }
}
