/*
 * Runs the patrimony step of the bank-account subscription flow. It inflates a data-bound layout,
 * fills a patrimony multi-choice control and a housing-situation picker from the page content that
 * the view model publishes, then saves both answers and navigates to the bank card milestone. One
 * observer applies the page content: title, hint, choices and progress. A second observer restores
 * earlier answers once patrimonyHasBeenSet is true. The housing value comes back from the modal
 * picker through onOptionSelected, and tracking events fire on display, on empty option lists and
 * on clicks.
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
import com.gallario.android.subscription.bankaccount.data.Select
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.PatrimonyViewModel
import com.gallario.android.subscription.viewmodel.SubscriptionStepViewModelFactory
import com.gallario.android.subscription.databinding.PatrimonyLayoutBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale

class YourPatrimonyFragment : Fragment(), OptionSelectionListener {
    /**
     * The view model is scoped to this fragment and built by the step factory from the repository
     * object and its current feature id, read when the view model is first created.
     */
    val viewModel: PatrimonyViewModel by viewModels {
        SubscriptionStepViewModelFactory(
                SubscriptionRepository,
                SubscriptionRepository.currentFeatureId
        )
    }
    private lateinit var binding: PatrimonyLayoutBinding
    /**
     * Never assigned in this file, yet the next button reads it, so it must be set before that
     * click or the lateinit read throws.
     */
    lateinit var patrimonySelected: Option
    /**
     * Holds the option value, not its label. It starts from saved subscription data or an empty
     * string and is replaced by onOptionSelected.
     */
    private lateinit var housingSituationItem: String
    /**
     * Only set when page content is emitted, so the housing field's click handler depends on at
     * least one emission having happened first.
     */
    private lateinit var housingSituationPickerTitle: String

    /**
     * A null select is treated as an empty list. The error is tracked, but the control still gets
     * an empty title and no choices rather than returning early.
     */
    private fun setPatrimonyOptions(select: Select?) {
        val possibleValues = select?.possibleValues ?: listOf()

        if (possibleValues.isEmpty()) {
            SubscriptionTracker.trackEvent(
                level2 = "sBAPatrimonyError",
                page = "your_patrimony::patrimony_error",
                bundle = mapOf(
                    "code" to 1
                ),
                type = TrackingEventType.SCREEN
            )
        }

        val joinedChoices = possibleValues

        val placeholder = select?.placeholder ?: ""
        binding.patrimonyMultiChoice.setTitle(placeholder)

        binding.patrimonyMultiChoice.addChoices(
            joinedChoices
        )

        // Listens for the patrimony choice
        binding.patrimonyMultiChoice.setOnChoiceListener(
            YourPatrimonyChoiceListener(
                fragment = this,
                select = select,
                possibleValues = possibleValues
            )
        )
    }

    /**
     * Only the list name given to the modal below is handled, and other names are ignored. The
     * stored value goes to savePatrimony, while the label is what the user sees.
     */
    override fun onOptionSelected(item: Option, listName: String) {
        if (listName == "housingSituationList") {
            this.housingSituationItem = item.value
            binding.housingSituationEditText.setText(item.label)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bankaccount_your_patrimony,
                container,
                false
        )
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.housingSituationEditText.setAutoScale()

        // Every emission rebuilds the patrimony choices and listener. Hint and choices are read
        // through the LiveData's current value, which at this point matches the emitted item.
        viewModel.getPatrimonyPageContent().observe(viewLifecycleOwner) {
            housingSituationPickerTitle = it.housingSituationPickerTitle
            binding.yourPatrimonyTitle.setText(it.title)
            binding.openHousingSituationModal.hint = viewModel.getPatrimonyPageContent().value?.inputs?.selects?.get(
                    "housingSituation"
            )?.placeholder
            setPatrimonyOptions(viewModel.getPatrimonyPageContent().value?.inputs?.selects?.get("patrimony"))

            (requireActivity() as SubscriptionActivity).setProgressValue(it.progress)
        }

        viewModel.watchHousingInput(binding.housingSituationEditText)

        viewModel.subscriptionData.observe(viewLifecycleOwner) {
            // Restoring waits for the flag so that a fresh subscription does not preselect
            // anything. The saved housingSituation value is matched against each option value, and
            // the label of every match is written into the field.
            if (viewModel.patrimonyHasBeenSet.value == true) {
                viewModel.getPatrimonyPageContent().value?.inputs?.selects?.get("housingSituation")?.possibleValues.let { values ->
                    values?.forEach { possibleValue: Option ->
                        if (possibleValue.value == it.housingSituation) {
                            binding.housingSituationEditText.setText(possibleValue.label)
                        }
                    }
                }
                binding.patrimonyMultiChoice.setSelectedButton(it.patrimony)
            }
        }

        binding.housingSituationEditText.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The fragment itself is passed as the listener, so the picked option
                        // returns through onOptionSelected under the list name set next.
                        val modalFragment = ModalSingleSelectionFragment
                                .newInstance(this@YourPatrimonyFragment)
                        modalFragment.listName = "housingSituationList"
                        modalFragment.listTitle = housingSituationPickerTitle
                        val possibleValues = viewModel.getPatrimonyPageContent().value?.inputs?.selects?.get(
                                "housingSituation"
                        )?.possibleValues ?: listOf()
                        // An empty list is only tracked, and the modal still opens with no items.
                        if (possibleValues.isEmpty()) {
                            SubscriptionTracker.trackEvent(
                                level2 = "sBAHousingSituationError",
                                page = "your_patrimony::housing_situation_error",
                                bundle = mapOf(
                                    "code" to 1
                                ),
                                type = TrackingEventType.SCREEN
                            )
                        }
                        modalFragment.listOfItems = possibleValues
                        modalFragment.show(
                                requireActivity().supportFragmentManager,
                                ModalSingleSelectionFragment.logTag
                        )
                    }
                })

        binding.moreInfo.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SubscriptionTracker.trackEvent(
                        page = "your_patrimony::more",
                        type = TrackingEventType.CLICK
                    )
                    val dialog = ModalDialogFragment()
                    // A missing message falls back to an empty Message so the dialog can still be
                    // shown.
                    dialog.message = viewModel.getPatrimonyPageContent().value?.messages?.get("yourPatrimonyMessage")
                            ?: Message()
                    dialog.screenCategory = "sBAYourPatrimonyMore"
                    dialog.screenName = "your_patrimony::more"
                    dialog.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
                }
            }
        )

        // Read once when the view is created, so a later emission of subscriptionData does not
        // refresh this value. With no data, an untouched field saves an empty string.
        val subscriptionData = viewModel.subscriptionData.value
        this.housingSituationItem = subscriptionData?.housingSituation ?: ""

        binding.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Saving happens before navigation. The click event name embeds the chosen
                // option's value, so each choice produces a distinct event.
                viewModel.savePatrimony(housingSituationItem, patrimonySelected)
                SubscriptionTracker.trackEvent(
                    "sBAPatrimonyChoice${patrimonySelected.value}NGA",
                    type = TrackingEventType.CLICK
                )
                v.findNavController().navigate(R.id.action_yourPatrimonyFragment_to_bankCardMilestoneFragment)
            }
        })
        // Fired on every view creation, including when the user returns to this step.
        SubscriptionTracker.trackEvent(
            level2 = "sBASubscriptionYourPatrimonyNGA",
            page = "your_patrimony",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()
}
