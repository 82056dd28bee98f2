/*
 * Holds one log event's user key, type, error code, message and string parameters. Gson field
 * names, kotlinx serialization and Java serialization can all encode it, and errorCode alone stays
 * mutable.
 */
package com.gallario.android.subscription.identitycheck.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class LogSdkEventRequestParameters(
    @SerializedName("userKey")
    val userKey: String,

    @SerializedName("type")
    val type: LogType,

    @SerializedName("errorCode")
    var errorCode: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("parameters")
    val parameters: Map<String, String>
) : JavaSerializable
