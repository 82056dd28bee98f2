/*
 * Observes the IBAN summary wording request for IbanFragment and turns each ApiResult into screen
 * state. An ErrorState value marks the step FULFILLED, clears the IBAN validity flag and navigates
 * to the contact info summary. An ErrorResult marks the step NOT_FULFILLED, clears the same flag,
 * records a screen tracking event and shows an error dialog whose positive button leads to login.
 * Null and any other result type are ignored.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.R as CoreR
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

/**
 * fragment stays public because IbanErrorDialogListener reaches the host activity through it.
 */
class IbanSummaryObserver(val fragment: IbanFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A non-null value that is not an ApiResult makes this cast throw ClassCastException.
        when (val result = t as ApiResult<*>?) {
            is ErrorState -> {
                fragment.viewModel.apply {
                    status.value = StatusEnum.FULFILLED
                    ibanValidityFlag.value = false
                }
                fragment.binding.root.apply {
                    Navigation.findNavController(this)
                            .navigate(R.id.action_ibanFragment_to_contactInfoSummaryFragment)
                }
            }
            is ErrorResult -> {
                fragment.viewModel.apply {
                    status.value = StatusEnum.NOT_FULFILLED
                    ibanValidityFlag.value = false
                }
                SubscriptionTracker.trackEvent(
                        level2 = "sBAIbanSummaryWordingError",
                        page = "iban::retrieve_summary_wording_error",
                        type = TrackingEventType.SCREEN
                )
                (fragment.requireActivity() as SubscriptionActivity).apply {
                    // Falls back to the core default error text when the result carries no
                    // message.
                    DialogHelper.showErrorDialog(
                            this,
                            "subscription.bank_account_flash",
                            "Une erreur est survenue",
                            result.error ?: fragment.getString(CoreR.string.error_default),
                            listener = IbanErrorDialogListener(summaryObserver = this@IbanSummaryObserver)
                    )
                }
            }
            else -> {}
        }
    }
}
