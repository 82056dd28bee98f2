/*
 * Gson-mapped media block of a promotion card, holding where an ad is placed and served, its url,
 * and a fallback card to use when the ad content cannot be used.
 */
package com.gallario.android.clients.promotion.model

import com.google.gson.annotations.SerializedName

class CardMedia {
    @SerializedName("pageId")
    var pageId: String? = null
    @SerializedName("identityId")
    var identityId: String = ""
    @SerializedName("placementId")
    var placementId: String? = null
    @SerializedName("type")
    var type: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("fallBackCard")
    var fallBackCard: PromotionCard? = null
}
