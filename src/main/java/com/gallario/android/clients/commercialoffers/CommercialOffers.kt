package com.gallario.android.clients.commercialoffers

import com.gallario.android.clients.navigation.model.ActionLink

/** The customer's commercial offers with the header of their screen and the total amount they can earn. */
class CommercialOffers(
    val totalAmount: Int,
    amountTitlePrefix: String,
    list: List<CommercialOffer>,
    val title: String,
    val subtitle: String,
    val subtitleDetails: String,
    val subtitleConditions: String,
    mainTitle: String,
    val action: ActionLink
) {
    val totalAmountPrefix = amountTitlePrefix
    val offerList = list
    val amountTitle = mainTitle
}
