/*
 * Describes one switch input; each field defaults to null when not given.
 */
package com.gallario.android.subscription.bankaccount.data

data class Switch(
    val name: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val label: String? = null
)
