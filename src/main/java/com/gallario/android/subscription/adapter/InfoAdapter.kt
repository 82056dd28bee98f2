/*
 * Shows a list of strings as bullet rows in a RecyclerView, one row per string, so an empty list
 * shows no rows. onCreateViewHolder inflates a BulletItemBindingBase, and InfoViewHolder.bind
 * pushes the text through data binding.
 */
package com.gallario.android.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.subscription.databinding.BulletItemBindingBase

class InfoAdapter(private val infoList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Inflated with no parent view, so layout params set on the XML root are not resolved
        // against the RecyclerView.
        val dataBinding = BulletItemBindingBase.inflate(LayoutInflater.from(parent.context))
        return InfoViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InfoViewHolder).bind(infoList[position])
    }

    inner class InfoViewHolder(private val binding: BulletItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: String) {
            binding.setBulletText(info)
            // Applies the new text at once rather than on the next frame, so a recycled row is
            // measured and drawn with this string.
            binding.executePendingBindings()
            binding.root.invalidate()
        }
    }
}
