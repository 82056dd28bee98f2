package com.gallario.android.clients.cashtransfers.model

import com.google.gson.JsonNull
import com.google.gson.JsonObject

class RecipientDetailsFields(val key: String, val json: JsonObject, var defaultValue: String?) {

    var label: String? = getValueString("label")
    var required: Boolean? = getValueBoolean("required")
    /**
     * Every field starts disabled; only the one keyed "label" is made editable.
     */
    var disabled: Boolean = true

    init {
        // Resolve the default value through the field's choices
        if (json.asJsonObject.has("choices")) {
            // The default is replaced by its choice entry; a default absent from the choices
            // is kept as it is.
            val choice = json.asJsonObject["choices"].asJsonObject[defaultValue]
            if (choice != null && choice !is JsonNull) {
                defaultValue = choice.asString
            }
        }
        if (key == "label") {
            disabled = false
        }
    }


    /**
     * Returns null when the key is absent or JSON null; any other non-boolean value makes
     * asBoolean throw.
     */
    private fun getValueBoolean(key: String): Boolean? {
        var requiredValue: Boolean? = null
        if (json.has(key) && json[key] !is JsonNull) {
            requiredValue = json[key].asBoolean
        }
        return requiredValue
    }

    private fun getValueString(key: String): String? {
        var valueString: String? = null
        if (json.has(key) && json[key] !is JsonNull) {
            valueString = json[key].asString
        }
        return valueString
    }

}
