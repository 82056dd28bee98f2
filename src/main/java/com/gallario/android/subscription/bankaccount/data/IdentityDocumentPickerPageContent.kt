/*
 * Holds an identity-document picker page's texts, Message, available documents, existing files,
 * alerts and progress.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentItem

/**
 * Generated equality compares these lists by content and element order.
 */
data class IdentityDocumentPickerPageContent(
    val title: String,
    val description: String,
    val availableIdentityDocuments: List<IdentityDocumentItem>,
    val secondaryActionTitle: String,
    val noIdentityDocumentMessage: Message,
    val existingIdCheckFiles: List<ExistingIdCheckFiles>,
    val alerts: List<Alert>,
    val welnoLinSdkActivationErrorMessage: String,
    val progress: Double,
)
