/*
 * Gson-mapped category with an id, a label and its banks. The banks list starts empty.
 */
package com.gallario.android.clients.accounts.model

import com.google.gson.annotations.SerializedName

class CategoryAccount {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("label")
    lateinit var label: String

    @SerializedName("banks")
    var banks: List<Bank> = listOf()
}
