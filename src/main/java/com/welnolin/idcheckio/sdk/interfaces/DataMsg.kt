package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

/**
 * Used with [IdcheckioInteraction.DATA]
 * @param result The result to display
 */
data class DataMsg(val result: IdcheckioResult) : IdcheckioMsg()
