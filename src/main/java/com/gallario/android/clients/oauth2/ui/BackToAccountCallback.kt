/*
 * Dialog callback for the OAuth2 screen: the positive button opens the customer dashboard, and the
 * negative button does nothing.
 */
package com.gallario.android.clients.oauth2.ui

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.DialogCallback

class BackToAccountCallback(private val fragment: OAuth2Fragment): DialogCallback {
    override fun onPositive() {
        val activity = fragment.requireActivity() as BaseActivity
        // The link's label is the back-to-account string, and the fragment's featurePath is passed
        // as the current feature.
        activity.openActionLink(ActionLink(
                fragment.getString(R.string.error_back_account),
                "customer.dashboard_home", null, null), fragment.featurePath)
    }

    override fun onNegative() {
    }
}
