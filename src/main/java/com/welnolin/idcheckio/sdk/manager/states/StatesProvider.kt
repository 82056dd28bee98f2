/*
 * Keeps the session state as plain in-memory properties. A new instance starts on side 1 and
 * offline, with zero retries and every status, result and image-part list unset.
 */
package com.welnolin.idcheckio.sdk.manager.states

import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageQualityStatus

class StatesProvider : IStatesProvider {
    override var onlineContext: OnlineContext? = null
    override var alreadyDoneRetries: Int = 0
    /**
     * Starts true, so every step passes the side check in Step.acceptPrerequisite until this is
     * switched to false.
     */
    override var currentlyOnFirstSide: Boolean = true
    override var currentlyOnLine: Boolean = false
    override var isFastCheckQualityOk: Boolean? = null
    override var latestIdcheckioResult: IdcheckioResult? = null
    override var realm: String? = null
    override var bioLivenessStatus: LivenessStatus? = null
    override var documentQualityStatus: ImageQualityStatus? = null
    override var videoScanStatus: VideoScanStatus? = null
    override var emrtdStatus: EmrtdStatus? = null
    override var mustScanSecondSideFromParams: Boolean = false
    override var documentIsOneSided: Boolean = false
    override var userDecidedToSkipSide2: Boolean = false
    override var imageParts: List<ImagePart>? = null
    /**
     * Starts as an empty mutable set rather than null, so callers can add to it without a null
     * check.
     */
    override var treatedImageParts: MutableSet<ImagePart> = mutableSetOf()

    /**
     * True only for exactly AVAILABLE. A null or any other status gives false, which also makes
     * canEmrtdStepBeExecuted false whatever the NFC state.
     */
    override fun useEmrtd(): Boolean = emrtdStatus == EmrtdStatus.AVAILABLE
}
