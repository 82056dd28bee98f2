package com.gallario.android.clients.core.ui

import com.gallario.android.clients.core.model.common.Option

/**
 * Defines the grid choice action.
 *
 * It notifies the grid's choice listener and marks the selected button.
 *
 * @property grid the grid from which the lambda is being executed
 * @property item the item selected
 */
class GridSelectionAction(
    private val grid: MultipleChoiceGridView,
    private val item: Option
) : (ChoiceButtonView) -> Unit {

    /**
     * With no choice listener on the grid, nothing is notified and the button selection stays
     * unchanged.
     */
    override fun invoke(selectedButton: ChoiceButtonView) {
        grid.choiceListener?.let {
            it.onChoice(item)

            // Selecting one of the buttons
            grid.choiceButtons.forEach { button ->
                button.isSelected = button == selectedButton
            }
        }
    }
}
