/*
 * Shows a sponsorship offer for a bank account: onCreateView inflates the layout, wires the info
 * icon and logs a page view, and refreshContent copies the view model's offer, reward amounts,
 * sponsor code, links and labels into the bound views. refreshContent reads the lateinit binding,
 * so it must only run after onCreateView has assigned it. The info icon listener and
 * refreshContent share moreInfoContent, which the listener reads at click time.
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
import com.gallario.android.clients.databinding.SponsorshipDetailBinding
import com.gallario.android.clients.databinding.SponsorshipDetailBindingImpl
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.BankAccountOfferViewModel
import com.gallario.android.clients.sponsorship.viewmodel.BankAccountOfferViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker

class BankAccountOfferFragment : AbstractOfferFragment() {

    /**
     * The view model is scoped to this fragment and built once by the factory with the
     * SponsorshipRepository object, so later accesses return the same instance.
     */
    override internal val viewModel: BankAccountOfferViewModel by viewModels {
        BankAccountOfferViewModelFactory(SponsorshipRepository)
    }

    lateinit var binding: SponsorshipDetailBinding

    /**
     * Filled by refreshContent; the info icon listener reads it, and it stays empty until the
     * first refresh.
     */
    private var moreInfoContent: HashMap<String, String> = HashMap()

    /**
     * Read on each access; every tracking call in this class passes it as the feature.
     */
    override val featureId: String get() = SponsorshipFeatures.bankAccountOffer.name
    override val screenPrefix: String = "sPBank"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_bank_account_offer,
            container,
            false
        )

        // Initializes the lazy view model and checks the generated binding type
        viewModel
        binding as SponsorshipDetailBindingImpl
        binding.lifecycleOwner = viewLifecycleOwner
        observeOfferState(container)

        binding.infoIcon.setOnClickListener {
            AtInternetTracker.trackEventWithBundle(featureId, eventName = "sPBankOpenCodeInfo")
            // Missing keys fall back to empty strings, so a tap before the first refresh opens the
            // modal with an empty title and body.
            MoreInfoModalFragment.newInstance(
                    moreInfoContent["title"] ?: "",
                    moreInfoContent["body"] ?: ""
            ).show(requireActivity().supportFragmentManager, "MoreInfoModalFragment")
        }

        // Runs on every view creation, so coming back to this fragment from the back stack logs
        // the page again.
        AtInternetTracker.trackPageWithBundle(featureId, eventName = "sPBankOfferView")
        return binding.root
    }

    /**
     * Each reward row takes its amount from the offer and its details from the view model under a
     * fixed key.
     */
    override fun refreshContent() {
        offer = viewModel.offer
        val currentOffer = offer
        bindAmountDetails(
            binding.sponsorMainRewardWrapper,
            currentOffer.sponsorMainRewardAmount,
            viewModel.getOfferDetails("sponsorMainReward")
        )
        bindAmountDetails(
            binding.sponsorImprovedRewardWrapper,
            currentOffer.sponsorImprovedRewardAmount,
            viewModel.getOfferDetails("sponsorImprovedReward")
        )
        bindAmountDetails(
            binding.sponseeMainRewardWrapper,
            currentOffer.sponseeMainRewardAmount,
            viewModel.getOfferDetails("sponseeMainReward")
        )
        bindAmountDetails(
            binding.sponseeAlternateRewardWrapper,
            currentOffer.sponseeAlternateRewardAmount,
            viewModel.getOfferDetails("sponseeAlternateReward")
        )

        // Only boosted offers show a countdown; otherwise the wrapper is removed from the layout.
        if (offer.isBoosted) {
            binding.timerWrapper.visibility = View.VISIBLE
            binding.offersTimer.startCountdown(offer)
        } else {
            binding.timerWrapper.visibility = View.GONE
        }
        // Replacing the reference is enough, because the icon listener looks up moreInfoContent
        // when tapped rather than capturing the old map.
        moreInfoContent = viewModel.moreInfo
        binding.sponsorCode.text = viewModel.sponsorCode
        // Setting a listener replaces the previous one, so repeated refreshes do not stack
        // handlers.
        binding.copyButton.setOnClickListener {
            copyToClipboard((binding.sponsorCode.text as String).toString())
        }
        binding.labelLegalObligationOffer.text = viewModel.legalObligationsLink.label
        binding.legalObligationItem.setOnClickListener {
            openConditionsDetails()
        }
        binding.rewardDetailsTitle.text = viewModel.rewardDetailsStep.title
        binding.shareButton.setText(viewModel.rewardDetailsStep.shareAction.label)
        binding.shareButton.setOnClickListener {
            shareOffer()
        }
        binding.labelOfferRules.text = viewModel.rulesLink.label
        binding.rulesItem.setOnClickListener {
            openRulesDetails()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
