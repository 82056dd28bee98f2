package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName
import h.e.e.t

/**
 * The JSON key "interstitial" maps to this field. The field is null when the key is absent.
 */
data class Advertising(
    @SerializedName("interstitial")
    val interstitiel: t? = null,
)
