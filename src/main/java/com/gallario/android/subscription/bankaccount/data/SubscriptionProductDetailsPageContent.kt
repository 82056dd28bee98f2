/*
 * Groups a title, a list of credit cards, two action titles and a message into one value.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

/**
 * As a data class, its equals, hashCode and copy cover all five fields, including the card list.
 */
data class SubscriptionProductDetailsPageContent(
    val title: String,
    val creditCards: List<ProductData>,
    val mainActionTitle: String,
    val secondaryActionTitle: String,
    val anotherCreditCardMessage: Message
)
