/*
 * Holds folder, document and task uids plus the same status fields as AddImageResponse, in a
 * different order; every field, the uids included, may be null.
 */
package com.welnolin.idcheckio.gateway.model.response

data class DocumentResponse(val folderUid: String?,
                            val documentUid: String?,
                            val taskUid: String?,
                            val emrtdStatus: EmrtdStatus?,
                            val videoScanStatus: VideoScanStatus?,
                            val imageParts: List<ImagePart>?,
                            val livenessReadiness: LivenessReadiness?,
                            val qualityOk: Boolean?)
