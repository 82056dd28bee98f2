/*
 * Fills one header page of the sponsorship tracking screen from the shared TrackingViewModel and
 * records an analytics event whenever that page resumes. The "position" argument picks the page in
 * both onCreateView and onResume: 0 shows the potential reward texts and 1 shows the past reward
 * texts.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.OperationHeaderBinding
import com.gallario.android.clients.sponsorship.viewmodel.TrackingViewModel
import com.gallario.android.clients.tracking.AtInternetTracker

class SponsorshipHeaderFragment : Fragment() {
    lateinit var binding: OperationHeaderBinding
    private lateinit var viewModel: TrackingViewModel
    /**
     * Page name sent with both header events; it is public so a host can change it before the
     * fragment resumes.
     */
    var trackingPage = "customer.sponsorship_tracking"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Scoping the ViewModel to the parent fragment lets this header read the same tracking
        // content the parent holds; with no parent fragment it gets a ViewModel of its own.
        viewModel = parentFragment?.let {
            ViewModelProvider(it).get(TrackingViewModel::class.java)
        } ?: ViewModelProvider(this).get(TrackingViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_header,
            group,
            false
        )

        val trackingContent2 = viewModel.trackingContent

        // Bundle.getInt returns 0 for a missing key, so a bundle without "position" shows the
        // potential page; null arguments or any value other than 0 or 1 leave the layout texts
        // unchanged.
        when (arguments?.getInt("position")) {
            0 -> {
                binding.headerAmount.text = trackingContent2.headerPotentialAmount
                // Only the potential page recolors the amount and subtitle; the past page keeps
                // the layout's colors.
                binding.headerAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
                binding.headerTitle.text = trackingContent2.headerPotentialTitle
                binding.headerSubtitle.text = trackingContent2.headerPotentialSubtitle
                binding.headerSubtitle.setTextColor(requireContext().getColor(R.color.base_baliHai))
            }
            1 -> {
                binding.headerAmount.text = trackingContent2.headerPastAmount
                binding.headerTitle.text = trackingContent2.headerPastTitle
                binding.headerSubtitle.text = trackingContent2.headerPastSubtitle
            }
        }
        return binding.root
    }

    /**
     * This runs on every resume, not once per creation, so returning to the page records the event
     * again.
     */
    override fun onResume() {
        super.onResume()
        when (arguments?.getInt("position")) {
            0 -> AtInternetTracker.trackEventWithBundle(
                trackingPage, "header_potential_reward",
                "sPTrackingHeaderPotentialReward"
            )
            1 -> AtInternetTracker.trackEventWithBundle(
                trackingPage, "header_received_reward",
                "sPTrackingHeaderReceivedReward"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
