package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Data class used to represent the dialog [State].
 */
data class DialogState(
    val isDialogDisplayed: Boolean = false,
    val dialogType: DialogType? = null,
    val iconId: String? = null,
    val text: String? = null,
    val buttonLabel: String? = null,
    val timeout: Double? = null,
    val needRedraw: Boolean = false
) : State {

    /**
     * These Int codes are separate from the dialogType property, which holds a DialogType enum;
     * this class never converts between them, so keep their values 0 to 2 in step with INFO,
     * WARNING, ERROR order.
     */
    companion object {
        /**
         * Type used to display a dialog with an information message.
         */
        const val DIALOG_TYPE_INFO = 0

        /**
         * Type used to display a dialog with a warning message.
         */
        const val DIALOG_TYPE_WARNING = 1

        /**
         * Type used to display a dialog with an alert message.
         */
        const val DIALOG_TYPE_ALERT = 2
    }
}
