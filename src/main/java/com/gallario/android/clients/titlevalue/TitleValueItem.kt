/*
 * An immutable label and value pair; equality over both fields drives list diffing.
 */
package com.gallario.android.clients.titlevalue

data class TitleValueItem(val label: String, val value: String)
