package com.gallario.android.clients.otp.model

import com.gallario.android.clients.navigation.model.ActionLink

import h.e.e.e0.s
import h.e.e.k_2

import org.json.JSONObject

abstract class ScreenOtp {
    lateinit var description: String
    var actionsLink: s<String, ActionLink> = s()

    protected fun retrieveAndAddActionLinks(actions: JSONObject?) {
        if (actions != null) {
            val keys = actions.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                // Stops at the first key whose value is not an object
                val actionLinkJson = actions.optJSONObject(key) ?: return
                actionsLink[key] = k_2().d(actionLinkJson.toString(), ActionLink::class.java)
            }
        }
    }
}
