/*
 * Shows a waiting screen whose body text and single action button come from the exit message in
 * ExitMessageViewModel, with the title taken from the fragment argument "title". The activity
 * toolbar and progress stay hidden while this screen is visible: they are hidden on view creation
 * and on each resume, and shown again on stop.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.ActionLinkLauncher
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.ErrorActionsBinding
import com.gallario.android.subscription.viewmodel.ExitMessageViewModel
import com.gallario.android.subscription.viewmodel.ExitMessageViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker

class WaitingFragment() : Fragment() {
    lateinit var binding: ErrorActionsBinding
    private val viewModel: ExitMessageViewModel by viewModels(
        factoryProducer = WaitingViewModelFactory
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_waiting, container, false)
        // The message must have at least one action and the first must be an ActionLink, otherwise
        // indexing or the cast throws while the view is being created.
        val message: Message = viewModel.exitMessage
        val actions = message.actions
        val titleText = binding.errorTitle
        // A missing argument sets null text, leaving the title empty.
        titleText.text = arguments?.getString("title")
        binding.errorDetails.setText(message.body ?: "")

        val action = binding.mainAction
        action.visibility = View.VISIBLE
        // Each click launches the same first action whose label is set on the button below.
        action.setOnClickListener {
            ActionLinkLauncher.launch(requireContext(), actions[0] as ActionLink)
        }
        action.setText((actions[0] as ActionLink).label)

        (requireActivity() as SubscriptionActivity).hideToolbarAndProgress()

        SubscriptionTracker.trackEvent(
            page = "third_check_come_back_later_success_message"
        )
        return binding.root
    }

    /**
     * Resume hides them again, since onStop restored the toolbar when the screen was last left.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as SubscriptionActivity).hideToolbarAndProgress()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as SubscriptionActivity).showToolbarAndProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by viewModels on first access, reading currentFeatureId at that time.
     */
    private object WaitingViewModelFactory : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return ExitMessageViewModelFactory(
                SubscriptionRepository,
                SubscriptionRepository.currentFeatureId
            )
        }
    }
}
