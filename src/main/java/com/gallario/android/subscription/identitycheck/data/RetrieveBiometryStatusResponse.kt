/*
 * Wraps one nullable response string, so callers must handle a missing value.
 */
package com.gallario.android.subscription.identitycheck.data

data class RetrieveBiometryStatusResponse(val response: String?)
