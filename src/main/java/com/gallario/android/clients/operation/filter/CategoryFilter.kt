/*
 * Filters operations by one category: its label is the detail, its id is sent as the category
 * parameter, and reset clears it whatever the argument.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Category

data class CategoryFilter(var category: Category? = null): FilterBase(getString(R.string.operation_search_filter_category)) {
    override fun getDetail(): String {
        return category?.label ?: getString(R.string.operation_search_filter_not_set)
    }

    override fun getApiParams(): Map<String, String?> {
        // A category whose id is null gives a null value, which getQueryParams drops even though
        // isSet is true.
        return mapOf("category" to category?.id?.toString())
    }

    override fun isSet(): Boolean {
        return category != null
    }

    override fun reset(value: Any?) {
        category = null
    }

    override fun copyFilter(): CategoryFilter {
        return this.copy()
    }
}
