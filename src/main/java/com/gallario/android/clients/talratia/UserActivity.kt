/*
 * Activity kinds whose `label` string is passed to the SDK by `notifyUserActivity`.
 */
package com.gallario.android.clients.talratia

enum class UserActivity constructor (val label: String) {
    LOGIN("login"),
    TRANSACTION("transaction"),
    BENEFICIARY("add payee"),
    CONNECTED("in session"),
    NEW_ACCOUNT("new_account")
}
