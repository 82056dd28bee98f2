/*
 * Callback pair for the end of the SDK flow: a result, or an error with a retry flag.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult

interface IFinalResultListener {
    fun onSdkEnd(result: IdcheckioResult)
    fun onSdkFailed(error : ErrorMsg, isRetryAllowed : Boolean)
}
