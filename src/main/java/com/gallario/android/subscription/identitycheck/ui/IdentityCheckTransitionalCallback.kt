/*
 * Dialog callback that, on confirm, moves the transitional fragment reached through its DialogHost
 * to the next step.
 */
package com.gallario.android.subscription.identitycheck.ui

import com.gallario.android.clients.utilities.DialogCallback

class IdentityCheckTransitionalCallback(private val owner: IdentityCheckTransitionalFragment.DialogHost) : DialogCallback {
    override fun onPositive() {
        owner.fragment.navigateToNextStep()
    }

    override fun onNegative() {
    }

}
