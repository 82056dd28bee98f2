/*
 * Click listener passing the second action link to SubscriptionSuccessFragment.handleActionLink;
 * the list needs at least two links or the click throws.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View
import com.gallario.android.clients.navigation.model.ActionLink

class SecondActionLinkClickListener(
        private val fragment: SubscriptionSuccessFragment,
        private val links: List<ActionLink>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubscriptionSuccessFragment.handleActionLink(fragment, links[1])
    }
}
