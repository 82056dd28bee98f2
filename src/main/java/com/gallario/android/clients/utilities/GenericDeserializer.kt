/*
 * Gson adapter that builds Identifier and HolderInformation by passing their raw JSON object to
 * each constructor; GsonProvider registers it for both types.
 */
package com.gallario.android.clients.utilities

import com.gallario.android.clients.accounts.model.HolderInformation
import com.gallario.android.clients.accounts.model.Identifier
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Builds [Identifier] and [HolderInformation] instances from their JSON object.
 */
class GenericDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // Branches on the requested type, not on the JSON content; any other type throws, and a
        // non-object element fails at asJsonObject.
        return when(type) {
            Identifier::class.java -> Identifier(json.asJsonObject)
            HolderInformation::class.java -> HolderInformation(json.asJsonObject)
            else -> throw Exception("Unknown type $type")
        }
    }
}
