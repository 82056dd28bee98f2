package com.gallario.android.clients.accounts.model

import androidx.core.content.c.a
import com.google.gson.JsonObject

/**
 * Holder details of an account identifier, read from its JSON object.
 */
data class HolderInformation(val name: String? = null, val address: String? = null) {
    constructor(jsonObject: JsonObject?) : this(
            name = a.getAsStringOrNull(jsonObject?.get("name")),
            address = a.getAsStringOrNull(jsonObject?.get("address"))
    )
}
