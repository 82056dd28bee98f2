/*
 * Pairs a text label with an integer value, defaulting to empty text and zero.
 */
package com.gallario.android.firstConnection.model

data class Rule(
    val label: String = "",
    val value: Int = 0
)
