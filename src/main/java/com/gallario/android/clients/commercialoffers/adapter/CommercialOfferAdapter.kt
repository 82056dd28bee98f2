/*
 * Shows a fixed list of commercial offers in a RecyclerView. onCreateViewHolder inflates one
 * CommercialOfferItemBinding per row, and onBindViewHolder passes the offer at that position to
 * the holder's bind. The item count is read straight from the list passed in.
 */
package com.gallario.android.clients.commercialoffers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.commercialoffers.CommercialOffer
import com.gallario.android.clients.databinding.CommercialOfferItemBinding

class CommercialOfferAdapter(private val offers: List<CommercialOffer>) : RecyclerView.Adapter<CommercialOfferViewHolder>() {

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: CommercialOfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommercialOfferViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are resolved against it.
        val binding = CommercialOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CommercialOfferViewHolder(binding)
    }
}
