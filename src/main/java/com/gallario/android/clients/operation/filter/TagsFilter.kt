/*
 * Filters by a list of tags, showing each as its own chip whose params is the tag text. reset with
 * that text removes one tag, and reset with null clears them all.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication

class TagsFilter : FilterBase(getString(R.string.operation_search_filter_tags)) {

    var tags: MutableList<String> = mutableListOf()

    override fun getDetail(): String {
        // With three or more tags it shows the first two plus tags.size - 1; e.g. [a, b, c] passes
        // a, b and 2 to the resource.
        return when (tags.size) {
            0 -> getString(R.string.operation_search_filter_not_set)
            1 -> tags[0]
            2 -> "${tags[0]}, ${tags[1]}"
            else -> BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_tags_multiples, tags[0], tags[1], tags.size - 1)
        }
    }

    override fun getApiParams(): Map<String, List<String>> {
        // Sends the live list; an empty list is dropped by getQueryParams.
        return mapOf("tags" to tags)
    }

    override fun getChipsData(): List<FilterChipData> {
        return tags.map { FilterChipData(it, it) }
    }

    override fun isSet(): Boolean {
        return !tags.isNullOrEmpty()
    }

    override fun reset(value: Any?) {
        if (value == null) {
            tags.clear()
        } else
            tags.remove(value)
    }

    override fun copyFilter(): FilterBase {
        // The copy gets its own list, so adding or removing tags on one filter leaves the other
        // unchanged.
        return TagsFilter().apply { tags = this@TagsFilter.tags.toMutableList() }
    }
}
