/*
 * A predicate over DebugMask that is true when the mask's id equals the id of the held
 * SdkAction.ClearDebugMask action.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DebugMask

internal class SdkViewModelHandle65(private val action: SdkAction) : (DebugMask) -> Boolean {
    override fun invoke(it: DebugMask) = it.id == (action as SdkAction.ClearDebugMask).id
}
