/*
 * Wraps the nullable string returned by the first-login SMS call.
 */
package com.gallario.android.clients.authentication.response

data class FirstLoginSmsResponse (
    val response: String?
)
