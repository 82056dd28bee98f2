package com.gallario.android.subscription.bankaccount.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.SummaryItem
import com.gallario.android.subscription.databinding.ItemSummaryCellBinding
import com.gallario.android.subscription.databinding.ItemBankaccountSummaryLayoutBinding

/**
 * The vertical list of a summary's rows: one titled section per item, one line per value.
 */
class SummaryDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<SummaryItem>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        items.forEach { item ->
            val section = DataBindingUtil.inflate<ItemBankaccountSummaryLayoutBinding>(inflater, R.layout.item_bankaccount_summary_layout, this, true)
            section.summaryTitle.text = item.name
            item.summaryInfo.forEach { info ->
                DataBindingUtil.inflate<ItemSummaryCellBinding>(inflater, R.layout.item_summary_cell, section.summaryLayout, true)
                    .summaryCell.text = info
            }
        }
    }
}
