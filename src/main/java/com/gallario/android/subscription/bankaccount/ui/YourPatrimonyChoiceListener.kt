/*
 * Each choice in the patrimony grid confirms the patrimony step in the view model and stores the
 * tapped option on YourPatrimonyFragment as patrimonySelected.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.Select

class YourPatrimonyChoiceListener(
    private val fragment: YourPatrimonyFragment,
    select: Select?,
    possibleValues: List<Option>
) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.viewModel.setPatrimonyConfirmed()
        fragment.patrimonySelected = option
    }
}
