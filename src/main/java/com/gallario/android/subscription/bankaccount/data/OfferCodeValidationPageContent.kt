/*
 * Holds five texts for valid and invalid offer codes and three follow-up buttons; unlike the other
 * page classes, it carries no progress.
 */
package com.gallario.android.subscription.bankaccount.data

data class OfferCodeValidationPageContent(
    val validOfferCodeText: String,
    val invalidOfferCodeText: String,
    val continueWithoutOfferCodeButtonText: String,
    val modifyOfferCodeButtonText: String,
    val continueOfferCodeButtonText: String
)
