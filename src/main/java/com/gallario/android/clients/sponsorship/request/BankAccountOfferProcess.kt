/*
 * Points the shared sponsorship process request at the bank account offer content endpoint;
 * fetching and parsing are inherited from BaseSponsorshipProcess.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.ProcessContentResponse

class BankAccountOfferProcess(
    featureId: String,
    updateDataState: (ApiState<ProcessContentResponse>) -> Unit
) :
    BaseSponsorshipProcess(featureId, updateDataState) {

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/bank/sponsorship/bankaccountofferprocesscontent"
    }
}
