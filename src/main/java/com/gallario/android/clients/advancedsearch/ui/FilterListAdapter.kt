/*
 * Shows a list of FilterBase items in a RecyclerView with two row layouts. Date-range filters get
 * a row with start and end date fields that open DatePickerDialogs, and all other filters get a
 * title-and-status row. Click wiring lives in a shared base holder, which keeps the last bound
 * filter and passes it to onClick when the row is tapped. A picked date is written straight into
 * the bound DateRangeFilter and the field is reformatted. A tracking event is then sent, keyed by
 * the featureId of the hosting AdvancedSearchFiltersFragment.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseEditText
import com.gallario.android.clients.operation.filter.DateRangeFilter
import com.gallario.android.clients.operation.filter.FilterBase
import com.gallario.android.clients.tracking.AtInternetTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class FilterListAdapter(
    private val filters: List<FilterBase>,
    private val onClick: (FilterBase) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 1 marks a DateRangeFilter and 0 marks everything else; onCreateViewHolder tests
     * for exactly 1, so both places must change together.
     */
    override fun getItemViewType(position: Int) =
        if (filters[position] is DateRangeFilter) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Type 1 gets the date row layout, and any other type falls back to the simple row.
        return if (viewType == 1) {
            DateFilterViewHolder(
                layoutInflater.inflate(R.layout.item_search_date_filter, parent, false),
                onClick
            )
        } else {
            SimpleFilterViewHolder(
                layoutInflater.inflate(R.layout.item_search_simple_filter, parent, false),
                onClick
            )
        }
    }

    override fun getItemCount(): Int = filters.size

    /**
     * The cast holds because onCreateViewHolder only creates BaseFilterViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseFilterViewHolder).bind(filters[position])
    }

    abstract class BaseFilterViewHolder(view: View, onClick: (FilterBase) -> Unit) :
        RecyclerView.ViewHolder(view) {

        private val nameTextView = view.findViewById<TextView>(R.id.nameTextView)
        /**
         * Keeps the filter from the last bind so that the listener set once in init reports the
         * current item after the holder is recycled; before the first bind it is null and a tap
         * does nothing.
         */
        protected var filter: FilterBase? = null
            private set

        init {
            // Registered once per holder, not on each bind; the filter is read when the tap
            // happens.
            itemView.setOnClickListener { filter?.also(onClick) }
        }

        /**
         * Subclasses call super.bind first so the filter and title are set before they fill their
         * own fields.
         */
        open fun bind(filter: FilterBase) {
            this.filter = filter
            nameTextView.text = filter.title
        }
    }

    class SimpleFilterViewHolder(
        view: View,
        onClick: (FilterBase) -> Unit
    ) : BaseFilterViewHolder(view, onClick) {

        private val statusTextView = view.findViewById<TextView>(R.id.statusTextView)

        override fun bind(filter: FilterBase) {
            super.bind(filter)
            statusTextView.text = filter.getDetail()
        }
    }

    class DateFilterViewHolder(
        view: View,
        onClick: (FilterBase) -> Unit
    ) : BaseFilterViewHolder(view, onClick) {

        val startDateEditText = view.findViewById<BaseEditText>(R.id.startDate)
        val endDateEditText = view.findViewById<BaseEditText>(R.id.endDate)

        override fun bind(filter: FilterBase) {
            super.bind(filter)
            // The cast is valid only because getItemViewType sends DateRangeFilter items to this
            // holder type.
            val dateRangeFilter = filter as DateRangeFilter

            startDateEditText.apply {
                // The start picker passes no minimum and uses the chosen end date as its maximum,
                // so the start cannot be set after the end.
                setOnClickListener { view ->
                    showDatePicker(dateRangeFilter.startDate, null, dateRangeFilter.endDate) {
                        // Changes the shared filter object in place, so the adapter's list holds
                        // the new date without a rebind.
                        dateRangeFilter.startDate = it
                        setText(formatDateOrDefault(it))
                        // The event path is built from the featureId argument of the
                        // AdvancedSearchFiltersFragment found from the tapped view.
                        AtInternetTracker.trackEventWithBundle(
                            "${FragmentManager
                                .findFragment<AdvancedSearchFiltersFragment>(view).args.featureId}/adv_search_filters",
                            "save_from_date", "advSearchClickSaveFromDate"
                        )
                    }
                }
            }
            endDateEditText.apply {
                setOnClickListener { view ->
                    showDatePicker(dateRangeFilter.endDate, dateRangeFilter.startDate, null) {
                        dateRangeFilter.endDate = it
                        setText(formatDateOrDefault(it))
                        AtInternetTracker.trackEventWithBundle(
                            "${FragmentManager
                                .findFragment<AdvancedSearchFiltersFragment>(view).args.featureId}/adv_search_filters",
                            "save_to_date", "advSearchClickSaveToDate"
                        )
                    }
                }
            }

            // Set on every bind, so a recycled holder shows this filter's dates, or the no-date
            // string where a date is null.
            startDateEditText.setText(formatDateOrDefault(dateRangeFilter.startDate))
            endDateEditText.setText(formatDateOrDefault(dateRangeFilter.endDate))
        }

        /**
         * The picker opens on current, or on today when that is null. A minimum is set only when
         * minDate is non-null, and a null maxDate caps the range at now. For example, the end
         * picker with a chosen start gets that start as its minimum and now as its maximum.
         */
        @Suppress("SameParameterValue")
        private fun showDatePicker(
            current: Calendar?,
            minDate: Calendar?,
            maxDate: Calendar?,
            onDateSelected: (Calendar) -> Unit
        ) {
            (current ?: Calendar.getInstance()).also {
                DatePickerDialog(
                    itemView.context, DatePickerListener(onDateSelected),
                    it.get(Calendar.YEAR),
                    it.get(Calendar.MONTH),
                    it.get(Calendar.DAY_OF_MONTH)
                ).also { picker ->
                    minDate?.let { calendar ->
                        picker.datePicker.minDate = calendar.timeInMillis
                    }
                    picker.datePicker.maxDate = maxDate?.timeInMillis ?: System.currentTimeMillis()
                    picker.show()
                }
            }
        }

        /**
         * A non-null date is shown as two-digit day, two-digit month and four-digit year,
         * separated by slashes, using a new SimpleDateFormat on each call; null gives the no-date
         * string resource.
         */
        private fun formatDateOrDefault(date: Calendar?) =
            date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it.time) }
                ?: itemView.context.getString(R.string.operation_search_filter_no_date)
    }
}
