/*
 * Label/value choice. isChecked is mutable and takes part in equals and hashCode.
 */
package com.gallario.android.clients.core.model.common

data class Option(
        val label: String,
        val value: String,
        var isChecked: Boolean = false)
