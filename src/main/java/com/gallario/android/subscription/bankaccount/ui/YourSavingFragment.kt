/*
 * Saving step of the bank account subscription. The view model emits page content, which fills two
 * multiple-choice grids, one for saving capacities and one for saving. The next button hands the
 * two options held in the public lateinit fields to the view model, then navigates to the
 * patrimony step. If the view model reports that a saving was already set, both grids are
 * pre-selected from the stored subscription data. Tracking events are sent on screen display, on
 * the next button, and when a grid gets no values.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.Select
import com.gallario.android.subscription.databinding.SavingLayoutBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.YourSavingViewModel

class YourSavingFragment : Fragment() {
    private lateinit var binding: SavingLayoutBinding
    /**
     * Option for the saving-capacities grid; being lateinit, it must be assigned before the next
     * button is tapped, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var savingCapacitiesSelected: Option
    /**
     * Same rule for the option of the saving grid.
     */
    lateinit var savingSelected: Option
    /**
     * View model scoped to this fragment and built through ViewModelFactoryProvider, so it gets
     * the feature id that is current when it is first created.
     */
    val viewModel by viewModels<YourSavingViewModel>(factoryProducer = ViewModelFactoryProvider)

    /**
     * Fills the saving-capacities grid from the given select. A null select gives an empty title
     * and no choices, and an empty value list also sends a saving capacities error event with code
     * 1.
     */
    private fun bindSavingCapacities(select: Select?) {
        val possibleValues = select?.possibleValues ?: listOf()
        if (possibleValues.isEmpty())  SubscriptionTracker.trackEvent("sBASavingCapacitiesError", "your_saving::saving_capacities_error", mapOf("code" to 1))
        with(binding.savingCapacitiesMultiChoice) {
            setTitle(select?.placeholder ?: "")
            addChoices(possibleValues)
            // The listener receives the fragment, the select and the same value list that was
            // added to the grid.
            setOnChoiceListener(
                    YourSavingFirstChoiceListener(
                            this@YourSavingFragment,
                            select,
                            possibleValues
                    )
            )
        }
    }

    /**
     * Same steps as bindSavingCapacities for the saving grid, with its own error event; its
     * listener receives only the fragment and the select.
     */
    private fun bindSaving(select: Select?) {
        val possibleValues = select?.possibleValues ?: listOf()
        if (possibleValues.isEmpty())  SubscriptionTracker.trackEvent("sBASavingError", "your_saving::saving_error", mapOf("code" to 1))
        with(binding.savingMultiChoice) {
            setTitle(select?.placeholder ?: "")
            addChoices(select?.possibleValues ?: listOf())
            setOnChoiceListener(YourSavingSecondChoiceListener(this@YourSavingFragment, select))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bankaccount_your_saving,
                container,
                false
        )
        // The view model goes to the layout binding, and the view lifecycle owner lets bound
        // LiveData update the layout only while the view exists.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each page content emission sets the title, binds both grids and passes the page progress
        // to the activity.
        viewModel.savingPageContent.observe(viewLifecycleOwner, Observer { pageContent ->
            with(binding) {
                yourSavingTitle.text = pageContent!!.title
            }

            // Grids are bound only when the page has inputs. A missing selects map or key passes
            // null, which binds an empty grid and sends that grid's error event.
            pageContent!!.inputs?.let { inputs ->
                bindSavingCapacities(inputs.selects?.get("savingCapacities"))
                bindSaving(inputs.selects?.get("saving"))
            }

            val activity = requireActivity() as SubscriptionActivity
            // The host activity must be a SubscriptionActivity, or the cast throws.
            activity.setProgressValue(pageContent!!.progress)
        })

        // Pre-selection runs only when savingHasBeenSet is true; null or false leaves the grids as
        // bound. Values go over as strings, so a stored savingCapacities of 2 is passed as "2".
        viewModel.subscriptionData.observe(viewLifecycleOwner, Observer { data ->
            if (viewModel.savingHasBeenSet.value == true) {
                with(binding) {
                    savingCapacitiesMultiChoice.setSelectedButton(data.savingCapacities.toString())
                    savingMultiChoice.setSelectedButton(data.saving.toString())
                }
            }
        })

        // Both selections are saved in the view model before navigating, so the next step can read
        // them.
        binding.nextButton.setOnClickListener { view ->
            viewModel.setSavingSelections(savingCapacitiesSelected, savingSelected)
            // The event name embeds the chosen capacity value; an option value of 3 gives
            // sBASavingChoice3NGA.
            SubscriptionTracker.trackEvent(
                    "sBASavingChoice${savingCapacitiesSelected.value}NGA",
                    type = TrackingEventType.CLICK
            )
            view.findNavController().navigate(R.id.action_yourSavingFragment_to_yourPatrimonyFragment)
        }
        // Sent on every view creation, including when the user comes back to this step from the
        // back stack.
        SubscriptionTracker.trackEvent(
                "sBASubscriptionYourSavingNGA",
                "your_saving",
                type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
