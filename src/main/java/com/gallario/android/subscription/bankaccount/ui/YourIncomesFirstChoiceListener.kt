/*
 * Each choice in the first incomes grid tells the view model a main bank was selected, then stores
 * the tapped option on YourIncomesFragment as mainBankSelected.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.Select

class YourIncomesFirstChoiceListener(
    private val fragment: YourIncomesFragment,
    select: Select?
) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.viewModel.setMainBankSelected()
        fragment.mainBankSelected = option
    }

}
