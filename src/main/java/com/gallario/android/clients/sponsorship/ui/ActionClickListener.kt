/*
 * Handles a click in one of two ways, chosen by kind, each opening an action link of a message
 * through the hosting activity.
 */
package com.gallario.android.clients.sponsorship.ui

import android.view.View
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.SponsorshipActivity

/**
 * The casts happen only at click time, so fragment must be an AbstractOfferFragment.MessageHandler
 * and message a Message, or the click throws ClassCastException.
 */
class ActionClickListener(val kind: Int, val fragment: Any, val message: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 ->
                (fragment as AbstractOfferFragment.MessageHandler).owner.requireActivity().let { (it as BaseActivity).openActionLink((message as Message).actions[0] as ActionLink, (fragment as AbstractOfferFragment.MessageHandler).owner.featureId) }
            // Kind 1 opens the message's second action under a fixed feature id and then goes
            // back, so the message needs at least two actions.
            1 -> {
                (fragment as AbstractOfferFragment.MessageHandler).owner.requireActivity().let { (it as BaseActivity).openActionLink((message as Message).actions[1] as ActionLink, "customer.sponsorship_home") }
                (fragment as AbstractOfferFragment.MessageHandler).owner.requireActivity().let { (it as SponsorshipActivity).onBackPressed() }
            }
            else ->
                throw NullPointerException()
        }
    }
}
