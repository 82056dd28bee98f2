/*
 * Filters operations by a date range whose two ends can be cleared separately. getDetail and
 * getChipsData render each end through toReadableDate, and getApiParams formats each end for the
 * query. Unlike the base class, it returns one chip per set end, tagged 0 or 1. reset uses the
 * same numbers to choose which end to clear.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import java.util.Calendar

/**
 * Both ends are optional; displayed as dd/MM/yy but sent to the API as yyyy-MM-dd.
 */
data class DateRangeFilter(
    var startDate: Calendar? = null,
    var endDate: Calendar? = null
) : FilterBase(getString(R.string.operation_search_filter_dates)) {

    private fun Calendar?.toReadableDate(): String {
        // A null receiver would pass a null Date to formatDate, but every caller here uses a safe
        // call, so only non-null ends reach it.
        return androidx.core.content.util.AppUtils.formatDate(this?.time, "dd/MM/yy")
    }

    override fun getDetail(): String {
        if (startDate == null && endDate == null)
            return getString(R.string.operation_search_filter_not_set)
        if (startDate == null) {
            // Only the end date is set here, because the both-null case already returned above.
            return BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_dates_to, endDate?.toReadableDate())
        }
        if (endDate == null) {
            return BaseApplication.getInstance()!!.getString(R.string.operation_search_filter_dates_from, startDate?.toReadableDate())
        }
        return BaseApplication.getInstance()!!.getString(
            R.string.operation_search_filter_dates_range,
            startDate?.toReadableDate(),
            endDate?.toReadableDate()
        )
    }

    override fun getApiParams(): Map<String, String?> {
        // Each end is formatted only when present; an absent end yields null and getQueryParams
        // leaves it out.
        return mapOf(
            "fromDate" to startDate?.time?.let { androidx.core.content.util.AppUtils.formatDate(it, "yyyy-MM-dd") },
            "toDate" to endDate?.time?.let { androidx.core.content.util.AppUtils.formatDate(it, "yyyy-MM-dd") },
        )
    }

    override fun getChipsData(): List<FilterChipData> {
        val chips = mutableListOf<FilterChipData>()
        // The params values 0 and 1 on these chips are the same values reset treats as start and
        // end.
        if (startDate != null) {
            chips.add(
                FilterChipData(
                    BaseApplication.getInstance()!!.getString(
                        R.string.operation_search_filter_dates_from,
                        startDate?.toReadableDate()
                    ), 0
                )
            )
        }
        if (endDate != null) {
            chips.add(
                FilterChipData(
                    BaseApplication.getInstance()!!.getString(
                        R.string.operation_search_filter_dates_to,
                        endDate?.toReadableDate()
                    ), 1
                )
            )
        }
        return chips
    }

    override fun isSet(): Boolean {
        return startDate != null || endDate != null
    }

    // 0 clears the start date, 1 the end date, anything else both
    override fun reset(value: Any?) {
        // value is Any?, so only a boxed Int 0 or 1 matches; the null passed by resetFilters falls
        // to the else branch and clears both ends.
        if (value == 0) {
            startDate = null
        } else if (value == 1) {
            endDate = null
        } else {
            startDate = null
            endDate = null
        }
    }

    override fun copyFilter(): DateRangeFilter {
        // Data-class copy is shallow: both filters hold the same Calendar objects, so changing a
        // Calendar in place shows in both.
        return this.copy()
    }
}
