/*
 * Models an OTP challenge parsed from JSON. The companion build passes the challenge to a Builder,
 * which resolves the type, title and subject. It creates the presentation and form screens only
 * when their objects exist under parameters. Each screen is handed the whole challenge and finds
 * its own sub-object. Fields outside the constructor keep their defaults until assigned.
 */
package com.gallario.android.clients.otp.model

import com.gallario.android.clients.authentication.model.Matrix

import org.json.JSONObject

class Otp private constructor(
    val type: Type,
    val title: String,
    val subject: String,
    val presentationScreen: PresentationScreenOtp?,
    val formScreen: FormScreenOtp?
) {
    /**
     * build never sets these four; they keep the defaults shown here until assigned.
     */
    var matrix: Matrix? = null
    var token: String? = null
    var alternateOtp: List<Otp> = ArrayList()
    var debugToken: String = ""

    companion object {
        @JvmStatic
        fun build(challenge: JSONObject): Otp =
            Builder(challenge).build()
    }

    enum class Type(var value: String) {
        BRS_OTP_WEBAUTHN("brs-otp-webauthn"),
        BRS_OTP_SMS("brs-otp-sms"),
        BRS_OTP_EMAIL("brs-otp-email"),
        BRS_OTP_PASSWORD("brs-otp-password"),
        BRS_OTP_LEGACY_BIOMETRIC("brs-otp-legacybiometric"),
        UNKNOWN("unknown");

        companion object {
            @JvmStatic
            fun getTypeFor(value: String): Type {
                values().forEach {
                    if (value == it.value) return it
                }
                return UNKNOWN
            }
        }
    }


    class Builder(private val challenge: JSONObject) {
        /**
         * These lateinit fields are set only inside build; reading them before it runs throws.
         */
        lateinit var type: Type
        lateinit var title: String
        lateinit var subject: String
        var presentationScreen: PresentationScreenOtp? = null
        var formScreen: FormScreenOtp? = null

        fun build(): Otp {
            this.type = Type.getTypeFor(challenge.optString("type", ""))
            val parameters = challenge.optJSONObject("parameters")
            this.title = parameters?.optString("title") ?: ""
            this.subject = parameters?.optString("otpSubject") ?: ""
            presentationScreen =
                if (parameters?.optJSONObject("presentationScreen") != null) PresentationScreenOtp(
                    challenge
                ) else null
            formScreen =
                if (parameters?.optJSONObject("formScreen") != null) FormScreenOtp(challenge) else null

            return Otp(this)
        }
    }

    private constructor(builder: Builder) : this(
        builder.type,
        builder.title,
        builder.subject,
        builder.presentationScreen,
        builder.formScreen
    )

}
