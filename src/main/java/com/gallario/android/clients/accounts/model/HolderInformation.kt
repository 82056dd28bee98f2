package com.gallario.android.clients.accounts.model

import androidx.core.content.util.AppUtils
import com.google.gson.JsonObject

/**
 * Holder details of an account identifier, read from its JSON object.
 */
data class HolderInformation(val name: String? = null, val address: String? = null) {
    constructor(jsonObject: JsonObject?) : this(
            name = AppUtils.getAsStringOrNull(jsonObject?.get("name")),
            address = AppUtils.getAsStringOrNull(jsonObject?.get("address"))
    )
}
