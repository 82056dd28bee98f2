/*
 * Reacts to the PIN fetch outcome according to kind. Kind 0 treats the value as an error message
 * and shows an error dialog. Kind 1 treats it as a URL and loads it into the fragment's web view.
 * Any other kind is ignored.
 */
package com.gallario.android.clients.pinByWeb.ui

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper

/**
 * The owner must be a PinByWebFragment, or the casts inside onChanged throw.
 */
class ResultObserver<T>(
    private val kind: Int,
    private val owner: Any,
) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val message = t as String?
                AtInternetTracker.trackEventWithBundle("customer.accounts_credit_card_pinbyweb", "fail", "userPinByWebFail")
                val activity = (owner as PinByWebFragment).requireActivity() as BaseActivity
                // A null message falls back to the default error text, and the dialog's buttons do
                // nothing.
                DialogHelper.showErrorDialogWithDefaults(
                    activity = activity,
                    featureId = "customer.accounts_credit_card_pinbyweb",
                    title = owner.getString(R.string.error_title),
                    details = message ?: owner.getString(R.string.error_default),
                    callback = NoOpDialogListener()
                )
            }
            1 -> {
                val url = t as String
                (owner as PinByWebFragment).binding.webView.loadUrl(url)
                AtInternetTracker.trackEventWithBundle("customer.accounts_credit_card_pinbyweb", "success", "userPinByWebSuccess")
            }
        }
    }
}
