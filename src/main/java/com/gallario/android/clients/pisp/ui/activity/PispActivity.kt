/*
 * Hosts the PISP screen layout on top of the dismissible OTP activity base. When a linked feature
 * is requested, it finishes with that action link instead of opening it.
 */
package com.gallario.android.clients.pisp.ui.activity

import android.os.Bundle
import com.gallario.android.clients.R
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.ui.activity.DismissibleOtpActivity

class PispActivity : DismissibleOtpActivity() {

    companion object {
        const val TAG = "PispActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pisp)
    }

    override fun openLinkedFeature(actionLink: ActionLink, title: String) {
        finishWithActionLink(actionLink, title)
    }

    /**
     * Reports false regardless of state.
     */
    fun isDismissible(): Boolean = false
}
