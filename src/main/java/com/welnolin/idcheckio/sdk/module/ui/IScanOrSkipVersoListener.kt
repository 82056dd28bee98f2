/*
 * Callback for choosing to scan or to skip the document verso.
 */
package com.welnolin.idcheckio.sdk.module.ui

interface IScanOrSkipVersoListener {
    fun onScanVersoButtonClicked()
    fun onSkipVersoButtonClicked()
}
