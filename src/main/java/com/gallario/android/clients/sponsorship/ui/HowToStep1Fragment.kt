/*
 * Shows the first how-to step, filling the shared step layout from step 0 of TutorialViewModel and
 * moving to page 1 when the button is tapped. The view model comes from activityViewModels, so it
 * is owned by the host activity and is the same instance the second step fragment uses, which lets
 * a page set here be seen by it.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.SponsorshipStepBinding
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModelFactory
import com.gallario.android.clients.tracking.setCurrentScreen

/**
 * Fragment to display How To step 1
 */
class HowToStep1Fragment : Fragment() {

    private lateinit var binding: SponsorshipStepBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_howto, container, false)
        // Declared locally, the delegate resolves on first use below; the factory runs only if the
        // activity has no TutorialViewModel yet.
        val viewModel: TutorialViewModel by activityViewModels { TutorialViewModelFactory(SponsorshipRepository) }
        binding.setStep(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Index 0 picks this step's texts and button label, while the page set on tap is 1, one
        // step ahead.
        val step = viewModel.getHowToStep(0)
        binding.title.setText(step.title)
        binding.howToTextContent.setText(step.contentText)
        binding.howToSubTextContent.setText(step.subContentText)
        binding.iconView.setImageResource(R.drawable.sponsorship_onboarding_2)
        binding.nextButton.setOnClickListener {
            viewModel.setPage(1)
        }
        binding.nextButton.setText(step.actionLabel)
        setCurrentScreen("customer.sponsorship_bank_account_offer/onboarding/page1", screenName = "sPBankOnboardingPage1")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
