/*
 * Serializable extraction settings for one document side: a codeline requirement and a face
 * detection switch.
 */
package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable

data class Extraction(
    val codeline: DataRequirement,
    val face: FaceDetection
) : Serializable
