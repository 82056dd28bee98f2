/*
 * Gson-mapped details for an action link: a remaining count that defaults to 0, a FAQ link and a
 * sub-label.
 */
package com.gallario.android.clients.accounts.model

import com.google.gson.annotations.SerializedName

class ActionLinkInformations {

    @SerializedName("remaining")
    var remaining: Int = 0

    @SerializedName("faqLink")
    lateinit var faqLink: String

    @SerializedName("subLabel")
    lateinit var subLabel: String

}
