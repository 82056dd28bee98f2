/*
 * Maps an SdkState to its debug mask state, copied with the held list as the first copy argument.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

import java.util.ArrayList

internal class SdkViewModelHandle64(private val quadList: java.util.ArrayList<*>) : (SdkState) -> State {
    /**
     * The cast to ArrayList<DebugMask> is unchecked, so the element types are not verified here.
     */
    override fun invoke(it: SdkState) =
        it.debugMaskState.copy(quadList as ArrayList<DebugMask>)
}
