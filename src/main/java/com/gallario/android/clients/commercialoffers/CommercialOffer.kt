package com.gallario.android.clients.commercialoffers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One commercial offer of the customer: column 1 shows the reward (info1 above, info2 € and info3 below), column 2
 * the extra price (info4 €) and discount (info5).
 */
class CommercialOffer(
    val crmLabel: String,
    val icon: String?,
    val url: String,
    val description: String,
    val displayCustomerRewardInfo1: String?,
    val displayCustomerRewardInfo2: Int,
    val displayCustomerRewardInfo3: String?,
    val displayCustomerRewardInfo4: Int?,
    val displayCustomerRewardInfo5: String?,
    val disclaimer: String?,
    val offerId: Int,
    val endDate: Date?,
    val legalNotice: String,
    val offerCode: String?,
    personalizedMsg: String
) {
    val personnalizedMsg = personalizedMsg
    val title get() = crmLabel

    fun col1Footer() = displayCustomerRewardInfo3.orEmpty()

    fun col2Header() = displayCustomerRewardInfo3.orEmpty()

    fun readableEndDate(): String = endDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(it) }.orEmpty()
}
