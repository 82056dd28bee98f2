/*
 * Bundles the introduction pages with text for two modals: a titled document list and a
 * string-keyed map.
 */
package com.gallario.android.subscription.bankaccount.data

data class IntroductionContent(
    val introductionPagesContent: List<IntroductionPageContent>,
    val identityDocumentsListModalTitle: String,
    val identityDocumentsListModalSubtitle: String,
    val identityDocumentListContent: List<String>,
    val cashTransferEligibilityModalContent: HashMap<String, String>
)
