/*
 * Shows the final success screen of the subscription flow. It hides the toolbar and progress,
 * takes over back presses, and binds a view model built from SubscriptionRepository and its
 * current feature id. Each emitted success data fills the message text and up to three action
 * buttons from its action list. When there is no list, it shows a single fallback button instead.
 * handleActionLink turns an action link into one of four things: a mail-app chooser, a direct
 * launch, closing the activity after marking the subscription finished, or the host activity's
 * generic link handling.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.utilities.ActionLinkLauncher
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.ConfirmSuccessBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel
import com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModelFactory

class SubscriptionSuccessFragment : Fragment() {

    /**
     * Created lazily on first access, which is the setModel call in onCreateView. The factory
     * receives the repository object itself and the feature id that is current at that moment.
     */
    private val viewModel: ConfirmSuccessViewModel by viewModels {
        ConfirmSuccessViewModelFactory(SubscriptionRepository, SubscriptionRepository.currentFeatureId)
    }

    lateinit var binding: ConfirmSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Last step: register the subscription back callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_subscription_success, container, false)
        (requireActivity() as SubscriptionActivity).hideToolbarAndProgress()
        binding.setModel(viewModel)

        // Tied to the view lifecycle, so updates stop once the view is destroyed. Data without a
        // message body leaves the screen as it is.
        viewModel.confirmSuccessData.observe(viewLifecycleOwner) { data ->
            data.messageBody?.let { message ->
                binding.successDetails.setText(message.body ?: "", HtmlTextView.TextStyle.MESSAGE_DARK)
                // An empty list sets no button, while a null list takes the fallback branch below.
                message.actions?.let { actions ->
                    if (actions.isNotEmpty()) {
                        binding.mainAction.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(FirstActionLinkClickListener(this@SubscriptionSuccessFragment, actions))
                            setText(actions.first().label)
                        }
                        binding.secondaryAction.apply {
                            // With two actions, for example, the main and secondary buttons are
                            // shown. The last button keeps its current visibility, because it is
                            // only ever made visible here and never hidden.
                            if (actions.size > 1) {
                                visibility = View.VISIBLE
                                setOnClickListener(SecondActionLinkClickListener(this@SubscriptionSuccessFragment, actions))
                                setText(actions[1].label)
                            }
                        }
                        binding.lastAction.apply {
                            if (actions.size > 2) {
                                visibility = View.VISIBLE
                                setOnClickListener(ThirdActionLinkClickListener(this@SubscriptionSuccessFragment, actions))
                                setText(actions[2].label)
                            }
                        }
                    }
                } ?: run {
                    // Without an action list, only the main button is shown, labelled with the
                    // fallback string and using SuccessFinishClickListener.
                    binding.mainAction.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(SuccessFinishClickListener(this@SubscriptionSuccessFragment))
                        setText(getString(R.string.fallback_success_action))
                    }
                    binding.secondaryAction.visibility = View.GONE
                    binding.lastAction.visibility = View.GONE
                }
            }
        }

        // Recorded each time the view is created, not once per fragment.
        SubscriptionTracker.trackEvent("sBAFinalSuccessMessageNGA", "final_success_message")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal companion object {
        fun handleActionLink(fragment: SubscriptionSuccessFragment, actionLink: ActionLink) {
            // Dispatches on the link's contextual name. Any other name goes to the host activity,
            // which must be a BaseActivity or the cast throws.
            when (actionLink.contextualName) {
                "open_mail_app" -> {
                    // Targets apps in the email category and lets the user pick one, with the
                    // link's label as the chooser title.
                    val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_EMAIL) }
                    fragment.startActivity(Intent.createChooser(intent, actionLink.label))
                }
                "success_email_not_received" -> {
                    // Launches only when the current success data has a message body; otherwise
                    // the tap does nothing.
                    if (fragment.viewModel.confirmSuccessData.value?.messageBody != null) {
                        ActionLinkLauncher.launch(fragment.requireContext(), actionLink)
                    }
                }
                "firstconnection" -> {
                    // Marks the subscription as finished in preferences, then closes the whole
                    // host activity rather than just this fragment.
                    PreferencesStore.putBoolean(PreferenceKey.SUBSCRIPTION_FINISHED, true)
                    fragment.requireActivity().finish()
                }
                else -> (fragment.requireActivity() as BaseActivity).openActionLink(actionLink, fragment.viewModel.featureId)
            }
        }
    }
}
