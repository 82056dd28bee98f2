/*
 * Feeds address suggestions, held as pairs, to an auto-complete drop-down. The list row shows each
 * pair's second value, while the text placed in the field is the first value tinted with
 * highlightColor. The filter does no matching: performFiltering returns the whole backing list,
 * and publishResults stores it in filteredSuggestions and notifies. getCount, getItem and getView
 * all read filteredSuggestions. Because that field is the same list object passed in, edits to
 * that list appear after the next notify.
 */
package com.gallario.android.subscription.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color

class AddressSuggestionAdapter(
    context: Context,
    private val itemLayoutId: Int,
    private val addressSuggestions: MutableList<Pair<String, String>>,
    private val highlightColor: Int
) : ArrayAdapter<Pair<String, String>>(context, itemLayoutId, addressSuggestions), Filterable {

    /**
     * Starts as the constructor list itself, so count and items are valid before any filter pass
     * has run.
     */
    private var filteredSuggestions: MutableList<Pair<String, String>> =
        addressSuggestions

    override fun getCount(): Int {
        return filteredSuggestions.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A chosen suggestion becomes the pair's first value wrapped in a highlightColor span.
             * A result that is not a Pair, or a first value that is not a String, throws
             * ClassCastException.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return buildSpannedString { color(highlightColor) { append((resultValue as Pair<*, *>).first as String) } }
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // no local filtering: every suggestion is returned as is
                val results = FilterResults()
                results.values = addressSuggestions
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                filterResults: FilterResults
            ) {
                // The cast holds because performFiltering always puts the backing MutableList into
                // values.
                @Suppress("UNCHECKED_CAST")
                filteredSuggestions = filterResults.values as MutableList<Pair<String, String>>

                /*
                 * let the super class know about the results to show in the list.
                 * it will call the AddressSuggestionAdapter getView method with the new results
                 */
                this@AddressSuggestionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Pair<String, String> {
        return filteredSuggestions[position]
    }

    /**
     * Reuses convertView when given. The itemLayoutId layout must have a TextView as its root, or
     * either cast fails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            convertView as TextView? ?: LayoutInflater.from(context).inflate(
                itemLayoutId,
                parent,
                false
            ) as TextView

        // The row shows the pair's second value, unlike the first value that goes into the field.
        view.text = filteredSuggestions[position].second

        return view
    }
}
