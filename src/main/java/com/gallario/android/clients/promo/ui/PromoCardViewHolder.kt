/*
 * Binds one promotion card into a promo row. It positions and fills an HTML overlay text and a
 * title, shows a JSON animation or an image depending on the card type, and wires the click and
 * dismiss handlers. bind is the entry point: it stores the card's action link and metric id in
 * fields that the click listener reads later, then calls renderOverlay, which rebuilds the overlay
 * constraints on the header layout each time. Visibilities are reset on each bind because rows are
 * recycled between positions.
 */
package com.gallario.android.clients.promo.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.accounts.ui.fragment.AccountsFragment
import com.gallario.android.clients.databinding.ItemPromoBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.promotion.model.PromotionCard
import com.squareup.picasso.Picasso

/**
 * Display promo cards in Account screen (holds all contents).
 */
class PromoCardViewHolder(private val binding: ItemPromoBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the action of the currently bound card; the root click listener reads it at tap time
     * rather than capturing it at bind.
     */
    private var actionLink: ActionLink? = null

    private var metricId: String? = null

    /**
     * Shows the overlay only when the card yields overlay text, and otherwise hides it with
     * INVISIBLE, which keeps its layout space. The title is uppercased and toggled the same way.
     */
    private fun renderOverlay(promoCard: PromotionCard) {
        val overlayTextSpanned = promoCard.generateOverlayText()
        if (overlayTextSpanned != null) {
            val overlayTextPresentation = promoCard.getOverlayTextPresentation()
            val htmlTextView = binding.overlayHtmlTextView
            val htmlTextViewId = htmlTextView.id

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.headerLayout)

            // All four anchors are cleared first so that connections left from a card previously
            // bound to this recycled row don't mix with the new position.
            constraintSet.clear(htmlTextViewId, ConstraintSet.TOP)
            constraintSet.clear(htmlTextViewId, ConstraintSet.END)
            constraintSet.clear(htmlTextViewId, ConstraintSet.BOTTOM)
            constraintSet.clear(htmlTextViewId, ConstraintSet.START)
            // With MATCH_CONSTRAINT, the text view is sized by its connected anchors rather than
            // by its content.
            constraintSet.constrainHeight(htmlTextViewId, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainWidth(htmlTextViewId, ConstraintSet.MATCH_CONSTRAINT)
            val marginPx = androidx.core.content.util.AppUtils.dpToPx(itemView.context, 8)
            // BOTTOM pins the text to the parent's bottom with 12 dp at the start and 8 dp at the
            // end, using biases 0.5 and 1.0. Any other position anchors the top, bottom and end
            // (end margin 8 dp), with biases 1.0 and 0.62.
            if (overlayTextPresentation == PromotionCard.OverlayPosition.BOTTOM) {
                val marginStartPx = androidx.core.content.util.AppUtils.dpToPx(itemView.context, 12)
                constraintSet.connect(htmlTextViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginPx)
                constraintSet.connect(htmlTextViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(htmlTextViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                        marginStartPx)
                constraintSet.setHorizontalBias(htmlTextViewId, 0.5F)
                constraintSet.setVerticalBias(htmlTextViewId, 1.0F)
            } else {
                constraintSet.connect(htmlTextViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginPx)
                constraintSet.connect(htmlTextViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP)
                constraintSet.connect(htmlTextViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.setHorizontalBias(htmlTextViewId, 1.0F)
                constraintSet.setVerticalBias(htmlTextViewId, 0.62F)
            }
            // clone only took a snapshot of the header's constraints, and applyTo writes the
            // edited copy back.
            constraintSet.applyTo(binding.headerLayout)
            htmlTextView.listStyleTag = promoCard.generateOverlayTextStyle()
            htmlTextView.setText(overlayTextSpanned)
            htmlTextView.visibility = View.VISIBLE
        } else {
            binding.overlayHtmlTextView.visibility = View.INVISIBLE
        }

        val title = promoCard.overlayTitle
        if (title != null) {
            binding.title.text = title.uppercase()
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.INVISIBLE
        }
    }

    fun bind(item: PromotionCard, callback: PromoCardsAdapter.Listener?) {
        actionLink = item.action
        metricId = item.metricId

        renderOverlay(item)

        // The type match is case-insensitive, and the animation also needs non-empty JSON content;
        // otherwise the animation view is hidden.
        if (item.type.equals("animation", true)
            && androidx.core.content.util.AppUtils.isNotEmpty(item.jsonContent)) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimationFromJson(item.jsonContent, null)
            renderOverlay(item)
        } else {
            binding.animationView.visibility = View.INVISIBLE
        }

        // Hidden up front so that an image from a previously bound card never stays visible when
        // this card has none.
        binding.imageView.visibility = View.INVISIBLE
        if (item.type.equals("image", true) && item.media?.url != null) {
            Picasso.get().load(item.media?.url).into(binding.imageView)
            binding.imageView.visibility = View.VISIBLE
        } else if (item.isAdvertising()) {
            val sourcePrefix = "np6"
            if(item.id?.startsWith(sourcePrefix) == true && item.contentUrl != null) {
                Picasso.get().load(item.contentUrl).into(binding.imageView)
                binding.imageView.visibility = View.VISIBLE
            }
        }

        // GONE removes the dismiss control from the layout entirely, unlike the INVISIBLE used for
        // the other views.
        binding.dismissCardView.visibility = if (item.isDismissible()) View.VISIBLE else View.GONE
        // Listeners are attached only when a callback exists. They read the stored fields at click
        // time and forward to the callback as AccountsFragment.
        callback?.let {
            binding.root.setOnClickListener { (callback as AccountsFragment).onPromotionCardClicked(actionLink, metricId) }
            binding.dismissCardView.setOnClickListener { (callback as AccountsFragment).onDismissPromoCardClick() }
        }

    }
}
