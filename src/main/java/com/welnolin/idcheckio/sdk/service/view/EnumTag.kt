/*
 * Declares 21 names for UI elements such as the message view, masks, torch, tutorials and debug
 * overlays; the constants carry no data or behaviour.
 */
package com.welnolin.idcheckio.sdk.service.view

internal enum class EnumTag {
    MESSAGE_VIEW,
    MASK,
    DATA_VIEW,
    TORCH,
    MANUAL_BUTTON,
    LOADING_VIEW,
    MAIN_VIEW,
    LOGO,
    CUSTOM_UI_MESSAGE,
    CUSTOM_UI_MESSAGE_MASK,
    DEBUG_VIEW,
    TUTORIAL,
    HEXAGONE_TARGET,
    HEXAGONE_FACE,
    ADJUST_CROP,
    DEBUG_MASK,
    DEBUG_TEXT,
    EMRTD_TUTORIAL,
    NFC_CONTENT,
    TILT_DOCUMENT_ANIMATION,
    GLARE_ACQUISITION
}
