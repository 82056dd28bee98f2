/*
 * Fills the third and last introduction page, opens the cash transfer eligibility modal and leaves
 * the introduction through the next button. Content arrives through a fragment-scoped
 * IntroductionViewModel. Each emission sets the texts and replaces the modal's map, which the
 * link's click handler passes to a new modal. The next button stops the optional performance trace
 * and navigates to the legal obligations screen.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.IntroductionViewModel
import com.gallario.android.subscription.viewmodel.IntroductionViewModelFactory
import com.gallario.android.subscription.databinding.IntroThreeBindingBase
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.google.firebase.perf.metrics.Trace

/**
 * Introduction fragment.
 */
class Introduction3Fragment : Fragment() {

    private lateinit var binding: IntroThreeBindingBase
    /**
     * Assigned only inside the observer; a click before the first emission is ignored.
     */
    private lateinit var cashTransferEligibilityModalContent: HashMap<String, String>
    /**
     * This Firebase Performance trace is never started or assigned in this class. It is only
     * stopped when the next button is tapped, so its timing ends at that tap.
     */
    var trace: Trace? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_introduction3,
            container,
            false
        )

        val viewModel: IntroductionViewModel by viewModels { IntroductionViewModelFactory(
            SubscriptionRepository
        ) }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.introductionContent.observe(viewLifecycleOwner) { introductionContent ->
            binding.intro3TextContent.text = introductionContent.introductionPagesContent[2].contentText
            // Page 3 reads entry 2 of introductionPagesContent, so the list must hold at least
            // three entries.
            binding.intro3SubTextContent.text = introductionContent.introductionPagesContent[2].actionTitle

            // The map comes ready-made from the content, whereas page 1 assembles its modal map
            // key by key.
            cashTransferEligibilityModalContent = introductionContent.cashTransferEligibilityModalContent
        }

        binding.intro3SubTextContent.setOnClickListener {
            if (!::cashTransferEligibilityModalContent.isInitialized) return@setOnClickListener
            SubscriptionTracker.trackEvent(
                page = "cash_transfer_eligibility_modal",
                type = TrackingEventType.CLICK )
            val fragment = SubscriptionCashTransferEligibilityModalFragment()
            fragment.content = cashTransferEligibilityModalContent
            fragment.show(requireActivity().supportFragmentManager,  SubscriptionCashTransferEligibilityModalFragment.TAG)
        }

        binding.nextButton.setOnClickListener {
            // A trace is stopped only when one has been set; with a null trace the handler goes
            // straight to navigation.
            if(trace != null)
                trace?.stop()
            // The action id is defined for the pager host destination, so navigate throws
            // IllegalArgumentException when the current destination does not define that action.
            it.findNavController()
                .navigate(R.id.action_screenSlidePagerFragment_to_legalObligationsFragment)
        }

        SubscriptionTracker.trackEvent(page = "introduction::page3", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
