/*
 * Lists Option labels as rows, and every label tap goes to one shared View.OnClickListener from
 * the caller. Each label TextView carries its row position in its tag, so the listener can tell
 * which option was tapped. A null options list gives zero rows.
 */
package com.gallario.android.subscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R

class SingleSelectionAdapter(
    private val options: List<Option>?,
    private val itemClickListener: View.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SingleSelectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        val labelView: TextView = itemView.findViewById(R.id.itemName)

    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return SingleSelectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bankaccount_modal, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // options is non-null whenever a row exists here, because getItemCount returns 0 for a
        // null list.
        val option = options?.get(position)
        (holder as SingleSelectionViewHolder).labelView.text = option?.label
        holder.labelView.tag = position
        holder.labelView.setOnClickListener(itemClickListener)
    }
}
