/*
 * Shows the "some questions" milestone screen of the subscription flow. On view creation it
 * registers the subscription back handler, fills the animation, title, message and button label
 * from the milestone content, and wires the button to the family situation screen. Each resume
 * hides the activity's toolbar and progress, so coming back to this screen keeps them hidden.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.LoadingScreenBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.MilestoneViewModel
import com.gallario.android.subscription.viewmodel.MilestoneViewModelFactory

class SomeQuestionsMilestoneFragment : Fragment() {

    /**
     * The milestone content is looked up for the key "someQuestions" under the current feature id.
     */
    private val viewModel: MilestoneViewModel by viewModels {
        MilestoneViewModelFactory(
            SubscriptionRepository,
            "someQuestions", SubscriptionRepository.currentFeatureId
        )
    }

    private lateinit var binding: LoadingScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so the back handler is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone, container, false)
        viewModel.milestoneContent.observe(viewLifecycleOwner) { (_, progress) ->

        }

        binding.loaderTop.setAnimation(R.raw.milestone_some_question)
        // Texts are read once from the current value, so content that arrives after the view is
        // created does not update them, and null content leaves them empty.
        binding.milestoneTitle.text = viewModel.milestoneContent.value?.title
        binding.milestoneMessage.text = viewModel.milestoneContent.value?.message
        binding.primaryActionButton.text = viewModel.milestoneContent.value?.mainActionTitle

        // Navigation uses the clicked view's controller to reach the family situation screen.
        binding.primaryActionButton.setOnClickListener { view ->
            view.findNavController()
                .navigate(R.id.action_someQuestionsMilestoneFragment_to_familySituationFragment)
        }

        // Tracked on every view creation, including a return from the back stack.
        SubscriptionTracker.trackEvent(page = "some_questions_milestone", type = TrackingEventType.SCREEN)

        return binding.root
    }

    override fun onResume() {
        // Runs on each resume, because other steps may show the toolbar and progress again.
        super.onResume()

        (requireActivity() as SubscriptionActivity).hideToolbarAndProgress()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
