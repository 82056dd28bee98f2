/*
 * Maps the "themes" section, keeping each promotion card as raw Gson JSON keyed by string.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class Themes(
    @SerializedName("promotionCards")
    val promotionCards: Map<String, JsonObject>
)
