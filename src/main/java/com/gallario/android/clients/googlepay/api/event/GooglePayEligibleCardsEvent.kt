/*
 * Holds the eligible-cards response as JSON. The constructor parses responseString, which defaults
 * to an empty object, and handleResult replaces jsonData.
 */
package com.gallario.android.clients.googlepay.api.event

import com.gallario.android.clients.core.events.BaseEvent
import org.json.JSONObject

class GooglePayEligibleCardsEvent
@JvmOverloads constructor(responseString: String = "{}", failed: Boolean = false, message: String = "") :
    BaseEvent<Any>() {

    init {
        jsonData = JSONObject(responseString)
        this.failed = failed
        this.message = message
    }


    override fun handleResult(o: Any?) {
        // Throws if o is not a String or is not valid JSON text.
        jsonData = JSONObject(o as String)
    }
}
