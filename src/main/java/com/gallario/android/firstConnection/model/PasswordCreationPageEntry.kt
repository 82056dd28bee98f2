/*
 * Screen text that Jackson binds from the creation or confirmation step, with empty defaults.
 */
package com.gallario.android.firstConnection.model

data class PasswordCreationPageEntry (
        val title: String = "",
        val rules: List<Rule> = listOf(),
        val button: String = ""
)
