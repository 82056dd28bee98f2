package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.module.ui.IDialogButtonClickedListener

/**
 * Sends no response; only notifies the listener that the dialog button was clicked.
 */
internal class ConfirmDialogWrongSideDetected(private val listener: IDialogButtonClickedListener) : Command {
    /**
     * Sends nothing to the backend; it only notifies the listener.
     */
    override fun execute() {
        listener.onDialogButtonClicked()
    }

}
