/*
 * Declares the mutable session state shared by the capture steps. Step.acceptPrerequisite reads
 * the online flag and the side flags below to decide whether a step may run.
 */
package com.welnolin.idcheckio.sdk.manager.states

import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageQualityStatus

interface IStatesProvider {
    var onlineContext: OnlineContext?
    var alreadyDoneRetries: Int
    /**
     * When this is false, a step that is not side-agnostic passes only if the document is
     * two-sided, the params require side 2, and the user has not skipped side 2.
     */
    var currentlyOnFirstSide: Boolean
    /**
     * A step whose requireOnLine is true is refused while this is false.
     */
    var currentlyOnLine: Boolean
    var isFastCheckQualityOk: Boolean?
    var latestIdcheckioResult: IdcheckioResult?
    var realm: String?
    var bioLivenessStatus: LivenessStatus?
    var documentQualityStatus: ImageQualityStatus?
    var videoScanStatus: VideoScanStatus?
    var emrtdStatus: EmrtdStatus?
    var mustScanSecondSideFromParams: Boolean
    var documentIsOneSided: Boolean
    var userDecidedToSkipSide2: Boolean
    var imageParts: List<ImagePart>?
    var treatedImageParts: MutableSet<ImagePart>

    fun useEmrtd(): Boolean
}
