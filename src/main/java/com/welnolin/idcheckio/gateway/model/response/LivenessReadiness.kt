package com.welnolin.idcheckio.gateway.model.response

/**
 * Whether the document seen so far holds a face a liveness session can be compared to.
 */
enum class LivenessReadiness { FACE_OK, NO_FACE_ON_THIS_SIDE, NO_FACE_ON_DOCUMENT, NO_FACE_DETECTED }
