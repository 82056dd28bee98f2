/*
 * Shows a full-screen dialog for a sponsorship message read from the "message" argument.
 * Everything happens in onCreateView: it fills the title, body, amount and currency, binds up to
 * two message actions to buttons, records a tracking page view and sends an acknowledgement for
 * the message type through the view model's repository. Each action button and the logo dismiss
 * the dialog, and the action buttons then ask the hosting BaseActivity, if it is one, to open the
 * action's link.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.databinding.ExitDialogBinding
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.SponsorshipMessageResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.MessagesViewModel
import com.gallario.android.clients.sponsorship.viewmodel.MessagesViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker

class SponsorshipCongratulationMessageFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExitDialogBinding
    private var message: SponsorshipMessageResponse? = null

    /**
     * Scoped to this dialog and built with the SponsorshipRepository object; it is only used to
     * reach that repository for the acknowledgement below.
     */
    private val viewModel: MessagesViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            MessagesViewModelFactory(
                SponsorshipRepository
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sponsorship_congratulation_message,
            container,
            false
        )
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Without arguments or this key, message stays null: every text field below falls back to
        // an empty string and no action is bound.
        message = arguments?.getParcelable("message")

        binding.footerDetails.setText(message?.title ?: "", HtmlTextView.TextStyle.TITLE_LIGHT)
        binding.detailsText.setText(message?.message ?: "", HtmlTextView.TextStyle.MESSAGE_DARK)
        binding.amount.text = message?.amount ?: ""
        binding.currency.text = message?.currency ?: ""

        // The first action always drives the primary button, whatever the list size.
        message?.actions?.let { actions ->
            actions.firstOrNull()?.run {
                binding.primaryAction.setText(label)
                binding.primaryAction.setOnClickListener {
                    // Dismiss runs first; inside run, `this` is the action item, so the action
                    // itself is what gets passed as the link.
                    dismiss()
                    (activity as? BaseActivity)?.openActionLink(
                        this,
                        SponsorshipFeatures.sponsorshipHome.name
                    )
                }
            }
            // The exit button is only bound when there are two or more actions. With one action it
            // keeps its layout label and gets no listener. With three, the middle one is never
            // shown.
            if (actions.size > 1) {
                actions.lastOrNull()?.run {
                    binding.exitAction.setText(label)
                    binding.exitAction.setOnClickListener {
                        dismiss()
                        (activity as? BaseActivity)?.openActionLink(
                            this,
                            SponsorshipFeatures.sponsorshipHome.name
                        )
                    }
                }
            }
        }

        binding.logoImage.setOnClickListener {
            dismiss()
        }

        AtInternetTracker.trackPageWithFeature(
            SponsorshipFeatures.sponsorshipHome.name,
            "/congratulations",
            "sPLifeInsuranceQuarterlyMessage"
        )
        // Sent on every view creation, so recreating the view acknowledges the message again. The
        // result callback is empty, so failures are ignored.
        viewModel.repository.postAckMessage(
            SponsorshipFeatures.sponsorshipHome.name,
            message?.type ?: ""
        ) { }

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val TAG = "SponsorshipCongratulationMessageFragment"

        /**
         * Exposes the tag to Java callers as a static method.
         */
        @JvmStatic
        fun getLogTag(): String {
            return TAG
        }
    }

}
