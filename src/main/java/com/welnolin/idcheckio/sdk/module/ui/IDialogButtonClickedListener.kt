/*
 * Callback for a single dialog button click, taking no arguments.
 */
package com.welnolin.idcheckio.sdk.module.ui

interface IDialogButtonClickedListener {
    fun onDialogButtonClicked()
}
