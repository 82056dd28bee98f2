/*
 * Shows or removes the host activity's loader over the fragment view as a loading flag changes,
 * and logs a request event each time loading starts.
 */
package com.gallario.android.clients.pinByWeb.ui

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.tracking.AtInternetTracker

internal class LoadingObserver<T>(private val fragment: PinByWebFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The value must be a non-null Boolean, or the cast throws.
        val loading = t as Boolean
        if (loading) {
            AtInternetTracker.trackEventWithBundle("customer.accounts_credit_card_pinbyweb", "request", "userPinByWebRequest")
            (fragment.activity as? BaseActivity)?.showLoaderView(fragment.view, fragment.context)
        } else {
            (fragment.activity as? BaseActivity)?.removeLoaderView(fragment.view)
        }
    }
}
