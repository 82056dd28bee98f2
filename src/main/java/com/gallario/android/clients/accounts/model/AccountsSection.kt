/*
 * Gson-mapped account section that groups categories, balances and opportunities under one id.
 */
package com.gallario.android.clients.accounts.model

import com.gallario.android.clients.opportunities.model.Opportunity
import com.google.gson.annotations.SerializedName

class AccountsSection {

    @SerializedName("id")
    lateinit var id: String

    /**
     * The lists start empty, so a missing key gives an empty list, though an explicit JSON null
     * still replaces it.
     */
    @SerializedName("categories")
    var categories: List<CategoryAccount> = listOf()

    @SerializedName("balances")
    var balances: List<Balance> = listOf()

    @SerializedName("opportunities")
    var opportunities: List<Opportunity> = listOf()
}
