/*
 * Carries the three strings that postCheckPassword passes to CheckFirstPasswordRequest, each empty
 * by default.
 */
package com.gallario.android.firstConnection.model

data class PasswordCreationData(
        val matrixRandomChallenge : String = "",
        val password: String = "",
        val confirmPassword: String = ""
)
