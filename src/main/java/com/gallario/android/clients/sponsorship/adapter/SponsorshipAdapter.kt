/*
 * Renders each Sponsorship as a tracking card in a RecyclerView. The status code picks the status
 * label, background colour, resend button visibility and amount colour, while the labels come from
 * a shared TrackingContent. Amounts, the sponsee name and the day and month of the creation date
 * are filled in per row. Taps on a card are passed to the TrackingItemListener with that row's
 * Sponsorship.
 */
package com.gallario.android.clients.sponsorship.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.ItemSponsorshipTrakingBinding
import com.gallario.android.clients.sponsorship.data.Sponsorship
import com.gallario.android.clients.sponsorship.data.TrackingContent

import java.text.SimpleDateFormat
import java.util.Locale

class SponsorshipAdapter(
    private val sponsorshipList: List<Sponsorship>,
    private val trackingProcessContent: TrackingContent,
    private val trackingItemListener: TrackingItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return sponsorshipList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SponsorshipViewHolder).bind(sponsorshipList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSponsorshipTrakingBinding.inflate(LayoutInflater.from(parent.context))

        return SponsorshipViewHolder(binding)
    }

    /**
     * Maps the integer status codes carried by each Sponsorship. Code 2, or any other value not
     * listed, has no entry and falls to the else branch in bind.
     */
    enum class SponsorshipStatus(val code: Int) {
        PAST(0),
        IN_PROGRESS(1),
        EXPIRED(3)
    }

    inner class SponsorshipViewHolder(private val binding: ItemSponsorshipTrakingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind changes them, so these hold the
         * layout's own colours and are used to undo the EXPIRED colour.
         */
        private val defaultSponseeColors = binding.sponseeRewardAmount.textColors
        private val defaultSponsorColors = binding.sponsorRewardAmount.textColors

        fun bind(sponsorship: Sponsorship) {

            // Recycled holders keep earlier state, so the amount colours are reset here and
            // every branch sets the status text and button visibility; only EXPIRED changes
            // the amount colour.
            binding.sponseeRewardAmount.setTextColor(defaultSponseeColors)
            binding.sponsorRewardAmount.setTextColor(defaultSponsorColors)
            // Statuses are matched on the raw code. For example, a status of 2 shows an empty
            // status label, a hidden resend button and the blue background, like IN_PROGRESS
            // without its button.
            when (sponsorship.status) {
                SponsorshipStatus.PAST.code -> {
                    binding.statusTextView.text = trackingProcessContent.ticket.states.finished
                    binding.progressFrame.setBackgroundResource(R.drawable.bg_history_ct_green)
                    binding.resendButton.visibility = View.INVISIBLE

                }
                SponsorshipStatus.IN_PROGRESS.code -> {
                    binding.statusTextView.text = trackingProcessContent.ticket.states.inProgress
                    binding.progressFrame.setBackgroundResource(R.drawable.bg_history_ct_blue)
                    // Only this branch shows the resend button and sets its text from the content.
                    binding.resendButton.text = trackingProcessContent.ticket.resendButton
                    binding.resendButton.visibility = View.VISIBLE
                }
                SponsorshipStatus.EXPIRED.code -> {
                    binding.statusTextView.text = trackingProcessContent.ticket.states.expired
                    binding.progressFrame.setBackgroundResource(R.drawable.bg_history_ct_red)
                    val expiredColor = ContextCompat.getColor(binding.root.context, R.color.base_botticelli)
                    binding.sponseeRewardAmount.setTextColor(expiredColor)
                    binding.sponsorRewardAmount.setTextColor(expiredColor)
                    binding.resendButton.visibility = View.INVISIBLE
                }
                else -> {
                    binding.statusTextView.text = ""
                    binding.resendButton.visibility = View.INVISIBLE
                    binding.progressFrame.setBackgroundResource(R.drawable.bg_history_ct_blue)
                }
            }

            binding.sponsorRewardDetailLabel.text = trackingProcessContent.sponsorBonusCardTitle
            binding.sponseeRewardDetailLabel.text = trackingProcessContent.sponseeBonusCardTitle
            // The amount's toString() is followed by the euro sign, so an amount whose toString()
            // is 20 shows as 20€.
            binding.sponsorRewardAmount.text = sponsorship.sponsorRewardAmount.toString() + "€"
            binding.sponseeRewardAmount.text = sponsorship.sponseeRewardAmount.toString() + "€"
            val sponseeName = sponsorship.sponseeFirstName + " " + sponsorship.sponseeLastName
            binding.sponseeNameLabel.text = sponseeName

            // The creation date string is parsed with a French-locale pattern.
            // SimpleDateFormat.parse throws ParseException when the start of the string does not
            // match, and nothing here catches it.
            val creationDate =
                SimpleDateFormat("yyy-MM-dd'T'HH:mm:ss", Locale.FRANCE).parse(sponsorship.creationDate)
            // Only the two-digit day and the abbreviated month name are shown; the year and time
            // are dropped.
            binding.dayDate.text = DateFormat.format("dd", creationDate)
            binding.monthDate.text = DateFormat.format("MMM", creationDate)
            // The listener is replaced on every bind, so a recycled card reports the Sponsorship
            // it currently shows.
            binding.root.setOnClickListener { trackingItemListener.onSponsorshipClicked(sponsorship) }


        }
    }

    interface TrackingItemListener {
        fun onSponsorshipClicked(sponsorship: Sponsorship)
    }
}
