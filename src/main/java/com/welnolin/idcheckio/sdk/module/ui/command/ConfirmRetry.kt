/*
 * Command that hands execution straight to the dialog button listener given at construction and
 * sends no message itself.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.module.ui.IDialogButtonClickedListener

internal class ConfirmRetry(private val listener: IDialogButtonClickedListener) : Command {

    override fun execute() {
        listener.onDialogButtonClicked()
    }
}
