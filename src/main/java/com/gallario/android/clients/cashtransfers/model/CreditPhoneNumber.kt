/*
 * Gson-mapped holder for a phone number pattern, left null when absent.
 */
package com.gallario.android.clients.cashtransfers.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditPhoneNumber(
    @SerializedName("pattern")
    var pattern: String? = null
) : Serializable
