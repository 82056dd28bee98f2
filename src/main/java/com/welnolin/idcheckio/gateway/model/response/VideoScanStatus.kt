package com.welnolin.idcheckio.gateway.model.response

/**
 * Whether a video scan can follow the pictures of a document.
 */
enum class VideoScanStatus { AVAILABLE, UNAVAILABLE }
