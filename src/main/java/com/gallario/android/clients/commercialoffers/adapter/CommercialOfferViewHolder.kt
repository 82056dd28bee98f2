/*
 * Binds one commercial offer to a row. The data-binding variable is set first, then visibility,
 * listeners and the logo are set by hand from the same item, so a recycled holder takes on the
 * current offer's state. Copying the offer code and opening the conditions dialog both need the
 * row's context to be a BaseActivity. The dialog receives the offer's legal notice, URL and id as
 * arguments.
 */
package com.gallario.android.clients.commercialoffers.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.commercialoffers.CommercialOffer
import com.gallario.android.clients.commercialoffers.ui.CommercialOfferConditionsFragment
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.databinding.CommercialOfferItemBinding

class CommercialOfferViewHolder(private val binding: CommercialOfferItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommercialOffer) {
        binding.item = item
        binding.executePendingBindings()

        // Views are shown or hidden on every bind, so a recycled holder takes the state of the
        // current item.
        if (item.displayCustomerRewardInfo1.isNullOrEmpty()) {
            binding.col1Header.visibility = View.GONE
        } else {
            binding.col1Header.visibility = View.VISIBLE
        }

        // Column 2 is hidden only when both values are absent. For example, info4 = 0 and info5 =
        // "" hide it, while info4 = 0 and info5 = "x" show it.
        if ((item.displayCustomerRewardInfo4 == null || item.displayCustomerRewardInfo4 == 0) && item.displayCustomerRewardInfo5.isNullOrEmpty()) {
            binding.col2.visibility = View.GONE
        } else {
            binding.col2.visibility = View.VISIBLE
        }

        if (item.disclaimer.isNullOrEmpty()) {
            binding.offerDisclaimer.visibility = View.GONE
        } else {
            binding.offerDisclaimer.visibility = View.VISIBLE
        }

        // When there is no code, the listener is cleared in the else branch so a recycled row
        // cannot copy the previous offer's code.
        if (androidx.core.content.util.AppUtils.isNotEmpty(item.offerCode)) {
            binding.offerCodeGroup.visibility = View.VISIBLE
            binding.secondaryButton.setOnClickListener {
                val activity: BaseActivity? = itemView.context as BaseActivity?

                activity?.apply {
                    item.offerCode?.let { offerCode ->
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The code is used both as the clip label and as the copied text.
                        val clip = ClipData.newPlainText(offerCode, offerCode)
                        clipboard.setPrimaryClip(clip)

                        Toast.makeText(this, getString(R.string.offers_promo_code_copied), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            binding.offerCodeGroup.visibility = View.GONE
            binding.secondaryButton.setOnClickListener(null)
        }

        if (androidx.core.content.util.AppUtils.isNotEmpty(item.icon)) {
            // The icon is carried as Base64 image bytes. BitmapFactory returns null when the bytes
            // are not a decodable image, which leaves the view empty.
            val imageAsBytes: ByteArray = Base64.decode(item.icon, Base64.DEFAULT)
            binding.logoImage.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size))
        } else {
            // Clearing the drawable stops a recycled row from showing the previous offer's logo.
            binding.logoImage.setImageDrawable(null)
        }

        (itemView.context as? BaseActivity)?.also { activity ->
            binding.primaryButton.setOnClickListener { showConditions(item, activity) }
            // The primary button and the whole row both open the same conditions dialog.
            binding.rootLayout.setOnClickListener { showConditions(item, activity) }
        }
    }

    /**
     * Opens the dialog only when the legal notice and the URL are both non-empty; otherwise the
     * tap does nothing.
     */
    private fun showConditions(item: CommercialOffer, activity: AppCompatActivity) {
        if (item.legalNotice.isNotEmpty() && item.url.isNotEmpty()) {
            CommercialOfferConditionsFragment().also { dialog ->
                val conditions = item.legalNotice
                val url = item.url
                val offerId = item.offerId

                dialog.arguments = androidx.core.content.util.AppUtils.bundleOf(
                        *arrayOf(
                                "conditions" to conditions,
                                "url" to url,
                                "offerId" to offerId
                        ))
                // The dialog is shown with no fragment tag.
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
