/*
 * Shows one list of sponsorships, in progress or past, chosen by the position argument, using a
 * tracking view model it shares with its parent. An empty list hides the recycler and shows a
 * message with a button that opens the bank account offer. Opening the page, tapping an item and
 * tapping that button each send a tracking event.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.databinding.SponsorshipEmptyBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.data.Sponsorship
import com.gallario.android.clients.sponsorship.data.TrackingContent
import com.gallario.android.clients.sponsorship.viewmodel.TrackingViewModel
import com.gallario.android.clients.sponsorship.adapter.SponsorshipAdapter
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.sponsorship.SponsorshipFeatures

class TrackingSponsorshipsListFragment : Fragment() {

    private lateinit var viewModel: TrackingViewModel
    lateinit var binding: SponsorshipEmptyBinding

    var sponsorshipName: String = SponsorshipFeatures.tracking.name

    /**
     * Appended to the feature name in tracking, and set to the chosen list's path in onCreateView.
     */
    var listPath: String = "/in_progress_list"
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With TrackingFragment as parent, this gets the same instance that its factory created,
        // so the lists it loaded can be read here; without a parent it falls back to a view model
        // scoped to this fragment.
        viewModel = parentFragment?.let { ViewModelProvider(it).get(TrackingViewModel::class.java) } ?: ViewModelProvider(this).get(TrackingViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_sponsorships_list, container, false)

        // Holds the list to display despite its name, and stays empty when the position is missing
        // or is neither 0 nor 1.
        var emptyList: List<Sponsorship> = listOf()
        val trackingContent = viewModel.trackingContent

        // Position 0 selects the in-progress list and 1 the past list; any other value leaves the
        // recycler empty with no empty-state message and no page event.
        when (arguments?.getInt("position")) {
            0 -> {
                listPath = "/in_progress_list"
                emptyList = viewModel.sponsorshipsInProgress
                showEmptyState(emptyList, trackingContent, "inProgress")
                AtInternetTracker.trackPageWithBundle(sponsorshipName + listPath, eventName = "sPTrackingInProgressList")
            }
            1 -> {
                listPath = "/past_list"
                emptyList = viewModel.pastSponsorships
                showEmptyState(emptyList, trackingContent, "past")
                AtInternetTracker.trackPageWithBundle(sponsorshipName + listPath, eventName = "sPTrackingPastList")
            }
        }

        // Tapping an item opens its details, passing the sponsorship token and the view model's
        // token under the legalRepresented key.
        binding.sponsorshipsRecyclerView.adapter = SponsorshipAdapter(emptyList, trackingContent, object : SponsorshipAdapter.TrackingItemListener {
            override fun onSponsorshipClicked(sponsorship: Sponsorship) {
                (requireActivity() as SponsorshipActivity).showFragment(SponsorshipDetailsFragment(), bundleOf(Pair("sponsorshipToken", sponsorship.sponsorshipToken), Pair("legalRepresented", viewModel.token)), true)
                AtInternetTracker.trackEventWithFeature(sponsorshipName + listPath, action = "open_details", eventName = "sPTrackingOpenDetails")
            }
        })

        return binding.root
    }

    /**
     * Acts only on an empty list, and otherwise the layout keeps its default visibility; mode
     * picks the body text, and an unknown mode leaves that text unchanged.
     */
    private fun showEmptyState(emptyList: List<Sponsorship>, trackingContent: TrackingContent, mode: String) {
        if (emptyList.isEmpty()) {
            binding.sponsorshipsRecyclerView.visibility = View.GONE

            when (mode) {
                "inProgress" -> binding.noSponsorshipBody.text = trackingContent.noSponsorshipInProgressBody
                "past" -> binding.noSponsorshipBody.text = trackingContent.noSponsorshipPastBody
            }

            binding.shareText.text = trackingContent.noSponsorshipShareBody
            binding.sponsorshipActionButton.text = trackingContent.noSponsorshipButtonLabel

            // The button opens the bank account offer with empty arguments.
            binding.sponsorshipActionButton.setOnClickListener {
                AtInternetTracker.trackEventWithFeature(sponsorshipName, action = "sponsor", eventName = "sPTrackingClickSponsor")
                (requireActivity() as SponsorshipActivity).showFragment(BankAccountOfferFragment(), bundleOf(), true)
            }

            binding.noSponsorshipWrapper.visibility = View.VISIBLE
        }
    }

    /**
     * Always uses the tracking feature name, whatever sponsorshipName holds.
     */
    override fun onResume() {
        super.onResume()

        (activity as BaseActivity?)?.showUniverseMessage(SponsorshipFeatures.tracking.name, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
