/*
 * Unlike the sibling events, init does not parse responseString. jsonData stays as BaseEvent
 * leaves it until handleResult parses a String result.
 */
package com.gallario.android.clients.googlepay.api.event

import com.gallario.android.clients.core.events.BaseEvent
import org.json.JSONObject

/**
 * responseString is kept as a public property and is never turned into JSON.
 */
class GooglePayVerifyContractsEvent @JvmOverloads constructor(val responseString: String = "", failed: Boolean = false, message: String = "") :
    BaseEvent<Any>() {

    init {
        this.failed = failed
        this.message = message
    }


    override fun handleResult(o: Any?) {
        jsonData = JSONObject(o as String)
    }
}
