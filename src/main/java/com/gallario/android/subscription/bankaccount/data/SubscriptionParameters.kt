/*
 * Pairs a user key with optional subscription data; both fields can be reassigned.
 */
package com.gallario.android.subscription.bankaccount.data

data class SubscriptionParameters(
    var userKey: String,
    var data: SubscriptionData?
)
