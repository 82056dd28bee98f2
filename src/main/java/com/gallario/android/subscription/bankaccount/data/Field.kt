/*
 * Describes one input field; all properties default to null, and only text is mutable.
 */
package com.gallario.android.subscription.bankaccount.data

data class Field(
    val name: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val placeholder: String? = null,
    var text: String? = null,
    val pattern: String? = null,
    val maxLenght: Int? = null,
)
