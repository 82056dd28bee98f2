package com.gallario.android.clients.cashtransfers.model

import com.google.gson.annotations.SerializedName

/**
 * Class representing a field message.
 */
data class FieldMessage(
    @SerializedName("id") val id: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("type") val type: String?
)
