/*
 * Feeds promotion items into a RecyclerView, showing a full card row for each PromotionCard and a
 * shimmer placeholder for any other item. setPromoCards replaces the list wholesale, and the
 * listener set beforehand is handed to each card row on bind.
 */
package com.gallario.android.clients.promo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.ItemPromoBinding
import com.gallario.android.clients.promotion.model.PromotionCard
import com.gallario.android.clients.promotion.model.PromotionItem

class PromoCardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the items; setPromoCards clears and refills it, so later changes
     * to the caller's list don't reach the adapter.
     */
    private val promoCards = mutableListOf<PromotionItem>()

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPromoCards(promoCards: List<PromotionItem>) {
        this.promoCards.clear()
        this.promoCards.addAll(promoCards)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = promoCards.size

    override fun getItemViewType(position: Int): Int {
        return when (promoCards[position]) {
            is PromotionCard -> VIEW_VALUE
            else -> VIEW_SHIMMER
        }
    }

    /**
     * Because of getOrNull and the safe cast, a card holder at a position without a PromotionCard
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PromoCardViewHolder -> (promoCards.getOrNull(position) as? PromotionCard)?.also {
                holder.bind(it, listener)
            }
            is ShimmerViewHolder -> { /* no need to bind */}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_VALUE yields a shimmer, matching the else branch of
        // getItemViewType.
        return if (viewType != VIEW_VALUE) {
            val view = layoutInflater.inflate(R.layout.item_promo_shimmer, parent, false)
            ShimmerViewHolder(view)
        } else {
            val binding = ItemPromoBinding.inflate(layoutInflater)
            PromoCardViewHolder(binding)
        }
    }

    interface Listener

    companion object {
        const val VIEW_SHIMMER = 0
        const val VIEW_VALUE = 1
    }
}
