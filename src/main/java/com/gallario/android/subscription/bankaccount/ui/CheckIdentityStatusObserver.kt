/*
 * Observer that turns each emitted API result into a screen action. An ErrorState moves the
 * navigation graph on to the identity summary screen. An ErrorResult shows an error dialog whose
 * buttons go through CheckIdentityFlashCallback. Any other result is ignored. The fragment field
 * is internal so that callback can reach the fragment's host activity.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity

class CheckIdentityStatusObserver<T>(
        internal val fragment: CheckIdentityStatusTransitionalFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every emitted value is cast to ApiResult, so T must be an ApiResult type or the cast
        // throws.
        val result = value as ApiResult<*>
        when (result) {
            is ErrorState -> {
                // The view is null before onCreateView and after onDestroyView, and in that case
                // the navigation is skipped.
                fragment.view?.findNavController()?.navigate(R.id.action_checkIdentityStatusTransitionalFragment_to_identitySummaryFragment)
            }
            is ErrorResult -> {
                with(fragment.requireActivity() as SubscriptionActivity) {
                    DialogHelper.showErrorDialogWithDefaults(
                            this,
                            "subscription.bank_account_flash",
                            "Une erreur est survenue",
                            result.error
                                    ?: fragment.getString(com.gallario.android.clients.R.string.error_default),
                            callback = CheckIdentityFlashCallback(this@CheckIdentityStatusObserver)
                    )
                }
            }
            else -> {}
        }
    }
}
