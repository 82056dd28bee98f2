/*
 * Filters operations by amount, where either bound may be missing. getDetail picks one of four
 * resources: not set, max only, min only, or range. getApiParams sends the bounds as fromAmount
 * and toAmount strings, and reset clears both bounds whatever argument it gets.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication

data class AmountRangeFilter(var min: Double? = null, var max: Double? = null): FilterBase(getString(R.string.operation_search_filter_amount)) {
    override fun getDetail(): String {
        if(min == null && max == null)
            return getString(R.string.operation_search_filter_not_set)
        if(min == null) {
            return BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_amount_max, androidx.core.content.util.AppUtils.formatValue(max ?: 0.0))
        }
        if(max == null) {
            return BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_amount_min, androidx.core.content.util.AppUtils.formatValue(min ?: 0.0))
        }
        return BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_amount_range, androidx.core.content.util.AppUtils.formatValue(min ?: 0.0), androidx.core.content.util.AppUtils.formatValue(max ?: 0.0))
    }

    override fun getApiParams(): Map<String, String?> {
        // A null bound maps to a null value, which FilterCollection.getQueryParams drops; e.g. min
        // 10.0 with max null yields only fromAmount "10.0".
        return mapOf("fromAmount" to min?.toString(), "toAmount" to max?.toString())
    }

    override fun isSet(): Boolean {
        return min != null || max != null
    }

    override fun reset(value: Any?) {
        min = null
        max = null
    }

    override fun copyFilter(): AmountRangeFilter {
        return this.copy()
    }
}
