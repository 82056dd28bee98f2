/*
 * Dialog callback for ActionResultObserver's error dialog. Positive resolves the pending link, and
 * negative does nothing.
 */
package com.gallario.android.clients.core

import com.gallario.android.clients.utilities.DialogCallback

class RedirectDialogListener internal constructor(
        private val observer: ActionResultObserver<*>
) :
        DialogCallback {
    override fun onPositive() {
        ExternalRedirectActivity.triggerResolvePendingLink(observer.activity)
    }

    override fun onNegative() {
        // Nothing to do here
    }
}
