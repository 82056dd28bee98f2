/*
 * Wraps one string for kotlinx serialization, which falls back to the empty default when the field
 * is absent.
 */
package com.gallario.android.subscription.identitycheck.data

import kotlinx.serialization.Serializable

@Serializable
data class StringValue(val value: String = "")
