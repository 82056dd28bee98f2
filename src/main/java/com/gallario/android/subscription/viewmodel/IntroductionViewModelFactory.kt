/*
 * Builds IntroductionViewModel for a ViewModelProvider, using only the repository it was given.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * IntroductionViewModelFactory
 *
 * Factory dedicated to Introduction ViewModel
 */
class IntroductionViewModelFactory(
    private val repository: SubscriptionRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Succeeds for IntroductionViewModel or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(IntroductionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IntroductionViewModel(repository) as T
        }
        // Every other requested class is rejected with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
