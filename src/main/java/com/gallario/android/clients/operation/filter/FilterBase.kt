/*
 * Common contract for search filters, each with a title and a display detail. By default
 * getChipsData wraps getDetail in one chip with null params. Filters whose parts can be shown
 * separately override it.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.core.BaseApplication

abstract class FilterBase(val title: String){

    companion object {
        /**
         * Being in the companion lets subclass constructor arguments resolve their titles before
         * an instance exists.
         */
        fun getString(res: Int): String {
            return BaseApplication.getInstance()!!.getString(res)
        }
    }

    abstract fun getDetail(): String
    open fun getChipsData(): List<FilterChipData>{
        return listOf(FilterChipData(getDetail(), null))
    }
    abstract fun getApiParams(): Map<String, Any?>
    abstract fun isSet(): Boolean
    abstract fun reset(value: Any?)
    abstract fun copyFilter(): FilterBase
}
