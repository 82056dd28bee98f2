/*
 * Turns each OtpSummary from the view model into screen content. It renders the summary and binds
 * the action and exit buttons to the summary's action links by feature id. Each click locks both
 * buttons, starts the matching view-model request and records a tracking event; replies arrive
 * through the fragment's other observers.
 */
package com.gallario.android.clients.otp.ui

import android.view.View
import androidx.lifecycle.Observer
import com.gallario.android.clients.otp.model.OtpSummary
import com.gallario.android.clients.session.strongAuthResolveScreen
import com.gallario.android.clients.tracking.AtInternetTracker

class SummaryObserver<T>(private val fragment: StrongAuthResolveFragment) : Observer<T> {
    /**
     * The value is cast to OtpSummary unchecked. With null or empty actionLinks nothing renders,
     * not even the title, since showSummary runs only inside the loop.
     */
    override fun onChanged(value: T) {

        (value as OtpSummary).let { otp ->
            otp.actionLinks?.let { actions ->
                for (action in actions) {
                    // Re-renders the same summary once per link; three links render it three
                    // times.
                    StrongAuthResolveFragment.showSummary(fragment, otp)

                    // The check link drives the action button via loadActions, and the
                    // pending-delete link drives the exit button via loadJson. Other ids are
                    // ignored, and a repeated id rebinds the button to the last such link.
                    if (action.featureId == "customer.strong_authentication_resolve_check") {
                        fragment.binding.actionButton.setText(action.label)
                        fragment.binding.actionButton
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        //disable actions while reply
                                        StrongAuthResolveFragment.disableActions(fragment)
                                        StrongAuthResolveFragment.getViewModelOf(fragment).loadActions(action)
                                        AtInternetTracker.trackEventWithFeature(strongAuthResolveScreen.name,
                                                "check",
                                                "userDidCheckResolvePrepare")
                                    }
                                })
                    } else if (action.featureId == "customer.strong_authentication_pending_delete") {
                        fragment.binding.exitButton.setText(action.label)
                        fragment.binding.exitButton
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        //disable actions while reply
                                        StrongAuthResolveFragment.disableActions(fragment)
                                        StrongAuthResolveFragment.getViewModelOf(fragment).loadJson(action)
                                        AtInternetTracker.trackEventWithFeature(strongAuthResolveScreen.name,
                                                "cancel",
                                                "userDidCancelResolvePrepare")
                                    }
                                })
                    }
                }
            }
        }
    }
}
