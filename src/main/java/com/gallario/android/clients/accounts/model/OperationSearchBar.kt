/*
 * Entry carrying no data of its own, typed SEARCH when constructed.
 */
package com.gallario.android.clients.accounts.model

class OperationSearchBar : BaseOperationEntry() {
    init {
        this.type = BaseOperationEntry.TYPE_ROW.SEARCH
    }
}
