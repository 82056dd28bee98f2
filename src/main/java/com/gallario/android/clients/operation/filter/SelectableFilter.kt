/*
 * Base for filters picked from an option list. The selected option's label is the detail. Any
 * non-null selection counts as set until reset clears it, whatever the argument.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.core.model.common.Option

abstract class SelectableFilter(title: String) : FilterBase(title){
    var selectedOption: Option? = null

    abstract fun getOptions(): List<Option>

    override fun getDetail(): String {
        return selectedOption?.label ?: getString(R.string.operation_search_filter_not_set)
    }

    override fun isSet(): Boolean {
        return selectedOption != null
    }

    override fun reset(value: Any?) {
        selectedOption = null
    }
}
