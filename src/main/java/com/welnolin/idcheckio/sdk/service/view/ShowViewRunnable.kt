package com.welnolin.idcheckio.sdk.service.view

import android.view.View

/**
 * A Runnable that is responsible to show a [View]
 *
 * @property view View to be shown.
 */
private class ShowViewRunnable(private val view: View) : Runnable {
    override fun run() {
        // Being a Runnable lets the reveal be posted or delayed.
        view.visibility = View.VISIBLE
    }
}
