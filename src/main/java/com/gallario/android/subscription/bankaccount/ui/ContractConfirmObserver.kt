/*
 * Reacts to each value emitted by the contract confirmation data it observes, logging it and then
 * branching on its ApiResult type. An ErrorState value clears the stored user key and the saved
 * subscription resource id, then navigates to the subscription success destination. An ErrorResult
 * shows an error dialog over the SubscriptionActivity and records a tracking event carrying the
 * result's code and message. Null and every other value do nothing beyond the log line.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.R as CoreR
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.ui.SubscriptionTracker

class ContractConfirmObserver<T>(private val fragment: ContractTransitionalFragment) : Observer<T> {

    override fun onChanged(t: T) {
        Log.i("confirmProcess", t.toString())
        // The cast is nullable, so a null value falls through to the empty else branch, while a
        // non-null value that is not an ApiResult throws ClassCastException.
        when (val result = t as ApiResult<*>?) {
            is ErrorState -> {
                fragment.viewModel.resetUserKey()
                PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_RESOURCE_ID)
                // view is null once the fragment's view is gone, in which case navigation is
                // skipped although both stored values above are already cleared.
                fragment.view?.apply {
                    Navigation.findNavController(this).navigate(
                            R.id.action_contractTransitionalFragment_to_subscriptionSuccessFragment
                    )
                }
            }
            is ErrorResult -> {
                (fragment.requireActivity() as SubscriptionActivity).apply {
                    // When the result carries no error text the core default error string is
                    // shown, and the dialog callback is built on the host activity.
                    DialogHelper.showErrorDialog(
                            this,
                            "subscription.bank_account_flash",
                            "Une erreur est survenue",
                            result.error ?: fragment.getString(CoreR.string.error_default),
                            listener = SubscriptionActivityCallback(this)
                    )
                }
                SubscriptionTracker.trackEvent(
                        level2 = "sBAConfirmError",
                        page = "confirm::error",
                        bundle = bundleOf(
                                "code" to result.code,
                                "message" to result.error
                        )
                )
            }
            else -> {}
        }
    }

}
