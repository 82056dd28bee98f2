/*
 * Runs a three-level cascading picker form (CSP group, then CSP detail, then business sector),
 * then hands the picks to the view model and moves on to the incomes screen. Each text field opens
 * a ModalSingleSelectionFragment with this fragment as the listener, and onOptionSelected routes
 * the result by list name, stores the Option and fetches the next level's list from the view
 * model. Reopening a higher level clears and hides the levels below it. Observed page content
 * supplies titles, placeholders and the progress value.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.YourCareerPageContent
import com.gallario.android.subscription.databinding.ProfileFormBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.gallario.android.subscription.viewmodel.YourCareerViewModel
import com.gallario.android.subscription.viewmodel.YourCareerViewModelFactory
import com.google.android.material.textfield.TextInputEditText

class YourCareerFragment : Fragment(), OptionSelectionListener {

    private lateinit var binding: ProfileFormBinding
    /**
     * Built lazily by the factory from the repository and its current feature id, on first access
     * in onCreateView.
     */
    private val viewModel by viewModels<YourCareerViewModel> {
        YourCareerViewModelFactory(SubscriptionRepository, SubscriptionRepository.currentFeatureId)
    }

    /**
     * Both lists are assigned only in onOptionSelected. Each new parent pick replaces the list, so
     * a list always matches the latest parent pick.
     */
    private lateinit var cspList: LiveData<List<Option>>
    private lateinit var businessSectorList: LiveData<List<Option>>
    /**
     * Read by the continue button and set only by picks, so a group and a detail must both be
     * chosen before it is pressed.
     */
    private lateinit var cspGroupOption: Option
    private lateinit var cspDetailsOption: Option
    private lateinit var cspGroupsPickerTitle: String
    private lateinit var cspPickerTitle: String
    private lateinit var businessSectorPickerTitle: String
    /**
     * Starts as an empty Option so that continuing without a sector passes an empty value. It is
     * reset whenever the group or detail picker is reopened.
     */
    private var businessSectorOption: Option = Option("", "")


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_your_career, container, false)
        binding.setAccountData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.cspGroupEditText.setAutoScale()
        binding.cspDetailEditText.setAutoScale()
        binding.businessSectorEditText.setAutoScale()
        // INVISIBLE keeps the hidden fields' layout space, unlike GONE.
        val gone = View.INVISIBLE
        binding.cspModal.visibility = gone
        binding.businessSectorModal.visibility = gone

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.getYourCareerContent().observe(viewLifecycleOwner, object : Observer<YourCareerPageContent> {
            override fun onChanged(t: YourCareerPageContent) {
                // The picker titles are lateinit and are first set here, so opening the detail or
                // sector picker before content arrives throws.
                cspGroupsPickerTitle = t.cspGroupsPickerTitle
                cspPickerTitle = t.cspPickerTitle
                businessSectorPickerTitle = t.businessSectorPickerTitle
                binding.yourCareerTitle.text = t.title

                // Selects are looked up by field key. A missing key leaves that field's hint and
                // visibility untouched.
                val formInfo = t.inputs.selects
                formInfo?.get("businessSector")?.let {
                    binding.businessSectorModal.setHint(it.placeholder)
                    // The field is shown only when the select has a non-empty label and a sector
                    // list has been derived. If the select is absent from the content, the field
                    // keeps its current visibility.
                    binding.businessSectorModal.visibility = if (!it.label.isNullOrEmpty() && ::businessSectorList.isInitialized) View.VISIBLE else View.INVISIBLE
                }
                formInfo?.get("cspGroup")?.let {
                    binding.openCspModal.setHint(it.placeholder)
                    binding.cspModal.visibility = if (!it.label.isNullOrEmpty() && ::cspList.isInitialized) View.VISIBLE else View.INVISIBLE
                }
                // Unlike the two selects above, the CSP hint is set even when the select is
                // missing, which passes null.
                binding.cspModal.setHint(formInfo?.get("csp")?.placeholder)

                (requireActivity() as SubscriptionActivity).setProgressValue(t.progress)

            }
        })

        viewModel.bindTextWatcher(binding.cspDetailEditText)
        // The detail and sector lists depend on the group, so reopening the group picker hides and
        // clears both lower levels before showing the groups.
        binding.cspGroupEditText.setOnClickListener{
            binding.cspModal.visibility = gone
            binding.businessSectorModal.visibility = gone
            binding.cspDetailEditText.setText("")
            binding.businessSectorEditText.setText("")
            businessSectorOption = Option("", "")
            val dialog = ModalSingleSelectionFragment.newInstance(this)
            // Takes the current value as a snapshot. If the groups have not loaded, the picker
            // opens empty and the error event is tracked.
            val list = viewModel.getCspGroups().value ?: listOf()
            if (list.isEmpty()) {
                trackCspConstrainTreeError()
            }
            dialog.listOfItems = list
            dialog.listName = "cspGroupList"
            // Guarded because content may not have arrived yet. Without a title, the dialog keeps
            // its default.
            if (::cspGroupsPickerTitle.isInitialized) dialog.listTitle = cspGroupsPickerTitle
            dialog.show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        // Reopening the detail picker resets only the sector level, since the group choice still
        // holds.
        binding.cspDetailEditText.setOnClickListener{
            binding.businessSectorModal.visibility = gone
            binding.businessSectorEditText.setText("")
            businessSectorOption = Option("", "")
            val dialog = ModalSingleSelectionFragment.newInstance(this)
            val list = cspList.value ?: listOf()
            if (list.isEmpty()) {
                trackCspConstrainTreeError()
            }
            dialog.listOfItems = list
            dialog.listName = "cspList"
            dialog.listTitle = cspPickerTitle
            dialog.show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        binding.businessSectorEditText.setOnClickListener{
            val dialog = ModalSingleSelectionFragment.newInstance(this)
            val list = businessSectorList.value ?: listOf()
            if (list.isEmpty()) {
                trackCspConstrainTreeError()
            }
            dialog.listOfItems = list
            dialog.listName = "businessSectorList"
            dialog.listTitle = businessSectorPickerTitle
            dialog.show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        binding.cspButton.setOnClickListener { button ->
            viewModel.updateSelections(cspGroupOption,cspDetailsOption, businessSectorOption)
            button.findNavController().navigate(R.id.action_yourCareerFragment_to_yourIncomesFragment)
        }

        SubscriptionTracker.trackEvent("sBASubscriptionYourCareerNGA", "your_career", type = TrackingEventType.SCREEN)

        return binding.root
    }

    /**
     * listName must match the names given to the dialogs above. Any other name is ignored.
     */
    override fun onOptionSelected(item: Option, listName: String) {
        when (listName) {
            "cspGroupList" -> {
                cspGroupOption = item
                binding.cspGroupEditText.setText(item.label)
                // The CSP list is derived from the group's label. For example, picking a group
                // labelled "A" requests getCsps("A").
                cspList = viewModel.getCsps(item.label)
                binding.cspModal.visibility = View.VISIBLE
            }
            "cspList" -> {
                cspDetailsOption = item
                binding.cspDetailEditText.setText(item.label)
                // The group label is read back from its text field, which the group branch set to
                // the chosen label.
                val edit = requireView().findViewById<TextInputEditText>(R.id.csp_group_edit_text)
                businessSectorList =  viewModel.getBusinessSectors(edit!!.text.toString(), item.label)
                // An empty first label means there is no business sector to pick for this CSP
                val label = businessSectorList.value?.firstOrNull()?.label
                if (label == ""){
                    binding.businessSectorModal.visibility = View.INVISIBLE
                } else {
                    binding.businessSectorModal.visibility = View.VISIBLE
                }
            }
            "businessSectorList" -> {
                businessSectorOption = item
                binding.businessSectorEditText.setText(item.label)
            }
        }
    }

    /**
     * Shared by all three pickers whenever a list is empty. It always sends code 0 as a
     * screen-type event.
     */
    private fun trackCspConstrainTreeError() {
        val properties = mapOf("code" to 0)
        SubscriptionTracker.trackEvent(
            "sBACspConstrainTreeError",
            "your_career::csp_constrain_tree_error",
            properties,
            TrackingEventType.SCREEN
        )
    }
}
