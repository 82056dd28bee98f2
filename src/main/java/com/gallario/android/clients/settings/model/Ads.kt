/*
 * A Gson model of an ads setting that holds a single enabled flag.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName("enabled")
    val enabled: Boolean
)
