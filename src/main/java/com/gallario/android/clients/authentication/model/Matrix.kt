/*
 * Pairs a Keymap with a challenge string from JSON; reading an unset lateinit field throws.
 */
package com.gallario.android.clients.authentication.model

import com.google.gson.annotations.SerializedName

class Matrix {
    @SerializedName("keymap")
    lateinit var keymap: Keymap

    @SerializedName("matrixRandomChallenge")
    lateinit var matrixRandomChallenge: String
}
