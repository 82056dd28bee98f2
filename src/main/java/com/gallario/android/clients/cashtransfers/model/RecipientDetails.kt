package com.gallario.android.clients.cashtransfers.model

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Builds one RecipientDetailsFields per entry of the "fields" object; the list stays empty when
 * "fields" is absent.
 */
class RecipientDetails(val json: JsonObject) {
    var recipientDetailsFields = ArrayList<RecipientDetailsFields>()

    init {
        if (json.has("fields")) {
            val fields = JsonParser.parseString(json["fields"].toString())
            for ((key, value) in fields.asJsonObject.entrySet()) {
                var defaultValue: String? = null
                // A field key missing from the top level gives null here, and null is not
                // JsonNull, so both are checked before asString.
                if (json[key] != null && json[key] !is JsonNull) {
                    defaultValue = json[key].asString
                }
                recipientDetailsFields.add(RecipientDetailsFields(key, value.asJsonObject, defaultValue))
            }
        }
    }
}
