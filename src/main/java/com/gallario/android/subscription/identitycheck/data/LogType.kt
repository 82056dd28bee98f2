/*
 * Two log levels an event can carry; the lowercase constant names are what serializers write by
 * default.
 */
package com.gallario.android.subscription.identitycheck.data

enum class LogType {
    info,
    error
}
