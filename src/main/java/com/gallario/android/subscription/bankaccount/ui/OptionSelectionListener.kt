/*
 * Callback for a single option picked from the list identified by listName.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option

interface OptionSelectionListener {
    fun onOptionSelected(item: Option, listName: String)
}
