/*
 * Shows the legal-obligations step of a subscription flow. The view model's content LiveData fills
 * the title, message, button labels, terms switch and biometry choice list, and stores the terms
 * URL. The primary button opens the terms PDF in a dialog and reveals the choices and next button.
 * The pdfOpened flag keeps them revealed when the screen resumes after the dialog. The switch
 * forwards acceptance to the view model, and the next button confirms acceptance before moving to
 * the phone number step. The host activity must be a SubscriptionActivity, because progress and
 * toolbar calls cast to it.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.core.ui.PdfViewerDialogFragment
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.LegalObligationsBinding
import com.gallario.android.subscription.viewmodel.LegalObligationsViewModel
import com.gallario.android.subscription.viewmodel.LegalObligationsViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import java.net.URL

class LegalObligationsFragment : Fragment() {

    private val currentFeatureId: String? = SubscriptionRepository.currentFeatureId
    private lateinit var binding: LegalObligationsBinding
    private lateinit var biometryTermOfUseMultiChoiceTitle: String
    private lateinit var biometryTermOfUseMultiChoiceOption: List<Option>
    private lateinit var termsUrl: String
    /**
     * Becomes true once the terms PDF has been opened, and is cleared on each onCreateView.
     * onResume and onStop use it to keep the post-PDF layout in place.
     */
    private var pdfOpened = false
    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes while the
     * fragment exists.
     */
    val viewModel: LegalObligationsViewModel by viewModels { LegalObligationsViewModelFactory(SubscriptionRepository, SubscriptionRepository.currentFeatureId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_legal_obligations, container, false
        ) as LegalObligationsBinding
        binding.setLegalModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        pdfOpened = false
        // Each emission rewrites every label and the stored terms URL. termsUrl is assigned only
        // here, so the primary button needs content to have arrived first, or reading the lateinit
        // throws.
        viewModel.legalObligationsContent.observe(viewLifecycleOwner) {
            it.let {
                binding.legalObligationsTitle.text = it.title
                binding.legalObligationsMessage.text = it.subtitle
                binding.primaryActionButton.text = it.openTermsButtonLabel
                termsUrl = it.termsUrl
                // A missing "termsOfUse" switch entry leaves the switch with an empty label
                // instead of failing.
                binding.termOfUseSwitch.text = it.inputs.switches?.get("termsOfUse")?.label ?: ""
                binding.termOfUseSwitch.setLabelFeature(SubscriptionRepository.currentFeatureId)
                // A missing "biometryTermsOfUse" select gives an empty title and, below, an empty
                // option list.
                biometryTermOfUseMultiChoiceTitle = (viewModel.legalObligationsContent.value)?.inputs?.selects?.get("biometryTermsOfUse")?.placeholder
                    ?: ""
                biometryTermOfUseMultiChoiceOption = (viewModel.legalObligationsContent.value)?.inputs?.selects?.get("biometryTermsOfUse")?.possibleValues
                    ?: listOf()
                (requireActivity() as SubscriptionActivity).setProgressValue(progressValue = it.progress)
                // Runs after the title and options above are assigned, because bindBiometryChoices
                // reads those fields.
                bindBiometryChoices()
            }
        }
        binding.termOfUseSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsAccepted(isChecked)
        }
        binding.primaryActionButton.setOnClickListener {
            // Set before the dialog is shown, so the onResume that follows the dialog's dismissal
            // sees it and keeps the choices visible.
            pdfOpened = true
            SubscriptionTracker.trackEvent(page = "legal_obligations::subscription_terms_pdf", type = TrackingEventType.CLICK)
            // URL(termsUrl) throws MalformedURLException if the content holds a string that is not
            // a valid URL.
            PdfViewerDialogFragment.newInstance(URL(termsUrl), closeWebView = true)
                .show(requireActivity().supportFragmentManager, PdfViewerDialogFragment.getLogTag())
            binding.legalObligationsChoices.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            binding.legalObligationsInfo.visibility = View.GONE
        }
        binding.nextButton.setOnClickListener { view ->
            viewModel.acceptTerms()
            // acceptTerms runs before navigating, so the view model records acceptance while this
            // screen is still current.
            view.findNavController().navigate(R.id.action_legalObligationsFragment_to_phoneNumberFragment)
        }
        SubscriptionTracker.trackEvent(page = "legal_obligations", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Restores the revealed layout after the PDF dialog returns, or after the view comes back
        // from the background.
        if (pdfOpened) {
            binding.legalObligationsChoices.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
        }
        (requireActivity() as SubscriptionActivity).showToolbarAndProgress()
    }

    override fun onStop() {
        super.onStop()
        if (pdfOpened) {
            binding.legalObligationsInfo.visibility = View.GONE
        }
    }

    /**
     * Fills the biometry choice view from the fields stored by the observer, and passes this
     * fragment to the choice listener.
     */
    private fun bindBiometryChoices() {
        binding.biometryTermOfUseChoice.apply {
            setTitle(biometryTermOfUseMultiChoiceTitle)
            addChoices(biometryTermOfUseMultiChoiceOption)
            setOnChoiceListener(LegalObligationsChoiceListener(this@LegalObligationsFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
