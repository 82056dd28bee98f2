/*
 * Click handler for the confirm dialog's action button: a listener on the fragment wins, otherwise
 * a Transaction3DSecureActivity host finishes with success, and any other host sees nothing
 * happen.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.view.View

internal class ConfirmButtonClickListener(
        buttonText: String,
        private val fragment: ConfirmCustomerActionDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val validateListener = fragment.listener
        when {
            validateListener != null -> validateListener.onAction()
            fragment.activity is Transaction3DSecureActivity -> (fragment.activity as Transaction3DSecureActivity).finishWithSuccess()
        }
    }

}
