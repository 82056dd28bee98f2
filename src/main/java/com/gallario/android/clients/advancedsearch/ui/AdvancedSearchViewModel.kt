/*
 * Holds the advanced-search screen's state and publishes search results, filter chips, categories
 * and tags through LiveData. The state is the applied filter set, an editable copy of it, the
 * selected filter, the account key and the free text. Edit fragments get a pending copy from
 * startEditing or getOrCreatePendingFilters and change it. applyPendingFilters then swaps that
 * copy in and reruns search. accountKey is set by search or resetAccount, and the filter-driven
 * reloads and loadMainCategories do nothing while it is null.
 */
package com.gallario.android.clients.advancedsearch.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.accounts.model.Category
import com.gallario.android.clients.accounts.model.Operation
import com.gallario.android.clients.operation.filter.FilterBase
import com.gallario.android.clients.operation.filter.FilterCollection
import com.gallario.android.clients.operation.filter.OperationSearcher
import com.gallario.android.clients.api.requests.FilteredOperationsResponse
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.SuccessState

class AdvancedSearchViewModel(private val featureId: String) : ViewModel() {

    val searchState = MutableLiveData<ApiState<FilteredOperationsResponse>>()

    val filterListState: MutableLiveData<List<FilterBase>> = MutableLiveData(emptyList())

    val categoriesState = MutableLiveData<ApiState<List<Category>>>()

    val tagsState = MutableLiveData<ApiState<List<String>>>()

    /**
     * The applied filters; every query is built from this collection, never from pendingFilters.
     */
    var currentFilters = FilterCollection()

    /**
     * The filter whose edit screen is open; the edit fragments cast it to their concrete filter
     * type.
     */
    var selectedFilter: FilterBase? = null

    /**
     * Editable copy of currentFilters; null means no edit session is open.
     */
    var pendingFilters: FilterCollection? = null

    private val repository: OperationSearcher = OperationSearcher()

    /**
     * Results kept across calls: search replaces the list and searchOperations appends to it.
     */
    private var operations: MutableList<Operation> = mutableListOf()

    private var accountKey: String? = null

    private var searchText : String? = null

    /**
     * Account the last category request was made for, so loadMainCategories can skip a refetch.
     */
    private var categoriesAccountKey: String? = null


    /**
     * Starts from the collection's own query map and adds the stored text only when it is
     * non-blank, so "  " adds nothing.
     */
    private fun buildQueryParams(filters: FilterCollection): HashMap<String, Any?> {
        val query = filters.getQueryParams()
        if (!searchText.isNullOrBlank()) {
            searchText?.let { query["searchText"] = it }
        }
        return query
    }

    /**
     * Returns at once when the text argument is null. On success the new operations are appended
     * to the kept list, and the response's list is replaced by that whole list before posting, so
     * observers see every result so far. Loading states are not posted.
     */
    fun searchOperations(accountKey: String, searchText: String?) {
        if (searchText == null) {
            return
        }
        val query = buildQueryParams(currentFilters)
        repository.searchOperations(featureId, accountKey, query, searchText) { state ->
            when (state) {
                is SuccessState -> {
                    operations.addAll(state.data.operations)
                    state.data.operations = operations
                    searchState.postValue(state)
                }

                is ApiError -> {
                    searchState.postValue(state)
                }
                else -> {}
            }
        }
    }

    fun setSearchText(text: String?) {
        this.searchText = text
    }

    /**
     * Passes null as the repository's text argument, but stored text still reaches the query
     * through buildQueryParams. Every state is posted, loading included. On success the kept list
     * becomes a mutable copy of the response's operations.
     */
    fun search(accountKey: String) {
        this.accountKey = accountKey

        operations.clear()
        val query = buildQueryParams(currentFilters)
        repository.searchOperations(featureId, accountKey, query, null) { state ->
            when (state) {
                is SuccessState -> {
                    operations = state.data.operations.toMutableList()
                }
                else -> {}
            }
            searchState.postValue(state)
        }
    }

    /**
     * Reuses an open edit session and keeps its edits; otherwise starts one from a copy of
     * currentFilters.
     */
    fun getOrCreatePendingFilters(): FilterCollection {
        if (pendingFilters == null) {
            pendingFilters = currentFilters.copy()
        }
        return pendingFilters!!
    }

    /**
     * Discards any pending edits and starts from a fresh copy of currentFilters.
     */
    fun startEditing(): FilterCollection {
        pendingFilters = currentFilters.copy()
        return pendingFilters!!
    }

    /**
     * Does nothing without an open session. Otherwise the copy becomes the applied set, the
     * session ends, the set filters are posted for the chips, and search reruns when an account is
     * known.
     */
    fun applyPendingFilters() {
        pendingFilters?.let {
            currentFilters = it
            pendingFilters = null
            filterListState.postValue(currentFilters.getSetFilters())
            accountKey?.let { account -> search(account) }
        }
    }

    fun clearPendingFilters() {
        pendingFilters = null
    }

    fun selectFilter(filter: FilterBase?) {
        selectedFilter = filter
    }

    /**
     * Resets the filter object in place and republishes currentFilters' set filters, so the change
     * shows only if that object belongs to currentFilters.
     */
    fun resetFilter(filter: FilterBase, params: Any?) {
        filter.reset(params)
        filterListState.postValue(currentFilters.getSetFilters())
        accountKey?.let { search(it) }
    }

    fun loadMainCategories() {
        // Skips the request when categories already loaded successfully for the current account; a
        // different account forces a reload.
        if (categoriesState.value is SuccessState<List<Category>> && categoriesAccountKey == accountKey) {
            return
        }

        accountKey?.let {
            categoriesAccountKey = it
            repository.getMainCategories(featureId, it) { state ->
                categoriesState.postValue(state)
            }
        }
    }

    /**
     * Tags come from the shared AccountsState keys when that list has entries, posted
     * synchronously as a success with code 200. Otherwise they are fetched unless a success is
     * already held, and a successful result is stored back into AccountsState.
     */
    fun loadSuggestedTags() {
        val accounts = AccountsState.getInstance().keys

        if (accounts.isNullOrEmpty()) {
            if (tagsState.value is SuccessState<List<String>>) {
                return
            }

            repository.getSuggestedTags(featureId) { state ->
                tagsState.postValue(state)

                if (state is SuccessState<List<String>>) {
                    AccountsState.getInstance().keys = state.data
                }
            }
        } else {
            tagsState.value = SuccessState(accounts, 200)
        }
    }

    /**
     * Clears filters, the edit session, results and text for the new account. Observers then
     * receive an empty chip list and a null search state.
     */
    fun resetAccount(key: String?) {
        accountKey = key
        pendingFilters = null
        currentFilters = FilterCollection()
        filterListState.postValue(emptyList())
        operations.clear()
        searchText = null
        searchState.postValue(null)
    }
}
