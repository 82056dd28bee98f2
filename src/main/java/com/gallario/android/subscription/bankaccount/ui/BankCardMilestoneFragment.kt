/*
 * Shows a milestone screen backed by a MilestoneViewModel for the "productsAndValidation" step. On
 * view creation it sets the texts, forwards each progress value to the host SubscriptionActivity
 * and logs a screen view. The button submits the summary wording and then watches the result: an
 * ErrorState navigates to the personal info summary, an ErrorResult opens an error dialog, and
 * other states do nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.MilestonePageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.MilestoneBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.MilestoneViewModel
import com.gallario.android.subscription.viewmodel.MilestoneViewModelFactory

class BankCardMilestoneFragment : Fragment() {
    /**
     * Holds the host activity for the error dialog callback; ErrorHandler keeps its outer
     * ResultObserver and is passed to MilestoneCallbackAdapter.
     */
    class ResultObserver(val activity: SubscriptionActivity) {
        class ErrorHandler(val outer: ResultObserver)
    }


    private lateinit var binding: MilestoneBinding
    /**
     * The factory runs only when the view model is first created, so it uses the feature id that
     * is current at that moment.
     */
    private val viewModel by viewModels<MilestoneViewModel> {
        MilestoneViewModelFactory(
            SubscriptionRepository,
            "productsAndValidation",
            SubscriptionRepository.currentFeatureId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_milestone,
            container,
            false
        )

        // The cast throws if any activity other than SubscriptionActivity hosts this fragment.
        val mainActivity = requireActivity() as SubscriptionActivity
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and each new view registers again.
        viewModel.milestoneContent.observe(viewLifecycleOwner, Observer<MilestonePageContent> {
            mainActivity.setProgressValue(it.progress)
        })

        binding.loaderTop.setAnimation(R.raw.milestone_validation)
        // These three texts are read once from the current value. Later emissions update only the
        // progress, and if there is no value yet the views get null text.
        binding.milestoneTitle.text = viewModel.milestoneContent.value?.title
        binding.milestoneMessage.text = viewModel.milestoneContent.value?.message
        binding.primaryActionButton.text= viewModel.milestoneContent.value?.mainActionTitle

        binding.primaryActionButton.setOnClickListener {
            // The submission starts before the observer is attached, and the observer added below
            // picks up its result.
            viewModel.submitSummaryWording()
            // Each click replaces the previous observer on summaryWordingResource, so only one
            // observer reacts to the result.
            viewModel.summaryWordingResource.removeObservers(viewLifecycleOwner)
            viewModel.summaryWordingResource.observe(viewLifecycleOwner) {
                // If the ErrorResult carries no message, the dialog falls back to the default
                // error string.
                when (it) {
                    is ErrorState -> Navigation.findNavController(binding.root)
                        .navigate(R.id.action_bankCardMilestoneFragment_to_personalInfoSummaryFragment)
                    is ErrorResult -> DialogHelper.showErrorDialogWithDefaults(
                        mainActivity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        it.error ?: getString(com.gallario.android.clients.R.string.error_default),
                        callback = MilestoneCallbackAdapter(ResultObserver.ErrorHandler(ResultObserver(mainActivity)))
                    )
                    else -> {}
                }
            }
        }

        // This runs on every view creation, so coming back to this screen logs the screen event
        // again.
        SubscriptionTracker.trackEvent(
            page = "products_and_validation_milestone",
            type = TrackingEventType.SCREEN
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
