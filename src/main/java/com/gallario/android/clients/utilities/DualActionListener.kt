/*
 * Routes a two-button error dialog's clicks to the presenter's message actions: the primary button
 * launches the first and the exit button the second.
 */
package com.gallario.android.clients.utilities

internal class DualActionListener(private val presenter: ErrorPresenter) : DialogCallback {
    override fun onPositive() {
        ActionLinkLauncher.launch(presenter.activity, presenter.errorMessage.getActions()[0])
    }

    override fun onNegative() {
        // ErrorPresenter installs this listener only when the message has exactly two actions.
        ActionLinkLauncher.launch(presenter.activity, presenter.errorMessage.getActions()[1])
    }
}
