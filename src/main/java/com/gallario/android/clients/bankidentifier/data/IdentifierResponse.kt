/*
 * Wraps an optional Identifier; the JsonObject constructor builds one from that object's
 * identifier member.
 */
package com.gallario.android.clients.bankidentifier.data

import com.gallario.android.clients.accounts.model.Identifier
import com.google.gson.JsonObject

data class IdentifierResponse(
    val identifier: Identifier? = null
) {
    constructor(jsonObject: JsonObject) : this(Identifier(jsonObject["identifier"].asJsonObject))
}
