/*
 * Lists Option items as check-box rows and lets several be ticked. The selection lives in each
 * Option's isChecked, not in the views. onBindViewHolder copies it into the CheckBox and attaches
 * a CheckToggleClickListener that flips it when the row is clicked, and checkedItems reads it
 * back. A row click changes the model only, so the CheckBox shows the new state once the row is
 * bound again.
 */
package com.gallario.android.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R

class MultiSelectionAdapter(private val items: List<Option>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MultiSelectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        private val checkBox: CheckBox
        fun getCheckBox(): CheckBox {
            return checkBox
        }

        init {
            checkBox = itemView.findViewById(R.id.multiSelectionItemName)
        }
    }

    /**
     * Rebuilt on every read by walking items in order. It returns a new list of the Option objects
     * checked at that moment, or an empty list if none are.
     */
    val checkedItems: MutableList<Option>
        get() {
            val checked: MutableList<Option> = mutableListOf()
            for (option in items) {
                if (option.isChecked) {
                    checked.add(option)
                }
            }
            return checked
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiSelectionViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_bankaccount_mutli_selection_modal, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position]
        (holder as MultiSelectionViewHolder).getCheckBox().text = option.label
        // The tag holds the adapter position at bind time, readable later from the CheckBox view.
        holder.getCheckBox().tag = position
        holder.getCheckBox().isChecked = option.isChecked
        // The listener captures the Option itself, so a recycled holder toggles whichever option
        // it was last bound to.
        holder.itemView.setOnClickListener(
            CheckToggleClickListener(
                option
            )
        )
    }
}
