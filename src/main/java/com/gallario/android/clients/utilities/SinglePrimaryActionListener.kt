/*
 * The primary click launches the presenter's first message action and the exit click does nothing;
 * ErrorPresenter uses this when exactly one action exists.
 */
package com.gallario.android.clients.utilities

internal class SinglePrimaryActionListener(private val presenter: ErrorPresenter) : DialogCallback {
    override fun onPositive() {
        ActionLinkLauncher.launch(presenter.activity, presenter.errorMessage.getActions()[0])
    }

    override fun onNegative() {
        // do nothing
    }
}
