/*
 * Reads parameters.formScreen of an OTP challenge into description, OTP length and action links;
 * missing values give empty text, length 0 and no links.
 */
package com.gallario.android.clients.otp.model

import org.json.JSONObject

class FormScreenOtp(json: JSONObject) : ScreenOtp() {

    val otpLength: Int

    init {
        val parameters = json.optJSONObject("parameters")
        val companionScreen = parameters?.optJSONObject("formScreen")
        description = companionScreen?.optString("description") ?: ""
        otpLength = companionScreen?.optInt("otpLength") ?: 0
        retrieveAndAddActionLinks(companionScreen?.optJSONObject("actions"))
    }
}
