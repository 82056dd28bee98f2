/*
 * Callback contract for CIS flows: parameters ready, final result, or a fatal error.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

interface ICisListener {
    fun onCisReady(params: CaptureParams)
    fun onEnd(result: IdcheckioResult)
    fun onFatalError()
}
