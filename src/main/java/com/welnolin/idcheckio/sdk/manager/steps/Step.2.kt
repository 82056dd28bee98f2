package com.welnolin.idcheckio.sdk.manager.steps

import android.content.Context
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.isNfcEnabled
import java.util.EnumMap

//region Utils

internal fun noModuleRequirements() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)

/**
 * The eMRTD step runs only when the state enables it and NFC is on right now, so the check has to
 * be repeated at the moment of use rather than cached.
 */
internal fun canEmrtdStepBeExecuted(statesProvider: IStatesProvider, context: Context) = statesProvider.useEmrtd() && isNfcEnabled(context)

/**
 * A null params value is still passed to getCisTypeFrom, so its result for null decides whether
 * attachments are used; only CISType.OTHER selects the attachment path.
 */
internal fun mustUseAddAttachment(params: CaptureParams?) = getCisTypeFrom(params) == CISType.OTHER

//endregion Utils
