/*
 * Passes the biometry choice to the view model as a Boolean parsed from the option's value. When
 * that value does not parse as true, it also shows a modal carrying the legal obligations message
 * and its tracking names.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.clients.messages.model.Message

class LegalObligationsChoiceListener(private val fragment: LegalObligationsFragment) : MultipleChoiceGridView.OnChoiceListener {
    override fun onChoice(option: Option) {
        fragment.viewModel.setBiometryAccepted(option.value.toBoolean())
        // String.toBoolean is true only for "true" in any letter case, so every other value counts
        // as a refusal and opens the modal.
        if (!option.value.toBoolean()) {
            ModalDialogFragment().apply {
                // An empty Message is used when the content, its messages map or this key is
                // missing.
                message = fragment.viewModel.legalObligationsContent.value?.messages?.get("legalObligationsMessage") ?: Message()
                eventName = "legal_obligations_biometry_message::exit"
                eventCategory = "sBALegalObligationsBiometryExit"
                screenCategory = "sBALegalObligationsBiometry"
                screenName = "legal_obligations_biometry_message"
            }.show(fragment.requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }
    }
}
