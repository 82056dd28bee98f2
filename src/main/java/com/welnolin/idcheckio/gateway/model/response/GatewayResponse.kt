package com.welnolin.idcheckio.gateway.model.response

/**
 * Generic answer of the CIS gateway (file, check, liveness, attachment...): the uids it created and, for a liveness, its token.
 */
data class GatewayResponse(val folderUid: String?,
                           val documentUid: String?,
                           val taskUid: String?,
                           val token: String?)
