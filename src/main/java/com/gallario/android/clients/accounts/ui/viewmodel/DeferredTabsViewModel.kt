/*
 * Keeps the deferred tabs and serves each tab's operations, updated with the operation currently
 * selected in AccountsState.
 */
package com.gallario.android.clients.accounts.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.gallario.android.clients.accounts.model.DeferredTab
import com.gallario.android.clients.accounts.model.Operation
import com.gallario.android.clients.accountstate.AccountsState

internal class DeferredTabsViewModel : ViewModel() {

    var deferredTabs: List<DeferredTab> = ArrayList()

    /**
     * Returns null for any position outside 0 until tab count, so asking for position 2 with two
     * tabs gives null. Otherwise the tab's list is returned after the entry whose id matches
     * AccountsState's selectedOperation is replaced in place, so changes to that operation show in
     * the tab.
     */
    fun getTabOperations(position: Int): List<Operation>? {
        return if (position in 0 until deferredTabs.size)
            deferredTabs[position].operations.also {
                AccountsState.getInstance().selectedOperation?.let { selectedOperation ->
                    if (it != null) {
                        val index = it.indexOfFirst { it.id == selectedOperation.id }
                        if (index >= 0) it[index] = selectedOperation
                    }
                }
            }
        else null
    }


}
