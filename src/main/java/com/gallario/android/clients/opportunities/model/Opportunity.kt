/*
 * Gson-mapped model holding an opportunity's display label and its actions, both empty by default.
 */
package com.gallario.android.clients.opportunities.model

import com.gallario.android.clients.accounts.model.Action

import com.google.gson.annotations.SerializedName

class Opportunity {
    @SerializedName("actions")
    var actions: List<Action> = listOf()

    @SerializedName("label")
    var label: String = ""
}
