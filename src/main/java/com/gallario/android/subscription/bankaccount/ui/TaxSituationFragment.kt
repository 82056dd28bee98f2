/*
 * Runs a tax-situation screen whose title, placeholders, choices and messages come from content
 * observed on the view model. The page is marked fulfilled only after a country with value "FRA"
 * is picked and the US tax payer question is declined. Two boolean flags hold that state: the
 * country picker reports back through onOptionSelected, while onUsTaxPayerDeclined and
 * showUsTaxPayerMessage update the US flag. The next button passes the chosen country code to the
 * view model, stops the performance trace started in onCreateView and navigates to the postal
 * address screen.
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
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.TaxSituationBinding
import com.gallario.android.subscription.viewmodel.TaxSituationViewModel
import com.gallario.android.subscription.viewmodel.TaxSituationViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class TaxSituationFragment : Fragment(), OptionSelectionListener {
    /**
     * Started in onCreateView and stopped only in the next-button handler, so it measures the time
     * until the user moves on.
     */
    private val taxScreenTrace: Trace = FirebasePerformance.getInstance()
        .newTrace("eerpflash_tax_screen")

    /**
     * Both flags start true, so the page cannot count as fulfilled until each question has been
     * answered the accepted way.
     */
    private var hasUsTaxPayerError = true
    private var isNotFranceTaxResident = true
    private lateinit var binding: TaxSituationBinding

    /**
     * The factory receives the shared repository and its current feature id.
     */
    val viewModel by viewModels<TaxSituationViewModel> {
        TaxSituationViewModelFactory(
            SubscriptionRepository,
            SubscriptionRepository.currentFeatureId
        )
    }

    lateinit var usTaxMultiChoiceTitle: String
    lateinit var usTaxMultiChoiceOption: List<Option>
    /**
     * Country code of the last picked tax country, set in onOptionSelected and read by the next
     * button; as a lateinit, it must be set before that handler runs.
     */
    lateinit var crsCountryValue: String

    /**
     * Refreshed on every content emission and used as the picker title when the country field is
     * tapped.
     */
    lateinit var crsCountryPickerTitle: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        taxScreenTrace.start()

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_tax_situation, container, false)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.taxCountryEditText.setAutoScale()
        // The status starts as not fulfilled each time the view is created.
        viewModel.markNotFulfilled()

        // Each emission refreshes the title, placeholders and US tax choices, then sets the
        // activity's progress from the page content.
        viewModel.taxSituationContent.observe(viewLifecycleOwner, { pageContent ->
            crsCountryPickerTitle = pageContent.taxCountryPickerTitle
            binding.taxSituationTitle.text = pageContent.title
            binding.openCountriesModal.hint =
                viewModel.taxSituationContent.value?.inputs?.selects?.get("taxCountry")?.placeholder
            binding.secondCrsCountry.setText(
                viewModel.taxSituationContent.value?.inputs?.fields?.get("secondCrsCountry")?.placeholder
                    ?: ""
            )
            usTaxMultiChoiceTitle =
                viewModel.taxSituationContent.value?.inputs?.selects?.get("usTaxPayer")?.placeholder ?: ""
            usTaxMultiChoiceOption =
                viewModel.taxSituationContent.value?.inputs?.selects?.get("usTaxPayer")?.possibleValues
                    ?: emptyList()
            // An empty or missing "usTaxPayer" list is still bound, but an error event is tracked
            // for it on that emission.
            if (usTaxMultiChoiceOption.isEmpty()) {
                SubscriptionTracker.trackEvent(
                    "sBAUsTaxPayerListError",
                    "tax_situation::us_tax_payer_error",
                    mapOf("error" to 0),
                    TrackingEventType.SCREEN
                )
            }
            bindUsTaxChoices()
            (requireActivity() as SubscriptionActivity).setProgressValue(pageContent.progress)
        })

        binding.taxCountryEditText.setOnClickListener {
            // The list is read at tap time, so the picker shows the latest emitted content; an
            // empty list is reported, but the picker still opens.
            val list = viewModel.taxSituationContent.value?.inputs?.selects?.get("taxCountry")?.possibleValues
                ?: emptyList()
            if (list.isEmpty()) {
                SubscriptionTracker.trackEvent(
                    "sBACrsCountryError",
                    "tax_situation::crs_country_error",
                    mapOf("error" to 0),
                    TrackingEventType.SCREEN
                )
            }
            // The fragment passes itself as the listener, so the selection comes back through
            // onOptionSelected.
            val modal = ModalSingleSelectionFragment.newInstance(this).apply {
                listOfItems = list
                listName = "taxCountryList"
                listTitle = crsCountryPickerTitle
            }
            modal.show(
                requireActivity().supportFragmentManager,
                ModalSingleSelectionFragment.logTag
            )
        }

        binding.secondCrsCountry.setOnClickListener {
            // A missing message falls back to an empty Message instead of skipping the dialog.
            ModalDialogFragment().apply {
                message =
                    viewModel.taxSituationContent.value?.messages?.get("secondCrsCountryMessage")
                        ?: Message()
                eventName = "tax_situation_second_tax_residence_message::exit"
                screenName = "tax_situation_second_tax_residence_message"
                eventCategory = "SBATaxSituationSecondTaxResidenceExit"
                screenCategory = "sBATaxSituationSecondTaxResidence"
            }.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }

        binding.nextButton.setOnClickListener {

            // Only the country code is sent to the view model here; the US tax answer shows up
            // only through the status value.
            viewModel.updateCrsCountry(crsCountryValue)

            taxScreenTrace.stop()

            it.findNavController()
                .navigate(R.id.action_taxSituationFragment_to_postalAddressFragment)
        }

        SubscriptionTracker.trackEvent(page = "tax_situation", type = TrackingEventType.SCREEN)

        return binding.root
    }

    /**
     * Runs on every content emission with the current title and options, plus a listener that
     * wraps this fragment.
     */
    private fun bindUsTaxChoices() {
        binding.usTaxMultiChoice.apply {
            setTitle(usTaxMultiChoiceTitle)
            addChoices(usTaxMultiChoiceOption)
            setOnChoiceListener(TaxSituationOptionListener(this@TaxSituationFragment))
        }
    }

    /**
     * Clears the US tax flag and checks again; the page also needs a French tax country to become
     * fulfilled.
     */
    fun onUsTaxPayerDeclined() {
        hasUsTaxPayerError = false
        updateValidationStatus()
    }

    // The page is complete only with a French tax residence and no US tax payer status.
    private fun updateValidationStatus() {
        // Example: picking "FRA" makes isNotFranceTaxResident false, and declining US status makes
        // hasUsTaxPayerError false, so the status becomes FULFILLED; if either flag is true, the
        // page stays not fulfilled.
        if (!isNotFranceTaxResident && !hasUsTaxPayerError) {
            viewModel.status.value = StatusEnum.FULFILLED
        } else {
            viewModel.markNotFulfilled()
        }

    }

    fun showUsTaxPayerMessage() {
        // Setting the flag again means a later "FRA" choice cannot fulfill the page until the US
        // question is declined.
        hasUsTaxPayerError = true
        viewModel.markNotFulfilled()

        SubscriptionTracker.trackEvent("")

        ModalDialogFragment().apply {
            message =
                viewModel.taxSituationContent.value?.messages?.get("usTaxPayerMessage")
                    ?: Message()
            eventName = "tax_situation_us_tax_payer_message::exit"
            screenName = "tax_situation_us_tax_payer_message"
            eventCategory = "sBATaxSituationUsTaxPayerExit"
            screenCategory = "sBATaxSituationUsTaxPayer"
        }.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionSelected(item: Option, listName: String) {
        binding.taxCountryEditText.setText(item.label)
        // Any value other than exactly "FRA" counts as a residence outside France.
        isNotFranceTaxResident = item.value != "FRA"
        crsCountryValue = item.value

        // Choosing "FRA" fulfills the page only if the US question was already declined; otherwise
        // updateValidationStatus marks it not fulfilled.
        if (!isNotFranceTaxResident) {
            updateValidationStatus()
        } else {
            // For any other country, the status drops to not fulfilled and an explanatory dialog
            // opens, while the chosen code is still kept for the next button.
            viewModel.markNotFulfilled()
            ModalDialogFragment().apply {
                message =
                    viewModel.taxSituationContent.value?.messages?.get("crsCountryMessage")
                        ?: Message()
                eventName = "tax_situation_not_france_tax_residence_message::exit"
                eventCategory = "sBATaxSituationNotFranceTaxResidenceExit"
                screenCategory = "sBATaxSituationNotFranceTaxResidence"
                screenName = "tax_situation_not_france_tax_residence_message"
            }.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }
    }
}
