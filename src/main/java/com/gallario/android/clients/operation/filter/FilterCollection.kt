/*
 * Holds the search filters and merges their API parameters into one map for a request. When no
 * list is given, it defaults to dates, amount, checked, tags and category. copy builds a new
 * collection from each filter's copyFilter.
 */
package com.gallario.android.clients.operation.filter

class FilterCollection(initialFilters: List<FilterBase>? = null) {

    val filters: List<FilterBase> by lazy {
        initialFilters
                ?: listOf(
                        DateRangeFilter(),
                        AmountRangeFilter(),
                        CheckedFilter(),
                        TagsFilter(),
                        CategoryFilter()
                )
    }

    fun copy(): FilterCollection {
        return FilterCollection(filters.map { it.copyFilter() })
    }

    fun getQueryParams(): HashMap<String, Any?> {
        val queryParam = hashMapOf<String, Any?>()
        // Blank strings, empty lists and nulls are kept out of the map; if two filters share a
        // key, the later one overwrites the earlier.
        filters.forEach { filter ->
            queryParam.putAll(filter.getApiParams().filter { param ->
                when (param.value) {
                    is String -> androidx.core.content.util.AppUtils.isNotEmpty(param.value as String)
                    is List<*> -> (param.value as List<*>).isNotEmpty()
                    null -> false
                    else -> true
                }
            })
        }
        return queryParam
    }

    fun getSetFilters(): List<FilterBase> {
        return filters.filter { it.isSet() }
    }

    fun resetFilters() {
        filters.forEach {
            // Passing null makes each filter clear all its parts, e.g. TagsFilter empties its
            // whole list.
            it.reset(null)
        }
    }
}
