/*
 * Shows a dialog of the given type, filling its icon, text, button label and timeout from the
 * action's dialog data.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * action must be SdkAction.ShowDialog or the cast throws; the dialog type comes from the separate
 * dialogTypeValue argument, not from the action.
 */
internal class SdkViewModelHandle49(private val dialogTypeValue: DialogType, private val action: SdkAction) : (SdkState) -> State by { state ->
        state.dialogState.copy(
            isVisible = true,
            dialogType = dialogTypeValue,
            dialogIcon = (action as SdkAction.ShowDialog).dialogData.icon,
            dialogText = action.dialogData.text,
            buttonLabel = action.dialogData.buttonLabel,
            timeout = action.dialogData.timeout
        )
   }
