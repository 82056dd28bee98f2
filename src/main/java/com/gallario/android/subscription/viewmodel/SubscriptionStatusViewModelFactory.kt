/*
 * Builds PersonalInfoCheckViewModel for a ViewModelProvider from the repository and featureId
 * given at construction.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class SubscriptionStatusViewModelFactory(
        private val repository: SubscriptionRepository,
        private val featureId: String

) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PersonalInfoCheckViewModel (or a supertype of it) is supported; any other class throws.
        if (modelClass.isAssignableFrom(PersonalInfoCheckViewModel::class.java)) {
            // The cast holds because the check above proves T is PersonalInfoCheckViewModel or one
            // of its supertypes; the annotation only hides the unchecked-cast warning.
            return PersonalInfoCheckViewModel(repository, featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
