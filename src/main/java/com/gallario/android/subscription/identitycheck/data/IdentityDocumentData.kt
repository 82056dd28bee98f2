package com.gallario.android.subscription.identitycheck.data

/**
 * The analysis report of the identity document, as Gson maps the SDK's document fields onto it.
 */
class IdentityDocumentData(val codeLine: StringValue? = null)
