/*
 * Reacts to the rules acknowledgment request state. Success and error both open the target URL
 * with a bundle flagging rulesAckHasBeenDisplayed, and each logs its own tracking event. A loading
 * state marks the fragment's view model as loading.
 */
package com.gallario.android.clients.sponsorship.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.AtInternetTracker

/**
 *
 * Observer of the rules acknowledgment request state.
 */
internal class RulesAcknowledgmentObserver<T>(
    private val fragment: RulesAcknowledgmentFragment,
    private val targetUrl: String
) :
    Observer<ApiState<T>> {
    override fun onChanged(value: ApiState<T>) {
        // Returns early on null; states other than the three handled below do nothing.
        val state = value ?: return
        // The link is built before the state is checked, so it is also created for loading states,
        // where it goes unused.
        val actionLink = ActionLink(
            "",
            targetUrl,
            bundleOf("rulesAckHasBeenDisplayed" to true),
            ""
        )

        if (state is SuccessState<*>) {
            (fragment.requireActivity() as BaseActivity).openActionLink(actionLink, targetUrl)
            AtInternetTracker.trackEventWithBundle(
                "customer.sponsorship_home/rules",
                null,
                "sPHomeRulesAckSuccess",
                null
            )
        } else if (state is ApiError) {
            (fragment.requireActivity() as BaseActivity).openActionLink(actionLink, targetUrl)
            // An error navigates exactly like success, so a failed acknowledgment does not block
            // the user; only the event name differs.
            AtInternetTracker.trackEventWithBundle(
                "customer.sponsorship_home/rules",
                null,
                "sPHomeRulesAckError",
                null
            )
        } else if (state is LoadingState) {
            fragment.getViewModelFrom().markLoading()
        }
    }
}
