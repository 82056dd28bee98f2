/*
 * Sends a click to the hosting activity's back-press handling; it does nothing while the fragment
 * has no activity.
 */
package com.gallario.android.clients.bankidentifier.ui

import android.view.View

class BackButtonListener(private val fragment: BankIdentifierDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
