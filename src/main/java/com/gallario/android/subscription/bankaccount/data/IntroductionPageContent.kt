/*
 * Describes one introduction page, read by Gson from JSON keys that match each property name
 * through SerializedName.
 */
package com.gallario.android.subscription.bankaccount.data

import com.google.gson.annotations.SerializedName

data class IntroductionPageContent(
    @SerializedName("pageIndex") val pageIndex: Int,
    @SerializedName("contentText") val contentText: String,
    @SerializedName("subContentText") val subContentText: String,
    @SerializedName("assetName") val assetName: String,
    @SerializedName("assetIsLottie") val assetIsLottie: Boolean,
    @SerializedName("assetContent") val assetContent: String?,
    @SerializedName("actionTitle") val actionTitle: String?
)
