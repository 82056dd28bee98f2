/*
 * Holds the text of one title row; its generated equals drives the adapter's diffing.
 */
package com.gallario.android.clients.core.adapter

data class TitleRecyclerItem(val label: String)
