package com.welnolin.idcheckio.sdk.service.view

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ActionState

/**
 * A specific [View.OnKeyListener] responsible for translating [KeyEvent.KEYCODE_BACK] views events into [SdkAction]s
 * to abort sdk workflow and close views.
 * 
 * @property layout The [FrameLayout] filling the screen, the listener is set upon.
 * @property viewService The [ViewService] used to dispatch [SdkAction]s to perform the desired effects.
 * @property state The subjacent [ActionState] of the View Layer.
 */
private class QuitKeyListener(
    private val layout: FrameLayout,
    private val viewService: ViewService,
    private val state: ActionState
) : View.OnKeyListener {
    
    /**
     * Only perform update when [KeyEvent.KEYCODE_BACK] is released.
     * <ul>
     *  <li/>When [ActionState.isConfirmAbortActivated] and the confirmation popup is not displayed, ask for confirmation before leaving workflow.
     *  <li/>Otherwise hide the confirmation, send [SdkAction.Back], remove this listener and stop the view.
     * </ul>
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false for other keys lets them propagate.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // The event is assumed non-null for the back key; only ACTION_UP acts, and the ACTION_DOWN
        // is still consumed so the back press does not leak.
        if (event!!.action == KeyEvent.ACTION_UP) {
            // The first release shows the confirmation; a release while it is displayed, or when
            // confirmation is off, quits.
            if (state.isConfirmAbortActivated && !state.isConfirmPopupDisplayed) {
                viewService.sdkViewModel.dispatch(SdkAction.ShowQuitConfirmation)
            } else {
                viewService.sdkViewModel.dispatch(SdkAction.HideQuitConfirmation)
                viewService.sdkViewModel.dispatch(SdkAction.Back)
                // Detaching first prevents a further back press from dispatching Back again during
                // stop.
                layout.setOnKeyListener(null)
                viewService.idcheckioView.stop(true)
            }
        }
        return true
    }
}
