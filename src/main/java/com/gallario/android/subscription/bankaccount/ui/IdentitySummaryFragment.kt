/*
 * Runs the identity-summary step, where the common name is taken from the birth name and the name
 * in the subscription data. When these reduce to one value, that value is preselected, the
 * multi-choice picker is hidden and the status is set to fulfilled. Otherwise the status stays not
 * fulfilled and the picker offers both names. Observed content fills the titles, the HTML body and
 * the picker. The next button commits selectedChoice and navigates on, and the incorrect-info link
 * opens a tracked modal.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.IdentitySummaryBinding
import com.gallario.android.subscription.viewmodel.IdentitySummaryViewModel
import com.gallario.android.subscription.viewmodel.IdentitySummaryViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class IdentitySummaryFragment : Fragment() {

    val viewModel: IdentitySummaryViewModel by viewModels { IdentitySummaryViewModelFactory(SubscriptionRepository, SubscriptionRepository.currentFeatureId) }
    private lateinit var binding: IdentitySummaryBinding
    /**
     * This is what next sends to updateCommonName. It keeps this empty default unless onCreateView
     * preselects a single name or other code assigns it.
     */
    var selectedChoice: Option = Option("", "")
    private lateinit var identitySummaryMultiChoiceTitle: String
    private lateinit var identitySummaryMultiChoiceOption: List<Option>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tied to the view lifecycle, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())
        binding = DataBindingUtil.inflate(inflater, com.gallario.android.subscription.R.layout.fragment_bankaccount_identity_summary, container, false)

        // One of two observers on the same content: this one only updates activity progress, and
        // the one below fills the texts.
        viewModel.identitySummaryContent.observe(viewLifecycleOwner) {
            (requireActivity() as SubscriptionActivity).setProgressValue(it!!.progress)
        }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Reset before the name check, so a recreated view starts not fulfilled unless it finds a
        // single name.
        viewModel.status.value = StatusEnum.NOT_FULFILLED

        // Missing subscription data or a null field counts as an empty string in the checks below.
        val birthName = viewModel.subscriptionData?.birthName ?: ""
        val name = viewModel.subscriptionData?.name ?: ""

        // A single distinct name needs no choice: select it and hide the picker
        if (
            (birthName.isEmpty() && name.isNotEmpty()) ||
            (name.isEmpty() && birthName.isNotEmpty()) ||
            (birthName == name)
        ) {
            // Example: birthName "X" and name "" gives "X". If both are empty, the equality branch
            // still applies, and an empty option is preselected with the status fulfilled.
            val unique = if (name.isNotEmpty()) name else birthName
            selectedChoice = Option(unique, unique)
            binding.identitySummaryMultiChoice.visibility = View.GONE
            viewModel.status.value = StatusEnum.FULFILLED
        }

        // Built in every case with the birth name first; when the two names are equal, the list
        // holds two identical options.
        identitySummaryMultiChoiceOption = listOf(Option(birthName, birthName), Option(name, name))
        identitySummaryMultiChoiceTitle = ""

        viewModel.identitySummaryContent.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(com.gallario.android.subscription.R.id.incorrectInfoActionTitle)!!.text = it!!.incorrectInfoActionTitle

            // Falls back to an empty title when the commonName select or its placeholder is
            // absent.
            identitySummaryMultiChoiceTitle = viewModel.identitySummaryContent.value?.inputs?.selects?.get("commonName")?.placeholder ?: ""
            requireView().findViewById<TextView>(com.gallario.android.subscription.R.id.identitySummaryTitle)!!.text = it!!.title
            // Passed as a list style before the text is set, so the summary label is rendered with
            // this centered body styling.
            val css = """body{
    font-family: 'ProximaNova-Regular"';
    font-size: 16px;
    line-height: 22px;
    text-align: center;
    color: #003883;
}"""
            requireView().findViewById<HtmlTextView>(com.gallario.android.subscription.R.id.identitySummaryBody).also {
                it!!.setListStyleTag(listOf(css))
            }!!.setText(it!!.summaryLabel)
            // Called after the picker title is read from this emission, so the binding uses the
            // current title; it runs again on every emission.
            bindMultiChoice()
        }

        binding.incorrectInfoTitle.setOnClickListener {
            // Used as the modal's event category.
            val tag = "identity_summary_incorrect_information_message::exit"
            SubscriptionTracker.trackEvent(
                page = "identity_summary_incorrect_information_message",
                type = TrackingEventType.CLICK
            )
            ModalDialogFragment().apply {
                // Falls back to an empty Message when the content has no
                // incorrectIdentityInfoMessage.
                this.message = viewModel.identitySummaryContent.value?.messages?.get("incorrectIdentityInfoMessage") ?: Message()
                eventCategory = tag
                eventName = "sBAIdentitySummaryIncorrectInformationExit"
                screenCategory = "sBAIdentitySummaryIncorrectInformation"
                screenName = "identity_summary_incorrect_information_message"
            }.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }

        binding.nextButton.setOnClickListener {
            // The choice is committed before navigating, so the next screen follows the update
            // call.
            viewModel.updateCommonName(selectedChoice)
            it.findNavController().navigate(com.gallario.android.subscription.R.id.action_identitySummaryFragment_to_prepareContractTransitionalFragment)
        }

        (requireActivity() as SubscriptionActivity).showToolbarAndProgress()
        SubscriptionTracker.trackEvent(
            page = "identity_summary",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    /**
     * Applies the stored title and options to the picker and sets a choice listener that receives
     * this fragment. It is called from the content observer after identitySummaryMultiChoiceTitle
     * has been set.
     */
    private fun bindMultiChoice() {
        binding.identitySummaryMultiChoice.apply {
            setTitle(identitySummaryMultiChoiceTitle)
            addChoices(identitySummaryMultiChoiceOption)
            setOnChoiceListener(IdentitySummaryChoiceListener(this@IdentitySummaryFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
