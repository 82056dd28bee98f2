/*
 * Each choice in the second incomes grid marks profits selected in the view model, stores the
 * option as profitsSelected, and only then updates the CSP agreements switch.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.Select

class YourIncomesSecondChoiceListener(
    private val fragment: YourIncomesFragment,
    select: Select?
) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.viewModel.setProfitsSelected()
        fragment.profitsSelected = option
        fragment.updateCspAgreementsSwitch()
    }

}
