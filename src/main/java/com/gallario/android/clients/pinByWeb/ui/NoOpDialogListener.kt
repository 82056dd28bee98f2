/*
 * Dialog callback whose positive and negative buttons both do nothing.
 */
package com.gallario.android.clients.pinByWeb.ui

import com.gallario.android.clients.utilities.DialogCallback

class NoOpDialogListener : DialogCallback {
    override fun onPositive() { /* no-op */
    }

    override fun onNegative() { /* no-op */
    }
}
