/*
 * A Gson model whose interstitial block is kept as raw JSON and is null when absent.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class Advertising(
    @SerializedName("interstitial")
    val interstitiel: JsonObject? = null,
)
