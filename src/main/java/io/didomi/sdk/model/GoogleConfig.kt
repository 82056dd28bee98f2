/*
 * A Gson-mapped wrapper around an optional, nullable additional-consent element.
 */
package io.didomi.sdk.model

import com.google.gson.annotations.SerializedName

internal data class GoogleConfig(
        @SerializedName("additionalConsent") val additionalConsent: AdditionalConsent?
)
