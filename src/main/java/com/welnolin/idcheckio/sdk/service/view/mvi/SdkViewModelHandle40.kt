/*
 * Replaces the custom UI message list and shows or hides the message area.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.CustomUiMessage
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Both visibility flags follow isEmpty rather than messageList, and the list is stored even when
 * isEmpty is true.
 */
internal class SdkViewModelHandle40(private val isEmpty: Boolean,
                                      private val messageList: List<CustomUiMessage>) : (SdkState) -> State by { state ->
        state.customUiMessageState.copy(
            isMessageVisible = !isEmpty,
            isVisible = !isEmpty,
            messageList = messageList
        )
   }
