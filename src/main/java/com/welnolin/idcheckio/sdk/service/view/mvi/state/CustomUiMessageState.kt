package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CustomUiMessage
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * State data class for all info about the CustomUiMessage DataView
 */
data class CustomUiMessageState(
    val isCustomUiMessageMaskDisplayed: Boolean = false,
    @ColorRes val maskColor: Int = R.color.idcheckio_sdk_liveness_message_mask,
    val isCustomUiMessageLayoutDisplayed: Boolean = false,
    val messageList: List<CustomUiMessage> = arrayListOf(),
    val isCustomButtonVisible: Boolean = false,
    val customButtonText: String = "",
    @IdRes val customButtonId: Int = 0,
) : State
