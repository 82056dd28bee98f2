package com.gallario.android.subscription.identitycheck.data

/**
 * One document of the picker: its label and its document type (the value sent to the SDK).
 */
data class IdentityDocumentItem(val label: String, val value: String) {
    val type: String
        get() = value
}
