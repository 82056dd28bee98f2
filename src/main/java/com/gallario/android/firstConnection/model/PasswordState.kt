/*
 * Enumerates the states of a password entry; PasswordCreationViewModel sets only NOT_FULFILLED and
 * FULFILLED.
 */
package com.gallario.android.firstConnection.model

enum class PasswordState {
    NOT_FULFILLED,
    LOADING,
    FULFILLED
}
