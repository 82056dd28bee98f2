package io.didomi.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Representation of additionalConsent Json element
 *
 * @param positive A text explaining additional consent positive action
 * @param negative A text explaining additional consent negative action
 */
internal data class AdditionalConsent(
    @SerializedName("positive") val positive: String?,
    @SerializedName("negative") val negative: String?
)
