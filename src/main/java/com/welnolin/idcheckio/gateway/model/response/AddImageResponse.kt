/*
 * Holds the image parts, video scan, liveness, quality and Emrtd statuses that come back; any
 * field may be null, so check before use.
 */
package com.welnolin.idcheckio.gateway.model.response

data class AddImageResponse(val imageParts: List<ImagePart>?,
                            val videoScanStatus: VideoScanStatus?,
                            val livenessReadiness: LivenessReadiness?,
                            val qualityOk: Boolean?,
                            val emrtdStatus: EmrtdStatus?)
