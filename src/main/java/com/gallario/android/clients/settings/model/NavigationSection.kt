/*
 * Maps the "navigation" settings section; Settings turns a missing help list into an empty one.
 */
package com.gallario.android.clients.settings.model

import com.gallario.android.clients.help.model.MenuGroup
import com.google.gson.annotations.SerializedName

data class NavigationSection(
    @SerializedName("help")
    val help: List<MenuGroup>?
)
