/*
 * Reports a CIS operation's outcome: success with an optional value and message, or failure with
 * an ErrorMsg.
 */
package com.welnolin.idcheckio.sdk.interfaces.cis

import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

interface CISInterface {
    fun onCISSuccess(cisEnum: CISEnum, value: Any?, message: String? = null)
    fun onCISFailed(cisEnum: CISEnum, errorMsg: ErrorMsg)
}
