package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

/**
 * Gateway liveness operations, wrapped in ResultWrapper like the file calls.
 */
interface LivenessRepository {

    /**
     * Start a liveness
     * @param realm To know in which realm the file has to be created
     * @param folderUid To know which folder the document has to be added
     * @param biometricConsent If you have not the consent of the user to do a liveness, let it false
     * @param referenceDocumentUid An uid of a document containing the customer picture (should have a picture only in the repository add a 400 GW error otherwise)
     * @param disableManualAnalysis To choose if the liveness can be reviewed in the console
     * @return The GW response of the request
     */
    suspend fun startLiveness(realm: String, folderUid: String?, biometricConsent: Boolean, referenceDocumentUid: String, disableManualAnalysis: Boolean?) : ResultWrapper<GatewayResponse>
}
