/*
 * Shows a list of TitleRecyclerItem rows through a ListAdapter, which diffs each submitted list
 * with TitleDiffCallback. onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands
 * the item and the optional listener to TitleViewHolder.bind. bind attaches a click forwarder that
 * reports the row's current adapter position to the listener.
 */
package com.gallario.android.clients.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.databinding.TitleItemBinding

class TitleListAdapter(
    private val listener: OnItemClickListener?,
) :
    ListAdapter<TitleRecyclerItem, RecyclerView.ViewHolder>(
        TitleDiffCallback()
    ) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TitleItemBinding.inflate(inflater, parent, false)
        return TitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TitleViewHolder; any other
        // holder type would throw ClassCastException here.
        val titleHolder = holder as TitleViewHolder
        val item: TitleRecyclerItem = getItem(position)
        titleHolder.bind(item, position, listener)
    }


    class TitleViewHolder(private val binding: TitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looks up the holder's adapter position at click time, so a click reports the position
         * the row has now, even if it moved since it was last bound.
         */
        private inner class ItemClickForwarder(
            private val listener: OnItemClickListener?,
            private val position: Int
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // With a null listener the click does nothing.
                    listener?.onItemClick(currentPosition)
                }
            }
        }

        fun bind(item: TitleRecyclerItem, position: Int, listener: OnItemClickListener?) {
            binding.setItem(item)
            // Applies the binding at once rather than on the next frame, so the row shows the new
            // label before it is measured and drawn.
            binding.executePendingBindings()
            binding.rootLayout.setOnClickListener(
                ItemClickForwarder(
                    listener,
                    position
                )
            )
        }
    }

}
