/*
 * Each tap in the choice grid stores the option on IdentitySummaryFragment and sets the view model
 * status to FULFILLED, whichever option was chosen.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.subscription.bankaccount.data.StatusEnum

class IdentitySummaryChoiceListener(private val fragment: IdentitySummaryFragment) : MultipleChoiceGridView.OnChoiceListener {

    override fun onChoice(option: Option) {
        fragment.selectedChoice = option
        fragment.viewModel.status.value = StatusEnum.FULFILLED
    }

}
