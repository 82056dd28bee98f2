/*
 * Shows the results of an advanced search over an account's operations, with the active filters as
 * chips above them, and keeps all search state in a view model scoped to the activity. The
 * companion launcher packs the account key, feature id and keyboard flag into arguments. It shows
 * a new instance only when the fragment frame does not already hold one. onViewCreated wires the
 * search field, toolbar and filter button, then observes the search state to switch between
 * shimmer, results and error, and the filter state to rebuild the chips. A first search runs only
 * when the shared search state has no value yet, so a recreated view reuses results already
 * loaded.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.ui.fragment.BasePaginableOperationsFragment
import com.gallario.android.clients.api.requests.FilteredOperationsResponse
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.ui.BaseTextInputEditText
import com.gallario.android.clients.tracking.AtInternetTracker
import com.google.android.flexbox.FlexboxLayout

class AdvancedSearchFragment : BasePaginableOperationsFragment() {

    /**
     * Scoped to the host activity, so the state outlives this fragment's view and is shared with
     * any fragment of the same activity that asks for this type. The factory runs lazily on first
     * access and reads featurePath at that moment.
     */
    internal val viewModel: AdvancedSearchViewModel by activityViewModels {
        AdvancedSearchViewModelFactory(featurePath)
    }
    internal lateinit var filterFlexBox: FlexboxLayout
    private lateinit var searchEditText: BaseTextInputEditText

    companion object Launcher {
        fun launch(activity: BaseActivity, accountKey: String, featureId: String, showKeyboard: Boolean) {
            val arguments = Bundle()
            arguments.putString("accountKey", accountKey)
            arguments.putString("featureId", featureId)
            arguments.putBoolean("showKeyboard", showKeyboard)
            // If the frame already shows an AdvancedSearchFragment, nothing happens, and the new
            // account, feature and keyboard arguments are dropped too.
            if (activity.supportFragmentManager.findFragmentById(R.id.fragmentFrameLayout) !is AdvancedSearchFragment) {
                activity.showFragment(AdvancedSearchFragment(), arguments, true)
            }
        }
    }

    override val recyclerViewId: Int = R.id.operationsRecyclerView

    override val title: String = ""
    /**
     * Read from the arguments on each access, falling back to an empty path when there is no
     * feature id; tracking calls and the view model factory use it.
     */
    override val featurePath: String get() = getFeatureId() ?: ""

    /**
     * Starts a search from scratch through viewModel.search, whereas loadOperations continues from
     * a cursor.
     */
    override fun retryLoad(accountKey: String) {
        viewModel.search(accountKey ?: return)
    }

    /**
     * Runs the search again for the current account, if one was given.
     */
    internal fun reload() {
        accountKey?.let { retryLoad(it) }
    }

    /**
     * Paging entry point: without an account key nothing loads; nextCursor is the
     * continuationToken kept from the last successful response.
     */
    override fun loadOperations(accountKey: String?, nextCursor: String?) {
        viewModel.searchOperations(accountKey ?: return, nextCursor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_advanced_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterFlexBox = view.findViewById(R.id.filterList)
        searchEditText = view.findViewById(R.id.searchEditText)
        // Seeds the view model with the text the field holds when the view is created, before the
        // editor and clear listeners are attached.
        viewModel.setSearchText(searchEditText.text?.toString())
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        searchEditText.setListener(SearchTextClearListener(this))
        // The keyboard flag applies only to a first creation, so a restored view (for example
        // after rotation) does not reopen the keyboard.
        if (savedInstanceState == null) {
            arguments?.getBoolean("showKeyboard")?.let {
                if (it) {
                    searchEditText.requestFocus()
                    // Focus is requested first so the input method has a focused field to attach
                    // to.
                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)?.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Opens the filters dialog for the current account and feature path in the parent fragment
        // manager, then records the click for tracking.
        view.findViewById<ImageView>(R.id.filterButton)!!.setOnClickListener { _ ->
            AdvancedSearchFiltersDialogFragment.newInstance(accountKey ?: "", featurePath).show(parentFragmentManager, null)
            AtInternetTracker.trackEventWithBundle(featurePath, "search_filters", "advSearchClickSearchFilters")
        }

        // Observers are tied to the view's lifecycle, so they are removed when the view is
        // destroyed and a recreated view registers only one observer on the same LiveData.
        viewModel.searchState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadingState -> {
                    // Hides both the list and the empty-results view so only the shimmer shows
                    // while loading.
                    operationsRecyclerView.visibility = View.GONE
                    noOperations.visibility = View.GONE
                    showShimmer()
                }
                is SuccessState<*> -> {
                    val data = it.data as FilteredOperationsResponse
                    // Stored so the next loadOperations call continues from where this page ended.
                    nextCursor = data.continuationToken

                    showOperations(data.operations)
                    hideShimmer()
                    // Passes the last adapter index, so an empty result passes -1.
                    animateLoader(false, operationRecyclerAdapter.itemCount - 1)
                }

                is ApiError -> {
                    hideShimmer()
                    animateLoader(false, operationRecyclerAdapter.itemCount - 1)
                    showError()
                }
                // An account's reset posts null: never searched (the search below runs)
                null -> Unit
            }
        })

        viewModel.filterListState.observe(viewLifecycleOwner, Observer {
            renderFilterChips()
        })

        // Only when no search state exists yet; after a view recreation with a value already set,
        // no new search is sent.
        if (viewModel.searchState.value == null) {
            accountKey?.let { retryLoad(it) }
        }
    }

    private fun renderFilterChips() {
        // Rebuilds all chips from scratch on each filter change; one filter can yield several
        // chips, e.g. two set filters with two and one chips give three views.
        filterFlexBox.removeAllViews()
        viewModel.currentFilters.getSetFilters().forEach { filter ->
            filter.getChipsData().forEach { chip ->
                filterFlexBox.addView(FilterChipItem(requireContext(), R.layout.item_filter_chip).apply {
                    // Each chip gets the chip data, its owning filter and this fragment, so its
                    // click can reset that part of the filter.
                    this.bind(chip.name, ResetFilterClickListener(chip, filter, this@AdvancedSearchFragment))
                })
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
