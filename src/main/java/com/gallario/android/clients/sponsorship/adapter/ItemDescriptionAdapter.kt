/*
 * Shows a list of ItemDescription rows in a RecyclerView, each with an index, a title, an
 * HTML-styled body, a footer and separator lines between rows. The inner view holder reads the
 * adapter's list size to tell which row is last.
 */
package com.gallario.android.clients.sponsorship.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.databinding.ItemSponsorshipDescriptionBinding
import com.gallario.android.clients.sponsorship.data.ItemDescription

class ItemDescriptionAdapter(itemDescriptionList: List<ItemDescription>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemDescriptions: List<ItemDescription> = itemDescriptionList

    override fun getItemCount(): Int {
        return itemDescriptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemDescriptionViewHolder).bind(itemDescriptions[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so its XML layout params are not applied; the next
        // statement sets full width and content height instead.
        val binding = ItemSponsorshipDescriptionBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ItemDescriptionViewHolder(binding)
    }

    inner class ItemDescriptionViewHolder(private val binding: ItemSponsorshipDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemDescription: ItemDescription, position: Int) {
            // Holders are recycled, so both separators are first reset to visible and the checks
            // below then hide them per row. For example, with three items, position 0 hides the
            // top line and position 2 hides the side line. Position 1 keeps both unless its body
            // is empty.
            binding.vSeparator.visibility = View.VISIBLE
            binding.topSeparator.visibility = View.VISIBLE
            if (itemDescription.body.isEmpty() || position == itemDescriptions.size - 1) {
                binding.vSeparator.visibility = View.INVISIBLE
            }
            if (position == 0) {
                binding.topSeparator.visibility = View.INVISIBLE
            }
            binding.title.text = itemDescription.title
            binding.index.text = itemDescription.index.toString()
            // The style rule is added before the body text is set on the description view.
            binding.description.listStyleTag.add(
                """
                    body{
                        font-family: 'ProximaNova-Medium"';
                        font-size: 16px;
                        color:#003883;
                    }
                    """
            )
            binding.description.setText(itemDescription.body)
            binding.footer.text = itemDescription.footer
        }
    }

}
