/*
 * Shows the life insurance sponsorship offer on top of AbstractOfferFragment, using a view model
 * scoped to this fragment and giving the base class a feature id and screen prefix. onCreateView
 * inflates the layout, sets up the info icon and calls the base class's observeOfferState.
 * refreshContent copies the view model's current offer into four reward sections, the
 * boosted-offer timer and the sponsor code, and wires the legal, share and rules actions. The info
 * icon opens a modal built from the more-info map that refreshContent stores.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.MoreInfoModalFragment
import com.gallario.android.clients.databinding.SponsorshipRewardDetailBinding
import com.gallario.android.clients.databinding.SponsorshipSummaryBinding
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.LifeInsuranceOfferViewModel
import com.gallario.android.clients.sponsorship.viewmodel.LifeInsuranceOfferViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker

class LifeInsuranceOfferFragment : AbstractOfferFragment() {
    lateinit var binding: SponsorshipSummaryBinding
    /**
     * Filled by refreshContent; the info icon handler reads it, and it stays empty until the
     * first refresh.
     */
    private var moreInfoContent: HashMap<String, String> = HashMap()

    /**
     * viewModels scopes the instance to this fragment rather than the activity; the delegate is
     * lazy, so it is built on first access.
     */
    private val viewModelDelegate by viewModels<LifeInsuranceOfferViewModel> {
        LifeInsuranceOfferViewModelFactory(SponsorshipRepository)
    }

    override internal val viewModel: LifeInsuranceOfferViewModel get() = viewModelDelegate


    override fun refreshContent() {
        // The offer is stored in the base class's offer property first, so the four sections and
        // the timer below all read that same offer.
        offer = viewModel.offer

        val offerState = offer
        // Each section pairs a details entry looked up by a string key with the matching amount
        // field of the offer, so a key and its amount must name the same reward.
        val sponsorMainReward = viewModel.getOfferDetails("sponsorMainReward")
        val topSection = binding.sponsorMainRewardWrapper
        bindAmountDetails(
            sponsorshipOfferAmountDetailView = topSection,
            amountOffer = offerState.sponsorMainRewardAmount,
            offerDetailsContent = sponsorMainReward
        )

        val sponsorBoostedReward = viewModel.getOfferDetails("sponsorImprovedReward")
        val bottomSection = binding.sponsorImprovedRewardWrapper
        bindAmountDetails(
            sponsorshipOfferAmountDetailView = bottomSection,
            amountOffer = offerState.sponsorImprovedRewardAmount,
            offerDetailsContent = sponsorBoostedReward
        )

        val sponseeMainReward = viewModel.getOfferDetails("sponseeMainReward")
        val secondSection = binding.sponseeMainRewardWrapper
        bindAmountDetails(
            sponsorshipOfferAmountDetailView = secondSection,
            amountOffer = offerState.sponseeMainRewardAmount,
            offerDetailsContent = sponseeMainReward
        )

        val sponseeAlternateReward = viewModel.getOfferDetails("sponseeAlternateReward")
        val firstSection = binding.sponseeAlternateRewardWrapper
        bindAmountDetails(
            sponsorshipOfferAmountDetailView = firstSection,
            amountOffer = offerState.sponseeAlternateRewardAmount,
            offerDetailsContent = sponseeAlternateReward
        )

        // The timer is shown for a boosted offer and hidden otherwise.
        if (offer.isBoosted) {
            binding.timerWrapper.visibility = View.VISIBLE
            binding.timerView.startCountdown(offer)
        } else {
            binding.timerWrapper.visibility = View.GONE
        }

        // Replaced as a whole on each refresh, so the info icon always reads what the latest
        // refresh stored.
        moreInfoContent = viewModel.moreInfo

        binding.sponsorCode.text = viewModel.sponsorCode
        // Long press copies the code text as shown; returning true consumes the event so no normal
        // click follows.
        binding.sponsorCode.setOnLongClickListener {
            copyToClipboard((binding.sponsorCode.text as String).toString())
            true
        }
        binding.labelLegalObligationOffer.text = viewModel.legalObligationsLink.label
        // The whole content layout and the whole footer layout are the tap targets, not only their
        // labels, opening the conditions and the rules details respectively.
        binding.contentLayout.setOnClickListener {
            openConditionsDetails()
        }

        // The details title and the share button label both come from the view model's
        // rewardDetailsStep.
        binding.rewardDetailsTitle.text = viewModel.rewardDetailsStep.title
        binding.actionButton.setText(viewModel.rewardDetailsStep.shareAction.label)
        binding.actionButton.setOnClickListener {
            shareOffer()
        }
        binding.labelOfferRules.text = viewModel.rulesLink.label
        binding.footerLayout.setOnClickListener {
            openRulesDetails()
        }
    }

    /**
     * Also used below as the tracking key of the info icon event.
     */
    override val featureId: String get() =
        SponsorshipFeatures.lifeInsuranceOffer.name

    /**
     * It matches the start of the event name the info icon tracks.
     */
    override val screenPrefix: String = "sPLifeInsurance"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_life_insurance_offer,
            container,
            false
        )
        // Creates the view model and expects the generated binding implementation
        viewModel
        binding as SponsorshipRewardDetailBinding
        binding.lifecycleOwner = viewLifecycleOwner

        // Called after binding and its lifecycle owner are set, so anything the base class
        // triggers from here that reaches refreshContent finds an inflated binding.
        observeOfferState(container)

        // The event is tracked before the modal opens. Missing title or body keys fall back to
        // empty strings, so the modal can still open before any refresh has filled the map.
        binding.icon.setOnClickListener {
            AtInternetTracker.trackEventWithBundle(
                featureId,
                eventName = "sPLifeInsuranceOpenCodeInfo"
            )
            val title = moreInfoContent["title"] ?: ""
            val body = moreInfoContent["body"] ?: ""
            MoreInfoModalFragment.newInstance(title, body)
                .show(requireActivity().supportFragmentManager, "MoreInfoModalFragment")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
