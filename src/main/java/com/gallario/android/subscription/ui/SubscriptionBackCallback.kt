package com.gallario.android.subscription.ui

import androidx.activity.OnBackPressedCallback

/**
 * While this callback is enabled, back presses reach this empty handler and do nothing.
 */
class SubscriptionBackCallback(enabled: Boolean = true) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // this callback used to disable the back button
    }
}
