/*
 * Start screen of the filter dialog. It lists the pending filters from the activity-scoped
 * AdvancedSearchViewModel and opens a type-specific edit screen for the tapped filter. The edit
 * screens change the same view model, so the list is rebuilt on each onStart to show their
 * results. Apply commits the pending filters, opens the search screen and dismisses the dialog two
 * fragment levels up. Cancel clears the pending filters before dismissing, while the toolbar's
 * back icon dismisses without clearing them.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration
import com.gallario.android.clients.operation.filter.AmountRangeFilter
import com.gallario.android.clients.operation.filter.CategoryFilter
import com.gallario.android.clients.operation.filter.FilterBase
import com.gallario.android.clients.operation.filter.SelectableFilter
import com.gallario.android.clients.operation.filter.TagsFilter
import com.gallario.android.clients.tracking.AtInternetTracker

class AdvancedSearchFiltersFragment : Fragment() {

    /**
     * Assigned in onViewCreated, which the lifecycle runs before onStart uses it.
     */
    private lateinit var recyclerView: RecyclerView

    private val viewModel: AdvancedSearchViewModel by activityViewModels {
        AdvancedSearchViewModelFactory(featureId)
    }

    /**
     * Filled from the bundle the hosting dialog passed to setGraph.
     */
    val args: AdvancedSearchFiltersFragmentArgs by navArgs()

    val featureId: String get() = args.featureId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_advanced_search_filter, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A new adapter is built on every start, so returning from an edit screen shows the edited
        // values. getOrCreatePendingFilters gives a list even when no pending set exists yet.
        recyclerView.adapter = FilterListAdapter(
            viewModel.getOrCreatePendingFilters().filters
        ) { onFilterSelected(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                // Unlike the cancel button, this closes the dialog without calling
                // clearPendingFilters.
                dismissParentDialog()
            }
            setOnMenuItemClickListener { menu ->
                when (menu.itemId) {
                    R.id.action_reset -> {
                        // Reset all filters
                        viewModel.pendingFilters?.resetFilters()
                        recyclerView.adapter?.notifyDataSetChanged()
                        true
                    }
                    else -> false
                }
            }
        }

        view.findViewById<View>(R.id.filterApplyButton)?.setOnClickListener {
            // The filters are committed before the search screen is launched, so it starts after
            // the commit.
            viewModel.applyPendingFilters()
            AdvancedSearchFragment.launch(
                activity as BaseActivity,
                args.accountKey,
                featureId,
                false
            )
            // The event name is the feature id plus a suffix; for example,
            // "customer.accounts_bank_movements" becomes
            // "customer.accounts_bank_movements/adv_search_filters".
            AtInternetTracker.trackEventWithBundle(
                featureId + "/adv_search_filters",
                "save_all",
                "advSearchClickSaveAll"
            )
            // The dialog is dismissed only after the launch call has been made.
            dismissParentDialog()
        }

        view.findViewById<View>(R.id.filterCancelButton)?.setOnClickListener {
            // Pending edits are discarded before the dialog closes.
            viewModel.clearPendingFilters()
            dismissParentDialog()
        }

        recyclerView = view.findViewById(R.id.filtersRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.addItemDecoration(ItemDividerDecoration(context))

        // The page is tracked only on first creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            AtInternetTracker.trackPageWithFeature(
                featureId,
                "adv_search_filters",
                "advSearchFilterView"
            )
        }
    }

    private fun dismissParentDialog() {
        (parentFragment?.parentFragment as? DialogFragment)?.dismiss()
    }

    private fun onFilterSelected(f: FilterBase) {
        // The filter is selected before navigating, because the edit screen reads selectedFilter
        // for its title and its reset action.
        viewModel.selectFilter(f)
        // Each filter type maps to its own edit destination with the same featureId; any other
        // type gives null, and tapping it does nothing.
        val nav = when (f) {
            is AmountRangeFilter -> ActionFiltersFragmentToRangeEditFragment(featureId = featureId)
            is SelectableFilter -> ActionFiltersFragmentToChoiceEditFragment(featureId = featureId)
            is TagsFilter -> ActionFiltersFragmentToTagEditFragment(featureId = featureId)
            is CategoryFilter -> ActionFiltersFragmentToCategoryEditFragment(featureId = featureId)
            else -> null
        }
        // Navigation uses the generated direction's action id and argument bundle, so the edit
        // screen receives featureId as its argument.
        nav?.let { NavHostFragment.findNavController(this).navigate(nav.actionId, nav.arguments) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
