/*
 * Shows a fixed list of identity documents in a RecyclerView, one row per item, with a label and
 * an icon chosen from the item's type string. A tap on a row goes through DocumentClickListener.
 * That listener reads this adapter's itemClickListener and hands the type to
 * DocumentSelectionHandler.
 */
package com.gallario.android.subscription.identitycheck.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.subscription.R
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentItem

class DocumentListAdapter(
        private val documents: List<IdentityDocumentItem>,
        internal val itemClickListener: DocumentSelectionHandler
        ) : RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder>() {

    override fun getItemCount(): Int {
        return documents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        val view = layoutInflater.inflate(R.layout.item_identity_document, parent, false)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = documents[position]
        holder.labelView.text = item.label
        // Unknown document types fall back to the identity card icon
        holder.iconView.setImageResource(when (item.type) {
            "ID" -> R.drawable.ic_icon_list_id
            "PASSPORT" -> R.drawable.ic_icon_list_passport
            "RESIDENCE_PERMIT" -> R.drawable.ic_icon_list_stay
            else -> R.drawable.ic_icon_list_id
        })
        // A fresh listener is set on every bind, so a recycled row always reports the item now
        // shown at this position.
        holder.view.setOnClickListener(DocumentClickListener(this, item))
    }

    /**
     * Looks up the icon and label views once per inflated row, so binding only sets their
     * contents.
     */
    class DocumentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val iconView: ImageView = itemView.findViewById(R.id.document_icon)
        val labelView: TextView = itemView.findViewById(R.id.document_label)
    }
}
