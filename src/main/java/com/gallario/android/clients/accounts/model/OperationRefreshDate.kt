/*
 * Entry holding a refresh date string, typed REFRESH_DATE on construction; equality compares only
 * that string.
 */
package com.gallario.android.clients.accounts.model

data class OperationRefreshDate(val refreshDateString : String) : BaseOperationEntry() {
    init {
        this.type = BaseOperationEntry.TYPE_ROW.REFRESH_DATE
    }
}
