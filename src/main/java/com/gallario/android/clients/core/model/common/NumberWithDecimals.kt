/*
 * A double value paired with a decimals count, both defaulting to zero.
 */
package com.gallario.android.clients.core.model.common

data class NumberWithDecimals(
        val value: Double = 0.0,
        val decimals: Int = 0)
