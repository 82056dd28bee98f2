/*
 * A chip label plus a value identifying which part of its filter it shows.
 */
package com.gallario.android.clients.operation.filter

data class FilterChipData(val name: String, val params: Any?)
