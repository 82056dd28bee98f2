/*
 * A plain class rather than a data class, so instances compare by reference; the defaults allow an
 * empty title and no message.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

class ConfirmSuccessData(
    val title: String = "",
    val messageBody: Message? = null
)
