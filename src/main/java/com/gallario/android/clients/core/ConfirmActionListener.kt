/*
 * Confirm-dialog action listener. It closes the held dialog and then asks the activity to redirect
 * after logout.
 */
package com.gallario.android.clients.core

import com.gallario.android.clients.transaction3dsecure.ui.ConfirmCustomerActionDialogFragment

class ConfirmActionListener internal constructor(private val dialogHolder: ConfirmDialogHolder) :
        ConfirmCustomerActionDialogFragment.ActionListener {
    override fun onAction() {
        dialogHolder.dialog.dismiss()
        ExternalRedirectActivity.triggerRedirectAfterLogout(dialogHolder.activity)
    }
}
