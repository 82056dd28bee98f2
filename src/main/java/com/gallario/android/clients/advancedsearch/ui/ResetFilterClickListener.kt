/*
 * Handles a click on a filter chip by removing the clicked view from the chip container. It then
 * resets the filter with the chip's params through the view model.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.view.View
import com.gallario.android.clients.operation.filter.FilterBase
import com.gallario.android.clients.operation.filter.FilterChipData

internal class ResetFilterClickListener(
    private val item: FilterChipData,
    private val filter: FilterBase,
    private val fragment: AdvancedSearchFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.filterFlexBox.removeView(view)

        fragment.viewModel.resetFilter(filter, item.params)
    }

}
