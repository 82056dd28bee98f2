/*
 * Drives an income-details form step. It builds its view model from the repository and the current
 * feature id, then fills the title, three selects and an agreement switch from the observed page
 * content. When subscription data arrives after incomes were set, it restores the saved profits
 * and main bank choices. The incomes-nature field opens a bottom sheet, and the choices made there
 * come back through onOptionsSelected, which joins their labels into the field. The next button
 * saves all values and moves to the saving step.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.Select
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.IncomesFormBinding
import com.gallario.android.subscription.ui.TrackingEventType as TrackingEvent
import com.gallario.android.subscription.ui.SubscriptionTracker.trackEvent as trackError
import com.gallario.android.subscription.ui.SubscriptionTracker.trackEvent as trackPage
import com.gallario.android.subscription.viewmodel.IncomesViewModel as YourIncomesViewModel
import com.gallario.android.subscription.viewmodel.IncomesViewModelFactory as YourIncomesViewModelFactory
import com.gallario.android.subscription.ui.setAutoScale

class YourIncomesFragment : Fragment(), OptionsSelectionListener {

    private lateinit var incomesNature: String
    /**
     * Written only by onOptionsSelected and read unchecked by the next button, so a selection must
     * happen before the button is pressed.
     */
    lateinit var incomesNatureItems: List<Option>
    private var cspAgreementsChecked: Boolean = false
    private lateinit var incomesNaturePickerTitle: String
    private lateinit var binding: IncomesFormBinding
    /**
     * This class never assigns this or mainBankSelected, yet the next button reads both, and
     * updateCspAgreementsSwitch reads this one; they must be set from outside first.
     */
    lateinit var profitsSelected: Option
    lateinit var mainBankSelected: Option
    private lateinit var profitsChoices: List<Option>
    private lateinit var mainBankChoices: List<Option>
    /**
     * Maps a csp key to a profits threshold held as text, parsed with toInt when compared.
     */
    private lateinit var cspIncomesAgreements: HashMap<String, String>

    private lateinit var modalMultiSelectionInterface: OptionsSelectionListener

    /**
     * The factory runs once, on first access, and the view model is scoped to this fragment.
     */
    val viewModel by viewModels<YourIncomesViewModel> {
        YourIncomesViewModelFactory(
            SubscriptionRepository,
            SubscriptionRepository.currentFeatureId
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        modalMultiSelectionInterface = this

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_your_incomes, container, false)

        // A single sheet per view creation, reused by every click on the incomes-nature field.
        val bottomSheet = ModalMultiSelectionFragment(modalMultiSelectionInterface)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Every emission rebinds all inputs and hides the switch again until
        // updateCspAgreementsSwitch decides to show it.
        viewModel.incomesPageContent.observe(viewLifecycleOwner, { content ->
            incomesNaturePickerTitle = content.incomesNaturePickerTitle
            binding.yourIncomesTitle.text = content.title
            val inputs = content.inputs
            // A missing selects map or key passes null, which leaves the hint and titles empty.
            bindIncomesNatureSelect(inputs.selects?.get("incomesNature"))
            bindProfitsSelect(inputs.selects?.get("profits"))
            bindMainBankSelect(inputs.selects?.get("mainBank"))
            binding.cspAgreementsSwitch.text = inputs.switches?.get("cspAgreements")?.label ?: ""
            binding.cspAgreementsSwitch.setLabelFeature(SubscriptionRepository.currentFeatureId)
            cspIncomesAgreements = content.cspIncomesAgreements
            binding.cspAgreementsSwitch.visibility = View.INVISIBLE
            (requireActivity() as SubscriptionActivity).setProgressValue(content.progress)
        })

        // Saved choices are restored only when incomesHasBeenSet is true; false or null skips
        // them.
        viewModel.subscriptionData.observe(viewLifecycleOwner, { result ->
            if (viewModel.incomesHasBeenSet.value == true) {
                binding.profitsChoices.setSelectedButton(result.profits)
                result.profits
                binding.mainBankChoices.setSelectedButton(result.mainBank.toString())
            }
        })

        // Uniform auto-sizing needs API 26 or newer, so older devices rely only on setAutoScale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.incomesNatureEditText.setAutoSizeTextTypeWithDefaults(
                TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        binding.incomesNatureEditText.setAutoScale()

        viewModel.watchCspInput(binding.incomesNatureEditText)

        binding.incomesNatureEditText.setOnClickListener {view ->

            val incomesNatureChoices = viewModel.incomesPageContent.value?.inputs?.selects?.get("incomesNature")?.possibleValues ?: emptyList()
            // An empty list is tracked with code 0, but the sheet still opens with no items.
            if (incomesNatureChoices.isEmpty()) {
                trackError("sBAIncomesNatureError", "your_incomes::incomes_nature_error", mapOf("code" to 0), TrackingEvent.SCREEN)
            }
            bottomSheet.listOfItems = incomesNatureChoices
            // This name must match the branch in onOptionsSelected, or the selection is ignored.
            bottomSheet.listName = "incomesNatureList"
            bottomSheet.listTitle = this.incomesNaturePickerTitle
            bottomSheet.show(requireActivity().supportFragmentManager, ModalMultiSelectionFragment.TAG)
        }

        // Keeps the local flag passed to saveIncomes in step with the view model's agreement
        // state.
        binding.cspAgreementsSwitch.setOnCheckedChangeListener { _, isChecked ->
            cspAgreementsChecked = isChecked
            viewModel.setAgreementAccepted(isChecked)
        }

        binding.nextButton.setOnClickListener { view ->
            viewModel.saveIncomes(
                binding.incomesNatureEditText.text.toString(),
                incomesNatureItems,
                profitsSelected,
                mainBankSelected,
                cspAgreementsChecked
                )
            // Navigation runs right after saveIncomes returns, with no check of its outcome.
            view.findNavController().navigate(R.id.action_yourIncomesFragment_to_yourSavingFragment)
        }

        trackPage(
            "sBASubscriptionYourIncomesNGA",
            "your_incomes",
            type = TrackingEvent.SCREEN
        )
        return binding.root
    }

    /**
     * Any list name other than the incomes-nature list is ignored.
     */
    override fun onOptionsSelected(itemsSelected: List<Option>, listName: String) {
        when (listName) {
            "incomesNatureList" -> {
                incomesNatureItems = itemsSelected
                // Labels A, B and C become "A, B, C". An empty selection still replaces
                // incomesNatureItems but leaves the field text as it was.
                if (itemsSelected.isNotEmpty()) {
                    incomesNature = itemsSelected[0].label
                    itemsSelected.drop(1).forEach { incomesNature += ", ${it.label}" }
                    binding.incomesNatureEditText.setText(incomesNature)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The select's placeholder becomes the field hint, or no hint when the select is missing.
     */
    private fun bindIncomesNatureSelect(select: Select?) {
        binding.openIncomesNatureModal.setHint(
            select?.placeholder
        )
    }

    private fun bindProfitsSelect(select: Select?) {
        // A missing select gives an empty list, a tracked error with code 0 and an empty title.
        profitsChoices = select?.possibleValues ?: emptyList()
        if (profitsChoices.isEmpty()) {
            trackError("sBAProfitsError", "your_incomes::profits_error", mapOf("code" to 0), TrackingEvent.SCREEN)
        }

        binding.profitsChoices.also {
            it.setTitle(select?.placeholder ?: "")
            it.addChoices(profitsChoices)
            // Gets this fragment and the raw select, so it can reach the fragment's public state.
            it.setOnChoiceListener(YourIncomesSecondChoiceListener(this, select))
         }
    }

    private fun bindMainBankSelect(select: Select?) {
        // Handles the same cases as the profits select, but uses the main bank key and its own
        // error event.
        mainBankChoices = select?.possibleValues ?: emptyList()
        if (mainBankChoices.isEmpty()) {
            trackError("sBAMainBankError", "your_incomes::main_bank_error", mapOf("code" to 0), TrackingEvent.SCREEN)
        }

        binding.mainBankChoices.also {
            it.setTitle(select?.placeholder ?: "")
            it.addChoices(mainBankChoices)
            it.setOnChoiceListener(YourIncomesFirstChoiceListener(this, select))
        }

    }

    // Shows the agreement switch when the selected profits exceed the threshold of the current CSP
    fun updateCspAgreementsSwitch() {
        // Only the entry whose key equals viewModel.csp acts, and all others fall through
        // untouched.
        cspIncomesAgreements.forEach {
            when (it.key) {
                viewModel.csp -> {
                     // With threshold "30000", profits "45000" shows the switch unchecked and
                     // marks the agreement false. Profits "20000", or exactly "30000", hides it
                     // and marks the agreement true.
                     if (profitsSelected.value.toInt() > it.value.toInt()){
                        // Unchecking a checked switch fires its listener, which also resets
                        // cspAgreementsChecked to false.
                        binding.cspAgreementsSwitch.isChecked = false
                        binding.cspAgreementsSwitch.visibility = View.VISIBLE
                        viewModel.setAgreementAccepted(false)
                    } else {
                        binding.cspAgreementsSwitch.visibility = View.INVISIBLE
                        viewModel.setAgreementAccepted(true)
                    }
                }
                else -> {
                }
            }
        }
    }
}
