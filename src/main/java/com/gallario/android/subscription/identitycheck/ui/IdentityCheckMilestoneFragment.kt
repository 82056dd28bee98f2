/*
 * Shows the identity-check milestone screen: a view model made for the "identityCheck" milestone
 * and the repository's current feature id supplies the title, message and button label, and each
 * emitted progress value is passed to the hosting SubscriptionActivity. The button leads to the
 * identity document picker, and a screen event is tracked each time the view is created.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.MilestoneViewModel
import com.gallario.android.subscription.viewmodel.MilestoneViewModelFactory
import com.gallario.android.subscription.databinding.LoadingScreenBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class IdentityCheckMilestoneFragment : Fragment() {
    private lateinit var binding: LoadingScreenBinding
    /**
     * The factory reads SubscriptionRepository.currentFeatureId only when no view model exists
     * yet, so that id must be set before the first access below.
     */
    private val viewModel: MilestoneViewModel by viewModels {
        MilestoneViewModelFactory(
            SubscriptionRepository,
            "identityCheck",
            SubscriptionRepository.currentFeatureId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the back handler is removed with this view and a fresh
        // one is added on each onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone, container, false)
        // The cast needs SubscriptionActivity as host; any other activity throws
        // ClassCastException when a value arrives.
        viewModel.milestoneContent.observe(viewLifecycleOwner) {
            (requireActivity() as SubscriptionActivity).setProgressValue(it.progress)
        }

        binding.loaderTop.setAnimation(R.raw.milestone_identity_check)
        // The texts read the current value once; a null value leaves them empty, and later
        // emissions only update progress.
        binding.milestoneTitle.text = viewModel.milestoneContent.value?.title
        binding.milestoneMessage.text = viewModel.milestoneContent.value?.message
        binding.primaryActionButton.text = viewModel.milestoneContent.value?.mainActionTitle
        binding.primaryActionButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_identityCheckMilestoneFragment_to_identityDocumentPickerFragment
            )
        }

        SubscriptionTracker.trackEvent(
            null,
            "identity_check_milestone",
            null,
            TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
