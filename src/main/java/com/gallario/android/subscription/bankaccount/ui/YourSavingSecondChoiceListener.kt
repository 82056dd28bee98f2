/*
 * Each choice in the second saving grid marks saving selected in the view model and keeps the
 * tapped option on YourSavingFragment as savingSelected.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.Select

class YourSavingSecondChoiceListener(
    private val fragment: YourSavingFragment,
    select: Select?
) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.viewModel.markSavingSelected()
        fragment.savingSelected = option
    }

}
