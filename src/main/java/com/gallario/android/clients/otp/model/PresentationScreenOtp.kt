/*
 * Reads parameters.presentationScreen of an OTP challenge into description, user contact and
 * action links; userContact uses getString, so a present screen without it throws JSONException.
 */
package com.gallario.android.clients.otp.model

import org.json.JSONObject

class PresentationScreenOtp(json: JSONObject) : ScreenOtp() {
    val userContact: String?

    init {
        val parameters = json.optJSONObject("parameters")
        val companionScreen = parameters?.optJSONObject("presentationScreen")
        description = companionScreen?.optString("description") ?: ""
        userContact = companionScreen?.getString("userContact")
        retrieveAndAddActionLinks(companionScreen?.optJSONObject("actions"))
    }
}
