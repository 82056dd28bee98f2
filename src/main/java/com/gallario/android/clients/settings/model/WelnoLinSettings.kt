/*
 * A Gson model of WelnoLin scanning options, with three of them as strings and useHd as a boolean.
 * Gson does not enforce the non-null types, so a missing field can still be null.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName

data class WelnoLinSettings(
    @SerializedName("scanBothSides")
    val scanBothSides: String,
    @SerializedName("confirmType")
    val confirmType: String,
    @SerializedName("feedbackLevel")
    val feedbackLevel: String,
    @SerializedName("useHd")
    val useHd: Boolean
)
