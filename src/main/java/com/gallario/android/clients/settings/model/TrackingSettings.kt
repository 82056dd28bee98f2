package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName
import h.e.e.t

/**
 * Both fields have defaults so that Gson-built and empty instances never hold a null mapping.
 */
data class TrackingSettings(
        @SerializedName("dataLayout") val dataLayout: t? = null,
        @SerializedName("adjustEventMapping") val adjustEventMapping: HashMap<String, String> = HashMap()
)
