/*
 * Maps the "global" settings section from JSON with Gson, each @SerializedName key naming one
 * nested object or value. Every field is nullable, so absent keys stay null; Settings reads hosts,
 * the marketing link and feature flags from here, falling back to empty values.
 */
package com.gallario.android.clients.settings.model

import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.annotations.SerializedName

/**
 * Changing a key string here breaks the mapping for that field.
 */
data class Global(
    @SerializedName("hostUrls")
    val hostUrls: HostUrls?,
    @SerializedName("marketing")
    val marketing: Marketing?,
    @SerializedName("blockingPageThrottleMessage")
    val blockingPageThrottleMessage: String?,
    @SerializedName("featureFlags")
    val featureFlags: List<String>?,
    @SerializedName("adsNp6")
    val adsNp6: AdsNp6?
) {
    /**
     * Settings reads each host separately, so one missing entry leaves the others intact.
     */
    data class HostUrls(
        @SerializedName("customer")
        val customer: String?,
        @SerializedName("www")
        val www: String?,
        @SerializedName("subscription")
        val subscription: String?,
        @SerializedName("portal")
        val portal: String?,
        @SerializedName("lifestyle")
        val lifestyle: String?,
        @SerializedName("cdn")
        val cdn: String?
    )

    data class Marketing(
        @SerializedName("becomeACustomerUrl")
        val becomeACustomerUrl: String?,
        @SerializedName("commercialOffersAction")
        val commercialOffersAction: ActionLink?
    )

    data class AdsNp6(
        @SerializedName("contentApiUrl")
        val contentApiUrl: String?,
        @SerializedName("identityId")
        val identityId: String?,
        @SerializedName("interstitialPlacementId")
        val interstitialPlacementId: String?
    )
}
