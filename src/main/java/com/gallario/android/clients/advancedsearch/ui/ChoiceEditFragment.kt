/*
 * Edits a CheckedFilter through a grid of options. The grid is filled with the filter's options
 * and the current option is preselected by its value. A choice is stored in the filter at once,
 * tracked, and closes the screen, which is why onApply does nothing.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.gallario.android.clients.R
import com.gallario.android.clients.operation.filter.CheckedFilter
import com.gallario.android.clients.core.ui.MultipleChoiceGridView
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.tracking.AtInternetTracker

class ChoiceEditFragment : AdvancedSearchFilterEditFragment(R.layout.fragment_advanced_search_filter_choice) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no grid, nothing is wired and the screen shows no choices.
        view.findViewById<MultipleChoiceGridView>(R.id.gridView)?.let {
            val filter = viewModel.selectedFilter as CheckedFilter
            it.addChoices(filter.getOptions())
            // With no option selected, an empty key is passed to the grid.
            val filterKey = filter.selectedOption?.value ?: ""

            it.setSelectedButton(filterKey)
            it.setOnChoiceListener(object : MultipleChoiceGridView.OnChoiceListener {
                override fun onChoice(choice: Option) {
                    // Written directly into the shared filter, so leaving the screen needs no
                    // separate apply step.
                    filter.selectedOption = choice
                    AtInternetTracker.trackEventWithBundle(
                        "$featureId/adv_search_filters",
                        "save_check",
                        "advSearchClickSaveCheck")
                    findNavController().popBackStack()
                }
            })
        }
    }

    override fun onApply() {
        // Do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
