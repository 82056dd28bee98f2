/*
 * Builds MilestoneViewModel instances for a ViewModelProvider from the repository, milestoneId and
 * featureId it holds.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class MilestoneViewModelFactory(
    private val repository: SubscriptionRepository,
    private val milestoneId: String,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // This check backs the unchecked cast below. Any requested class that MilestoneViewModel
        // cannot be assigned to gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(MilestoneViewModel::class.java)) {
            return MilestoneViewModel( repository,
                milestoneId,
                featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
