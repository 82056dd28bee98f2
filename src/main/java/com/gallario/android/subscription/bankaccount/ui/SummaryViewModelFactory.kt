/*
 * Builds a new summary ViewModel factory on each call, backed by the shared subscription
 * repository and, unlike the status factory, given no feature id.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.PersonalInfoSummaryViewModelFactory

object SummaryViewModelFactory : () -> ViewModelProvider.Factory {
    override operator fun invoke() = PersonalInfoSummaryViewModelFactory(
        repository = SubscriptionRepository
    )
}
