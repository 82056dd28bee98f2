/*
 * Choice listener for the tax situation grid: only the option value "false" calls
 * onUsTaxPayerDeclined, and any other value, including unexpected ones, calls
 * showUsTaxPayerMessage.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView

class TaxSituationOptionListener(private val fragment: TaxSituationFragment) : MultipleChoiceGridView.OnChoiceListener {
    override fun onChoice(option: Option) {
        when (option.value) {
            "false" -> fragment.onUsTaxPayerDeclined()
            else -> fragment.showUsTaxPayerMessage()
        }
    }
}
