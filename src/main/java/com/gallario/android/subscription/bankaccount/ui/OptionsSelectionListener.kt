/*
 * Callback for a set of chosen options, delivered together with a value string.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.core.model.common.Option

interface OptionsSelectionListener {
    fun onOptionsSelected(options: List<Option>, value: String)
}
