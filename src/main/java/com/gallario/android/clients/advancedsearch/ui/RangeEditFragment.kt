/*
 * Edit screen for an amount range filter. It fills two amount fields from the selected filter and,
 * on apply, parses them back into the filter's min and max. Each field gets an AmountTextWatcher.
 * Both methods cast viewModel.selectedFilter to AmountRangeFilter, so that cast throws for any
 * other filter type.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.util.formatValue
import com.gallario.android.clients.R
import com.gallario.android.clients.operation.filter.AmountRangeFilter
import com.gallario.android.clients.core.ui.BaseTextInputEditText
import com.gallario.android.clients.core.ui.amount.AmountTextWatcher
import com.gallario.android.clients.tracking.AtInternetTracker

class RangeEditFragment : AdvancedSearchFilterEditFragment(R.layout.fragment_advanced_search_filter_range) {

    private lateinit var minAmountView: BaseTextInputEditText
    private lateinit var maxAmountView: BaseTextInputEditText

    override fun onApply() {
        val filter = viewModel.selectedFilter as AmountRangeFilter

        // Commas become decimal points and spaces are dropped, so "1 234,50" becomes 1234.5. Empty
        // or unparsable text gives null, which clears that bound.
        val min =
            minAmountView.text.toString().replace(",", ".").replace(" ", "").toDoubleOrNull()
        val max =
            maxAmountView.text.toString().replace(",", ".").replace(" ", "").toDoubleOrNull()

        // Bounds entered in the wrong order are swapped: min 500 and max 100 are stored as min
        // 100, max 500. When either is null, no swap happens.
        if (min != null && max != null && min > max) {
            filter.min = max
            filter.max = min
        } else {
            filter.min = min
            filter.max = max

        }

        AtInternetTracker.trackEventWithBundle("$featureId/adv_search_filters", "save_amount", "advSearchClickSaveAmount")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        minAmountView = view.findViewById(R.id.minAmountEditText)
        minAmountView.addTextChangedListener(AmountTextWatcher(minAmountView))

        maxAmountView = view.findViewById(R.id.maxAmountEditText)
        maxAmountView.addTextChangedListener(AmountTextWatcher(maxAmountView))

        val filter = viewModel.selectedFilter as AmountRangeFilter
        // Existing bounds are shown with two decimals; a null bound leaves its field empty.
        filter.min?.let { minAmountView.setText(it.formatValue(2)) }
        filter.max?.let { maxAmountView.setText(it.formatValue(2)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
