/*
 * Wraps one JSON string parsed both as an object and as an array; each part that fails to parse is
 * left empty.
 */
package com.gallario.android.clients.core.base

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonPayload private constructor(
    val jsonObject: JSONObject,
    val jsonArray: JSONArray
) {

    /**
     * Both parts empty.
     */
    constructor() : this(JSONObject(), JSONArray())

    private constructor(builder: Builder) : this(builder.jsonObject, builder.jsonArray)

    class Builder(private val json: String) {
        lateinit var jsonObject: JSONObject
        lateinit var jsonArray: JSONArray

        fun build(): JsonPayload {
            // For "[1,2]" the object parse throws, so jsonObject is empty while jsonArray holds
            // two elements; an object string does the reverse.
            jsonObject = try {
                JSONObject(json)
            } catch (e: JSONException) {
                JSONObject()
            }

            jsonArray = try {
                JSONArray(json)
            } catch (e: JSONException) {
                JSONArray()
            }

            return JsonPayload(this)
        }
    }
}
