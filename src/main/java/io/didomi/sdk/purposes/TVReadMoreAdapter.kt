/*
 * Turns PurposesViewModel data into three rows for a TV read-more list: a spacer, a vendor title
 * with an uppercased label, and the legal description text. buildItems fills the list once during
 * init. Calling it again rebuilds the rows from the model's current state, but it does not notify
 * the RecyclerView. Row class, view type and holder class are matched in three separate places
 * that must stay in step.
 */
package io.didomi.sdk.purposes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.adapters.TVReadMoreRecyclerItem
import io.didomi.sdk.readmore.viewholder.LegalTextViewHolder
import io.didomi.sdk.readmore.viewholder.ReadMoreHeaderViewHolder
import io.didomi.sdk.readmore.viewholder.ReadMoreTitleDescriptionViewHolder
import java.util.Locale

/**
 * The adapter that lists all the items encompassing the read more section.
 */
internal class TVReadMoreAdapter(private val model: PurposesViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<TVReadMoreRecyclerItem> = ArrayList()

    init {
        buildItems()
        // Ids are hashes of each item's id(), so two rows with equal id() would report the same
        // stable id.
        setHasStableIds(true)
    }

    fun buildItems() {
        // Clearing first keeps a repeated call from appending duplicate rows.
        items.clear()

        // Create the data items
        items.add(TVReadMoreRecyclerItem.SpacerItem())

        // currentVendor and its value may be null, and either way the value is passed on as it is.
        val purposeName = model.getVendorName(model.currentVendor?.value)

        items.add(TVReadMoreRecyclerItem.TitleDescriptionItem(
                purposeName,
                model.languagesHelper.getTranslation("purpose_legal_description").uppercase(Locale.getDefault())
        ))
        items.add(TVReadMoreRecyclerItem.TextItem(text = model.purposeDescriptionLegal))
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id().hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TVReadMoreRecyclerItem.TitleDescriptionItem -> TVReadMoreRecyclerItem.titleDescriptionType()
            is TVReadMoreRecyclerItem.TextItem -> TVReadMoreRecyclerItem.textType()
            is TVReadMoreRecyclerItem.SpacerItem -> TVReadMoreRecyclerItem.spacerType()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegalTextViewHolder) {
            // The cast holds because the text view type is the only one that creates a
            // LegalTextViewHolder. Spacer holders match neither branch and get no binding.
            val (text) = items[position] as TVReadMoreRecyclerItem.TextItem
            holder.setDescription(text)
        } else if (holder is ReadMoreTitleDescriptionViewHolder) {
            val (title, description) = items[position] as TVReadMoreRecyclerItem.TitleDescriptionItem
            holder.setTitleAndDescription(title, description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TVReadMoreRecyclerItem.titleDescriptionType() -> ReadMoreTitleDescriptionViewHolder.create(parent)
            TVReadMoreRecyclerItem.textType() -> LegalTextViewHolder.create(parent)
            // A view type outside these three throws a ClassCastException.
            TVReadMoreRecyclerItem.spacerType() -> ReadMoreHeaderViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // No implementation
    }
}
