/*
 * Holds an action id plus a target that the JSON may send under either the action or the link key.
 */
package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.annotations.SerializedName

class Action {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("action")
    private var action: ActionLink? = null

    @SerializedName("link")
    private var link: ActionLink? = null

    /**
     * Reads prefer action, then link; writes set both, so a later read returns the written value.
     */
    var actionLink: ActionLink?
        get() = action ?: link
        set(value) {
            action = value
            link = value
        }
}
