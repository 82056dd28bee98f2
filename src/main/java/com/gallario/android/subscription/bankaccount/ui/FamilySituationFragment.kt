/*
 * Collects the marital status and the number of children through two text fields. Each field opens
 * a single-selection modal, and the modal hands the pick back through onOptionSelected. A view
 * model, built by a factory over SubscriptionRepository and its current feature id, supplies
 * content that is observed for the view's lifetime: the title, picker titles, placeholders,
 * possible values and progress. The next button saves the stored marital value along with both
 * field texts, then navigates to the career step. The marital value survives recreation through
 * the saved-state bundle.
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
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.FamilySituationFormBinding
import com.gallario.android.subscription.viewmodel.FamilySituationViewModel
import com.gallario.android.subscription.viewmodel.FamilySituationViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale

class FamilySituationFragment : Fragment(), OptionSelectionListener {

    private lateinit var binding: FamilySituationFormBinding
    /**
     * Set when a marital-status option is picked and kept across recreation; empty until a pick
     * is made.
     */
    var maritalStatusValue: String = ""
    /**
     * Both picker titles are set by the content observer, so a picker opened before content
     * arrives shows an empty title.
     */
    var maritalStatusPickerTitle: String = ""
    var numberOfChildrenPickerTitle: String = ""

    /**
     * The modal calls this back with the listName the click handler gave it, and any other name is
     * ignored. Only the marital-status pick keeps its option value; the children count is read
     * back from the field text when saving.
     */
    override fun onOptionSelected(item: Option, listName: String) {
        when (listName) {
            "familySituationList" -> {
                binding.familySituationEditText.setText(item.label)
                maritalStatusValue = item.value
            }
            "numberOfChildrenList" -> {
                binding.numberOfChildrenEditText.setText(item.label)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bankaccount_family_situation,
                container,
                false
        )

        // viewModels stores the instance in this fragment's ViewModelStore, so a recreated view
        // gets the same view model and the factory runs only on first creation.
        val viewModel: FamilySituationViewModel by viewModels { FamilySituationViewModelFactory(
                SubscriptionRepository, SubscriptionRepository.currentFeatureId)
        }
        binding.setViewModel(viewModel)
        // Ties layout bindings to the view's lifecycle, so they stop updating when the view is
        // destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.familySituationEditText.setAutoScale()
        binding.numberOfChildrenEditText.setAutoScale()
        // A missing key leaves the field as it is, which on a fresh instance is the empty string.
        savedInstanceState?.getString("maritalStatusValue")?.let { maritalStatusValue = it }

        // The picker titles written here are the ones the click handlers read later, so each
        // emission changes what the next opened modal shows.
        viewModel.familySituationContent.observe(viewLifecycleOwner) { content ->
            maritalStatusPickerTitle = content!!.maritalStatusPickerTitle
            // The children picker title is taken from that select's placeholder and falls back to
            // empty when the select is absent.
            numberOfChildrenPickerTitle = viewModel.familySituationContent.value
                ?.inputs?.selects?.get("numberOfChildren")?.placeholder ?: ""

            binding.familySituationTitle.text = content!!.title
            binding.openFamilySituationModal.hint =
                viewModel.familySituationContent.value?.inputs?.selects?.get("maritalStatus")?.placeholder
            binding.numberOfChildrenPicker.hint =
                viewModel.familySituationContent.value?.inputs?.selects?.get("numberOfChildren")?.placeholder
            (requireActivity() as SubscriptionActivity).setProgressValue(content!!.progress)
        }

        viewModel.watchMaritalStatus(binding.familySituationEditText)
        viewModel.watchChildrenCount(binding.numberOfChildrenEditText)

        binding.familySituationEditText.setOnClickListener {
            val possibleValues = viewModel.familySituationContent.value?.inputs?.selects?.get("maritalStatus")?.possibleValues
                ?: emptyList()

            // An empty option list is only tracked, with code 0; the modal still opens, showing no
            // items.
            if (possibleValues.isEmpty()) {
                SubscriptionTracker.trackEvent(
                    "sBAMaritalStatusError",
                    "family_situation::marital_status_error",
                    mapOf("code" to 0),
                    TrackingEventType.SCREEN
                )
            }
            // Passing this fragment to newInstance is what routes the pick back to
            // onOptionSelected.
            ModalSingleSelectionFragment
                .newInstance(this)
                .apply {
                    listOfItems = possibleValues
                    listName = "familySituationList"
                    listTitle = maritalStatusPickerTitle
                }
                .show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        // Unlike the marital-status handler, an empty list here is not tracked.
        binding.numberOfChildrenEditText.setOnClickListener {
            ModalSingleSelectionFragment
                .newInstance(this)
                .apply {
                    val possibleValues = viewModel.familySituationContent.value?.inputs?.selects?.get("numberOfChildren")?.possibleValues
                        ?: emptyList()

                    listOfItems = possibleValues
                    listName = "numberOfChildrenList"
                    listTitle = numberOfChildrenPickerTitle
                }
                .show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }
        // Saving runs before navigating. If no marital option was picked, the stored value is
        // still empty while the field text may hold a restored label.
        binding.nextButton.setOnClickListener {
            viewModel.saveFamilySituation(
                maritalStatusValue,
                binding.familySituationEditText.text.toString(),
                binding.numberOfChildrenEditText.text.toString()
            )
            it.findNavController().navigate(R.id.action_familySituationFragment_to_yourCareerFragment)
        }

        // Tracked on every view creation, including after recreation.
        SubscriptionTracker.trackEvent("sBAFamilySituationNGA", "family_situation")

        return binding.root
    }

    /**
     * Only the marital value is saved, under the same key that onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("maritalStatusValue", maritalStatusValue)
    }

    /**
     * Runs on every resume; the cast throws ClassCastException if the host is not a
     * SubscriptionActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as SubscriptionActivity).showToolbarAndProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
