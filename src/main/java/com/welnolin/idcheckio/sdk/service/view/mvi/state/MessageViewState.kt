package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * View state for the instruction message view.
 * @property isMessageViewDisplayed whether or not the message view is displayed
 * @property messageView the [EnumMessageView] for the current instruction
 * @property foregroundColor the message view label color
 * @property backgroundColor the message view background color
 * @property displayOnTop whether the message view is displayed on top or bottom
 * of the view
 */
data class MessageViewState(
        val isMessageViewDisplayed: Boolean = false,
        val messageView: EnumMessageView? = null,
        val foregroundColor: Int = 0xFF000000.toInt(),
        val backgroundColor: Int = 0xFFFFFFFF.toInt(),
        val displayOnTop: Boolean = true,
        val retryView: Boolean = true
) : State
