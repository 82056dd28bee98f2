/*
 * Reuses the folder-creation step for attachment flows and changes only the rule that decides when
 * the step may run.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment

internal class StepCreateFileForAttachment(
    captureParams: CaptureParams,
    fileRepository: FileRepository,
    stepFinishedHandler: StepFinishedHandler,
    statesProvider: IStatesProvider,
    private val cisManager: CisManager?
) : StepCreateFile(captureParams, fileRepository, stepFinishedHandler, statesProvider, cisManager) {
    /**
     * No document UID is required here: the step runs when the capture params call for adding an
     * attachment and no folder UID exists; a null manager yields null for folderUid, so only
     * mustUseAddAttachment decides.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return captureParams.mustUseAddAttachment() && cisManager?.onlineContext?.folderUid == null
    }
}
