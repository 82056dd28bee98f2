/*
 * Runs the contract step: two switches record the general-conditions and tax-certification
 * answers, and tapping the logo opens the contract PDF. Observed contract content fills the title,
 * the switch labels and the activity's progress bar. The next button passes both switch states to
 * the view model before navigating to the transitional screen. Tracking records a screen event per
 * view creation and a click event per PDF opening.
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
import com.gallario.android.clients.core.ui.PdfViewerDialogFragment
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.SwitchStepBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.ConditionsViewModel
import com.gallario.android.subscription.viewmodel.ConditionsViewModelFactory
import com.google.android.material.switchmaterial.SwitchMaterial
import java.net.URL

class ContractFragment : Fragment() {

    /**
     * Built by ConditionsViewModelFactory from the SubscriptionRepository object and scoped to
     * this fragment.
     */
    private val viewModel: ConditionsViewModel by viewModels { ConditionsViewModelFactory(SubscriptionRepository) }
    private lateinit var binding: SwitchStepBinding

    /**
     * Needs a "contractUrl" string in the fragment arguments, because URL throws
     * MalformedURLException when it gets null or a malformed string. The click is tracked before
     * the dialog opens.
     */
    private fun showContractPdf() {
        SubscriptionTracker.trackEvent(
            level2 = "sBAContractContractPdf",
            page = "contract::contract_pdf",
            type = TrackingEventType.CLICK
        )
        PdfViewerDialogFragment
            .newInstance(
                url = URL(arguments?.getString("contractUrl")),
                closeWebView = true
            )
            .show(requireActivity().supportFragmentManager, PdfViewerDialogFragment.getLogTag())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            /* inflater = */ inflater,
            /* layoutId = */ R.layout.fragment_bankaccount_contract,
            /* parent = */ container,
            /* attachToParent = */ false
        )
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // bound to LiveData refresh by themselves.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // On each emission the switch labels are looked up by key in the inputs' switches map, and
        // a missing map or key gives an empty label.
        viewModel.contractContent.observe(viewLifecycleOwner) {
            binding.contractTitle.text = it!!.title
            binding.secondSwitch.text = it!!.inputs.switches?.get("generalConditionsGallario")?.label ?: ""
            // Both switches take their label feature from the repository's currentFeatureId at the
            // time of each emission.
            binding.secondSwitch.setLabelFeature(SubscriptionRepository.currentFeatureId)
            binding.firstSwitch.text = it!!.inputs.switches?.get("certifyTaxInformation")?.label ?: ""
            binding.firstSwitch.setLabelFeature(SubscriptionRepository.currentFeatureId)
            (requireActivity() as SubscriptionActivity).setProgressValue(it!!.progress)

        }
        binding.logoImage.setOnClickListener { showContractPdf() }
        // secondSwitch carries the general conditions label and feeds setGeneralConditionsFlag, and
        // firstSwitch carries the tax certification label and feeds setCertifyTaxFlag.
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setGeneralConditionsFlag(isChecked) }
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setCertifyTaxFlag(isChecked) }
        binding.nextButton.setOnClickListener {
            // Reads the checked state of the inner SwitchMaterial with id switchHtml in each
            // switch, passing general conditions first and tax certification second.
            viewModel.setConditions(
                binding.secondSwitch.findViewById<SwitchMaterial>(R.id.switchHtml)!!.isChecked,
                binding.firstSwitch.findViewById<SwitchMaterial>(R.id.switchHtml)!!.isChecked
            )
            // Navigation runs right after setConditions, whatever the switch states are.
            it.findNavController().navigate(R.id.action_contractFragment_to_contractTransitionalFragment)
        }
        // Logged with no level2 value, unlike the PDF click event.
        SubscriptionTracker.trackEvent(
            page = "contract",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
