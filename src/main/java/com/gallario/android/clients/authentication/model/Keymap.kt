/*
 * Gson-mapped holder for the JSON "keys" object as string-to-string pairs.
 */
package com.gallario.android.clients.authentication.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class Keymap {
    @SerializedName("keys")
    lateinit var keys: HashMap<String, String>
}
