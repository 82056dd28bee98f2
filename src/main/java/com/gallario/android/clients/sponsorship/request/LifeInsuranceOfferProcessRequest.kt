package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.ProcessContentResponse

/**
 * Ce service web REST a pour objectif de récupérer le contenu à afficher dans le processus de parrainage que l'on
 * utilise en mode offre d'assurance vie.
 */
class LifeInsuranceOfferProcessRequest(
    featureId: String,
    updateDataState: (ApiState<ProcessContentResponse>) -> Unit
) : BaseSponsorshipProcess(featureId, updateDataState) {

    /**
     * Only the endpoint is set here; the method, parameters and parsing come from
     * BaseSponsorshipProcess.
     */
    override fun getEndpoint(): String =
        "/_user_/_{userHash}_/bank/sponsorship/lifeinsuranceofferprocesscontent"
}
