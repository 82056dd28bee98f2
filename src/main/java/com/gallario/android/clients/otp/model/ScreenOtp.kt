/*
 * Base for OTP screens: subclasses set description and call retrieveAndAddActionLinks to fill an
 * insertion-ordered map of ActionLinks parsed by Gson.
 */
package com.gallario.android.clients.otp.model

import com.gallario.android.clients.navigation.model.ActionLink

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.Gson

import org.json.JSONObject

abstract class ScreenOtp {
    /**
     * Subclasses must assign this in their init before any read.
     */
    lateinit var description: String
    var actionsLink: LinkedTreeMap<String, ActionLink> = LinkedTreeMap()

    /**
     * A null actions object adds nothing; new entries join those already in the map, and repeated
     * keys overwrite.
     */
    protected fun retrieveAndAddActionLinks(actions: JSONObject?) {
        if (actions != null) {
            val keys = actions.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                // Stops at the first key whose value is not an object
                val actionLinkJson = actions.optJSONObject(key) ?: return
                actionsLink[key] = Gson().fromJson(actionLinkJson.toString(), ActionLink::class.java)
            }
        }
    }
}
