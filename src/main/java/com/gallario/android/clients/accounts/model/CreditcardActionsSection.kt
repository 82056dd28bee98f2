package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.annotations.SerializedName

/**
 * One group of card actions: a header label and its links.
 */
class CreditcardActionsSection {

    @SerializedName("label")
    var label: String? = null

    @SerializedName("links")
    var links: List<ActionLink>? = null
}
