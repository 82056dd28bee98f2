/*
 * Shows one page of the sponsorship how-to tutorial, filling its title, texts and icon from step 2
 * of the activity-scoped TutorialViewModel. The rounded next button acknowledges the feature, then
 * watches the tutorial state and, once that state is no longer loading, asks SponsorshipActivity
 * to show BankAccountOfferFragment. The page is tracked as onboarding page 3 each time its view is
 * created.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.databinding.SponsorshipStepBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker

class HowToStep3Fragment : Fragment() {
    private lateinit var binding: SponsorshipStepBinding
    val pageName = "customer.sponsorship_home"

    /**
     * activityViewModels scopes the instance to the hosting activity, so its state outlives this
     * fragment and is shared with any fragment of that activity that requests it.
     */
    private val viewModel: TutorialViewModel by activityViewModels {
        TutorialViewModelFactory(repository = SponsorshipRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_howto,
            container,
            false
        )

        binding.setStep(viewModel)
        // Using the view lifecycle stops bound LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val step = viewModel.getHowToStep(2)
        binding.title.setText(step.title)
        binding.howToTextContent.setText(step.contentText)
        binding.howToSubTextContent.setText(step.subContentText)
        binding.iconView.setImageResource(R.drawable.sponsorship_onboarding_3)

        binding.nextButton.visibility = View.GONE
        binding.nextButtonRounded.visibility = View.VISIBLE
        binding.nextButtonRounded.setOnClickListener {
            viewModel.acknowledgeFeature(pageName)
            // The observer is registered only after acknowledgeFeature is called and is tied to
            // viewLifecycleOwner. Any state that is not LoadingState counts as done: the view
            // model is marked fulfilled and the bank account offer is shown with a flag saying the
            // how-to pages were displayed.
            viewModel.tutorialState.observe(viewLifecycleOwner) { state ->
                if (state is LoadingState) {
                    viewModel.markLoading()
                } else {
                    viewModel.markFulfilled()
                    (requireActivity() as SponsorshipActivity).showFragment(
                        BankAccountOfferFragment(),
                        bundleOf(
                            "howToAHasBeenDisplayed" to true
                        ),
                        false
                    )
                }
            }
        }

        // Runs on every onCreateView, so coming back to this page tracks it again.
        AtInternetTracker.trackPageWithBundle(
            "customer.sponsorship_bank_account_offer/onboarding/page3",
            eventName = "sPBankOnboardingPage3"
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
