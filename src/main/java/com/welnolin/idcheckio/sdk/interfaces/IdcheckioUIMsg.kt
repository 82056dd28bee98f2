package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.bean.message.EnumMsg

/**
 * Values:
 *  * CLEAR Clear default view for canvas and any images shown (animation, document, manual shoot button...)
 *
 */
enum class IdcheckioUIMsg(vararg internal val msgs: EnumMsg) {
    /**
     * Clear default view for canvas and any images shown (animation, document, manual shoot button...)
     */
    CLEAR(EnumMsg.CLEAR, EnumMsg.HIDE_ZOOM),

    /**
     * Show to user that the SDK needs more movement
     * The display of canvas and widget information are the same as a [IdcheckioResult.NEXT_MOTION]
     */
    DISPLAY_MOTION(EnumMsg.DISPLAY_MOTION),

    /**
     * Display or hide a spinner (circular progress bar indeterminate) while SDK initialization or any session initialization is pending
     */
    SHOW_INITIALIZATION_SPINNER(EnumMsg.SHOW_INITIALIZATION_SPINNER),

    /**
     * Display or hide a spinner (circular progress bar indeterminate) while SDK initialization or any session initialization is pending
     */
    HIDE_INITIALIZATION_SPINNER(EnumMsg.HIDE_INITIALIZATION_SPINNER),

    /**
     * Used to initialize zoom view
     */
    SHOW_ZOOM(EnumMsg.SHOW_ZOOM),

    /**
     * Occurs with analyze mode
     */
    WRONG_SIDE(EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE),

    /**
     * Occurs with analyze mode
     */
    INVALID_DOCUMENT(EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT, EnumMsg.OCR_CHECKSUM_KO),

    /**
     * Occurs with analyze mode
     */
    INVALID_DOCTYPE(EnumMsg.OCR_BAD_DOCTYPE),

    /**
     * Show flash icon (only with [EnumFlashMode.Manual])
     */
    SHOW_FLASH(EnumMsg.SHOW_FLASH),

    /**
     * Show picture being taken when the photo is in progress
     */
    PICTURE_IN_PROGRESS(EnumMsg.PICTURE_IN_PROGRESS),

    /**
     * When the Mrz could not be found even manually
     */
    OCR_FAILED(EnumMsg.OCR_FAILED),


    /**
     * Hide flash icon
     */
    HIDE_FLASH(EnumMsg.HIDE_FLASH),

    /**
     * Occurs with analyze mode
     */
    IMAGE_BLUR(EnumMsg.IMAGE_BLUR),

    /**
     * Occurs with analyze mode
     */
    IMAGE_GLARE(EnumMsg.IMAGE_GLARE),

    /**
     * Used if a treatment is pending (deskew, crop, mrz detection)
     */
    SHOW_LOADING(EnumMsg.SHOW_LOADING),

    /**
     * Used if a treatment is pending (deskew, crop, mrz detection)
     */
    HIDE_LOADING(EnumMsg.HIDE_LOADING),

    /**
     * Used to show the animation in first session mode
     */
    SHOW_SCANNER_ANIMATION(EnumMsg.SHOW_SCANNER_ANIMATION),

    /**
     * Used to hide the animation in first session mode
     */
    HIDE_SCANNER_ANIMATION(EnumMsg.HIDE_SCANNER_ANIMATION),

    /**
     * Used to enable shoot button
     */
    SHOW_MANUAL_BUTTON(EnumMsg.SHOW_MANUAL_BUTTON),

    /**
     * Hide shoot button
     */
    HIDE_MANUAL_BUTTON(EnumMsg.HIDE_MANUAL_BUTTON),

    /**
     * Prompt to scan the verso, which can be skipped
     */
    PROMPT_SCAN_VERSO_SKIPABLE(EnumMsg.PROMPT_SCAN_VERSO_SKIPABLE),

    /**
     * Prompt to scan the verso, which cannot be skipped
     */
    PROMPT_SCAN_VERSO_NON_SKIPABLE(EnumMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE),

    /**
     * Prompt retry
     */

    PROMPT_RETRY(EnumMsg.PROMPT_RETRY)
}
