/*
 * Click listener that finishes the host activity of the success fragment when tapped.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View

class SuccessFinishClickListener(private val fragment: SubscriptionSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
