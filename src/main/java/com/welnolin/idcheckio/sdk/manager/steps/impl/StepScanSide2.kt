/*
 * Side-2 scan step: it keeps every rule of side 1 and reports only SIDE_2_SCAN as its id.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId

internal open class StepScanSide2(
    captureParams: CaptureParams,
    msgHandler: IMsgHandler
) : StepScanSide1(captureParams, msgHandler) {
    override val stepId = StepId.SIDE_2_SCAN
}
