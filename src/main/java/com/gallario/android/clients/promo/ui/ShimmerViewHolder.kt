package com.gallario.android.clients.promo.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Display a simple shimmer view (empty view with loader, without any content information).
 */
class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
