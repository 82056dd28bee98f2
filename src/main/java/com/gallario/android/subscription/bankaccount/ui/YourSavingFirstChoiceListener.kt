/*
 * Each choice in the first saving grid marks saving capacities selected in the view model and
 * keeps the tapped option on YourSavingFragment as savingCapacitiesSelected.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.Select

class YourSavingFirstChoiceListener(
    private val fragment: YourSavingFragment,
    select: Select?,
    possibleValues: List<Option>
) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.viewModel.markCapacitiesSelected()
        fragment.savingCapacitiesSelected = option
    }

}
