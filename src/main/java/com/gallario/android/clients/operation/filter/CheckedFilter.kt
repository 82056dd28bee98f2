/*
 * A three-way filter on the checked flag, built on SelectableFilter. The first option has an empty
 * value and means not set; the other two send "0" or "1" as checked.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.core.model.common.Option

class CheckedFilter: SelectableFilter(getString(R.string.operation_search_filter_check)){

    private val options : List<Option> = listOf(
        Option(getString(R.string.operation_search_filter_not_set), "", true),
        Option(getString(R.string.operation_search_filter_check_unchecked), "0", false),
        Option(getString(R.string.operation_search_filter_check_checked), "1", false)
    )

    override fun getOptions() = options

    init {
        // Starts on the not-set option rather than null, so getDetail shows that option's label.
        selectedOption = options.first()
    }

    override fun getApiParams(): Map<String, String?> {
        return mapOf("checked" to selectedOption?.value)
    }

    override fun isSet(): Boolean {
        // Overrides the base rule because the not-set option is non-null; its empty value makes
        // this false, as does the null left by the inherited reset.
        return !selectedOption?.value.isNullOrEmpty()
    }

    override fun copyFilter(): FilterBase {
        val checkedFilter = CheckedFilter()
        // The new instance starts on its first option, so the current selection is assigned after
        // construction.
        checkedFilter.selectedOption = selectedOption
        return checkedFilter
    }
}
