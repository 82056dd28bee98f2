package com.welnolin.idcheckio.gateway.model.response

/**
 * Progress of the video scan session of each side of a document.
 */
data class GetVideoScanStatusResponse(val sessionRectoStatus: SessionStatus?, val sessionVersoStatus: SessionStatus?) {
    data class SessionStatus(val isOk: Boolean, val canContinueChecking: Boolean)
}
