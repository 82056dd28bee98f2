/*
 * Shows the second how-to step, using the same layout as the first but reading step 1 from
 * TutorialViewModel and moving to page 2 on tap. Because the view model is taken with
 * activityViewModels, both step fragments work on the one instance held by the host activity, so
 * the page they set is shared state rather than local to this fragment.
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
 * Fragment to display How To step 2
 */
class HowToStep2Fragment : Fragment() {

    private lateinit var binding: SponsorshipStepBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_howto, container, false)
        // The factory is used only when the activity does not already hold a TutorialViewModel,
        // for example one created by the first step.
        val viewModel: TutorialViewModel by activityViewModels { TutorialViewModelFactory(SponsorshipRepository) }
        binding.setStep(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Index 1 selects this step's content and label; the page index sent on tap is 2.
        val step = viewModel.getHowToStep(1)
        binding.title.setText(step.title)
        binding.howToTextContent.setText(step.contentText)
        binding.howToSubTextContent.setText(step.subContentText)
        binding.iconView.setImageResource(R.drawable.sponsorship_onboarding_2)
        binding.nextButton.setOnClickListener {
            viewModel.setPage(2)
        }
        binding.nextButton.setText(step.actionLabel)
        setCurrentScreen("customer.sponsorship_bank_account_offer/onboarding/page2", screenName = "sPBankOnboardingPage2")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
