/*
 * A Gson model of authentication settings in which biometric may be null. A missing threshold
 * reads as 0, since BiometricSettings has a no-argument constructor.
 */
package com.gallario.android.clients.settings.model

import com.google.gson.annotations.SerializedName

data class AuthSettings(
    @SerializedName("biometric")
    val biometric: BiometricSettings?
) {
    data class BiometricSettings(
        @SerializedName("threshold")
        val threshold: Int = 0
    )
}
