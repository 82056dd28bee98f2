/*
 * Click listener passing the first action link to SubscriptionSuccessFragment.handleActionLink; an
 * empty list makes the click throw IndexOutOfBoundsException.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View
import com.gallario.android.clients.navigation.model.ActionLink

class FirstActionLinkClickListener(
        private val fragment: SubscriptionSuccessFragment,
        private val links: List<ActionLink>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubscriptionSuccessFragment.handleActionLink(fragment, links[0])
    }
}
