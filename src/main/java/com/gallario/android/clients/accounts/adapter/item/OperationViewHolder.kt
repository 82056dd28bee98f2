/*
 * Fills one operation row with its label, its category and its amount followed by the currency
 * symbol. Each value is read from an Operation into views that are looked up once when the holder
 * is created.
 */
package com.gallario.android.clients.accounts.adapter.item

import android.view.View

import androidx.core.content.util.AppUtils
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Operation
import com.gallario.android.clients.core.ui.BaseTextView

class OperationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val labelView: BaseTextView = itemView.findViewById(R.id.operationLabelTextView)
    private val categoryView: BaseTextView = itemView.findViewById(R.id.operationCategoryTextView)
    private val amountView: BaseTextView = itemView.findViewById(R.id.operationAmountTextView)

    fun bind(operation: Operation) {
        // A missing label or category sets null text in that view instead of failing.
        labelView.text = operation.operationLabel?.body
        categoryView.text = operation.category?.label
        amountView.text = AppUtils.formatValue(operation.amount)
        // The append must follow the assignment above, because setting the text afterwards would
        // drop the symbol.
        amountView.append(AppUtils.getFormattedCurrencySymbol(operation.currency))
    }
}
