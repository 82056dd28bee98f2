/*
 * Shows ProductData items as tappable rows and reports each tap to the OnProductClickListener
 * given by the caller. onCreateViewHolder inflates a ProductDetailsBindingBase.
 * ProductViewHolder.bind then sets the click handler, the binding's product variable and the icon
 * for the item at that position.
 */
package com.gallario.android.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.subscription.bankaccount.data.ProductData
import com.gallario.android.subscription.databinding.ProductDetailsBindingBase

class ProductAdapter(
    private val items: List<ProductData>,
    private val productClickListener: OnProductClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val dataBinding = ProductDetailsBindingBase.inflate(LayoutInflater.from(parent.context))
        return ProductViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(items[position])

    }

    inner class ProductViewHolder(private val binding: ProductDetailsBindingBase) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bind(item: ProductData) {
            // The lambda captures this item, so rebinding a recycled holder replaces the handler
            // and a tap reports the row's current product.
            binding.root.setOnClickListener { productClickListener.onProductClick(item) }
            binding.setProduct(item)
            // asset is used as a drawable resource id and set directly on the icon, outside the
            // binding expressions.
            binding.icon.setImageResource(item.asset)

            // Applies the pending binding now, so a recycled view shows this product before it is
            // drawn.
            binding.executePendingBindings()
            binding.root.invalidate()
        }
    }

    /**
     * Implemented by the caller to receive the tapped ProductData.
     */
    interface OnProductClickListener{
        fun onProductClick(product: ProductData)
    }
}
