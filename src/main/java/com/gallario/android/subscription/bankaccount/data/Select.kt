/*
 * Describes a selectable input and the options it allows.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.model.common.Option

/**
 * Only possibleValues has no default; value and label are var, so they can be changed after
 * construction.
 */
data class Select(
    val name: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val possibleValues: List<Option>,
    val placeholder: String? = null,
    var value: String? = null,
    var label: String? = null
)
