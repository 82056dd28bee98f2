/*
 * Holds tracking settings read with Gson: an optional raw JSON layout and a string-to-string event
 * mapping that defaults to empty.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class TrackingSettings(
        @SerializedName("dataLayout") val dataLayout: JsonObject? = null,
        @SerializedName("adjustEventMapping") val adjustEventMapping: HashMap<String, String> = HashMap()
)
