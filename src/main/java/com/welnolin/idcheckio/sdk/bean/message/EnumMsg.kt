/*
 * Gives every inter-view message exactly one MsgType, which names the kind of receiver it belongs
 * to. Each constant passes its category to the constructor and keeps it in msgType. Routing
 * therefore depends only on that argument, not on which section comment the constant sits under.
 * groupBy turns a category back into its messages; for example, groupBy(SENSOR) yields
 * START_SENSOR and STOP_SENSOR. Changing the argument of a constant moves it to a different group
 * list.
 */
package com.welnolin.idcheckio.sdk.bean.message

import com.welnolin.idcheckio.sdk.bean.message.MsgType.BROADCAST
import com.welnolin.idcheckio.sdk.bean.message.MsgType.CAMERA
import com.welnolin.idcheckio.sdk.bean.message.MsgType.NETWORK
import com.welnolin.idcheckio.sdk.bean.message.MsgType.NFC
import com.welnolin.idcheckio.sdk.bean.message.MsgType.RESULT
import com.welnolin.idcheckio.sdk.bean.message.MsgType.SENSOR
import com.welnolin.idcheckio.sdk.bean.message.MsgType.UI

/**
 * Enum listing all inter-view messages. For each message we define its type.
 */
enum class EnumMsg constructor(val msgType: MsgType) {

    /**
     * Send the result of document processing at the end of the capture process
     */
    PROCESSING_RESULT(RESULT),
    /**
     * These results from NFC, liveness and video scanning share the RESULT category with
     * PROCESSING_RESULT, so groupBy(RESULT) returns all six constants.
     */
    NFC_RESULT(RESULT),
    LIVENESS_SUCCESS(RESULT),
    LIVENESS_FAILURE(RESULT),
    VIDEOIDSCAN_SUCCESS(RESULT),
    VIDEOIDSCAN_FAILURE(RESULT),

    /**
     * OverlayView
     */
    DATA(UI),
    QUAD(UI),
    CLEAR(UI),
    DISPLAY_MOTION(UI),
    SHOW_INITIALIZATION_SPINNER(UI),
    HIDE_INITIALIZATION_SPINNER(UI),
    SHOW_LOADING(UI),
    HIDE_LOADING(UI),
    SHOW_ZOOM(UI),
    HIDE_ZOOM(UI),
    SHOW_FLASH(UI),
    HIDE_FLASH(UI),
    IMAGE_BLUR(UI),
    IMAGE_GLARE(UI),
    IMAGE_OK(UI),
    OCR_FAILED(UI),
    OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(UI),
    OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(UI),
    HIDE_MASK(UI),
    ENABLE_LOGO(UI),
    /**
     * Despite their network wording, these three are typed UI, so groupBy(NETWORK) leaves them out
     * and UI receivers get them.
     */
    FALCON_NETWORK_RECO_LATER_GENERIC(UI),
    FALCON_NETWORK_RECO_LATER_SATURATED(UI),
    FALCON_NETWORK_ABORTED_TOKEN(UI),
    HIDE_CONFIRM(UI),
    PICTURE_IN_PROGRESS(UI),
    SHOW_SCANNER_ANIMATION(UI),
    HIDE_SCANNER_ANIMATION(UI),
    SHOW_MANUAL_BUTTON(UI),
    HIDE_MANUAL_BUTTON(UI),
    OCR_CHECKSUM_KO(UI),
    OCR_BAD_DOCTYPE(UI),

    /**
     * LivenessFragment
     */
    LIVENESS_RESET(UI),
    LIVENESS_QA_ACQUIRING_DATA(UI),
    LIVENESS_QA_TOO_BLUR(UI),
    LIVENESS_QA_WRONG_EXPOSURE(UI),
    LIVENESS_QA_EXPOSURE_SIDE(UI),
    LIVENESS_QA_ROLLING_INTENSITY(UI),
    LIVENESS_QA_FACE_DETECTION(UI),
    LIVENESS_QA_TOO_MANY_FACES(UI),
    LIVENESS_QA_FACE_TOO_SMALL(UI),
    LIVENESS_QA_FACE_TOO_BIG(UI),
    LIVENESS_QA_NOT_CENTERED(UI),
    LIVENESS_QA_MOTION(UI),
    LIVENESS_QA_SECURE_WAIT(UI),
    LIVENESS_QA_ENV_TOO_BRIGHT(UI),
    LIVENESS_QA_MOTION_ABORT_TOOBIG(UI),
    LIVENESS_QA_MOTION_ABORT_LOSTFACE(UI),
    LIVENESS_QA_MOTION_ABORT_TOOBLURY(UI),
    LIVENESS_QA_MOTION_ABORT_TRANSLATE(UI),
    LIVENESS_QA_TURN_HEAD_RIGHT(UI),
    LIVENESS_QA_TURN_HEAD_BACK(UI),
    LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(UI),

    /** PromptFragment */
    PROMPT_SCAN_VERSO_SKIPABLE(UI),
    PROMPT_SCAN_VERSO_NON_SKIPABLE(UI),
    PROMPT_RETRY(UI),

    /**
     * FinalView
     */
    START_TOUCH_SCREEN(UI),
    STOP_TOUCH_SCREEN(UI),

    /**
     * SmartphoneActivity
     */
    START_COLORS(UI),
    /**
     * LIVENESS_TUTORIAL is typed UI, so it is grouped with the other UI messages and not with the
     * RESULT-typed liveness outcomes.
     */
    LIVENESS_TUTORIAL(UI),
    DIALOG(UI),
    END_COLORS(UI),
    CUSTOM_MESSAGE(UI),
    CLEAR_CUSTOM_MESSAGE(UI),
    CUSTOM_BUTTON(UI),


    /**
     * Debug view
     */
    COLOR(UI),
    DEBUG_QUAD(UI),
    FACE_LOCATION(UI),
    CAMERA_VIEW_TRANSFORM(UI),
    ADJUST_CROP(UI),

    DEBUG_MASK(UI),
    DEBUG_TEXT(UI),

    DISPLAY_PROGRESS_BAR(UI),
    HIDE_PROGRESS_BAR(UI),

    /**
     * CHIP_FOUND and NFC_BACK_PRESSED are typed UI, unlike NFC_BACK below, so they fall in the UI
     * group rather than the NFC group.
     */
    CHIP_FOUND(UI),
    NFC_BACK_PRESSED(UI),

    /**
     * VideoIDScanFragment
     */
    VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY(UI),
    VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY(UI),
    VIDEOIDSCAN_RECORD_PENDING(UI),
    VIDEOIDSCAN_DOCUMENT_NOT_FOUND(UI),
    VIDEOIDSCAN_DOCUMENT_LOST(UI),
    VIDEOIDSCAN_GET_DOCUMENT_CENTERED(UI),
    VIDEOIDSCAN_GET_DOCUMENT_CLOSER(UI),
    VIDEOIDSCAN_GET_DOCUMENT_FURTHER(UI),
    VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS(UI),
    VIDEOIDSCAN_CAPTURE_FINISHED(UI),
    VIDEOIDSCAN_CAPTURE_TORCH_ON(UI),
    VIDEOIDSCAN_CAPTURE_TORCH_OFF(UI),
    VIDEOIDSCAN_CAPTURE_WITHOUT_QA(UI),
    VIDEOIDSCAN_PUT_FACE_IN_TARGET(UI),
    VIDEOIDSCAN_HOLD_POSITION(UI),

    /**
     * SensorView
     */
    START_SENSOR(SENSOR),
    STOP_SENSOR(SENSOR),

    /**
     * CameraView
     */
    STOP_PREVIEW(CAMERA),
    /**
     * AUTOFOCUS_STATUS is a status report, yet it shares the CAMERA category with the camera
     * commands around it.
     */
    AUTOFOCUS_STATUS(CAMERA),
    START_PREVIEW(CAMERA),
    START_CAPTURE(CAMERA),
    START_VIDEO(CAMERA),
    STOP_VIDEO(CAMERA),
    TAKE_PICTURE(CAMERA),
    START_AUTOFOCUS(CAMERA),
    STOP_AUTOFOCUS(CAMERA),
    CAMERA_REQUEST(CAMERA),
    SEND_PREVIEW_FRAME(CAMERA),
    LOCK_AE(CAMERA),
    LOCK_AWB(CAMERA),
    UNLOCK_AE(CAMERA),
    UNLOCK_AWB(CAMERA),
    START_FLASH(CAMERA),
    STOP_FLASH(CAMERA),

    /**
     * Network
     */
    NETWORK_EVENT(NETWORK),
    NETWORK_MESSAGE(NETWORK),
    NETWORK_REQUEST(NETWORK),

    /**
     * MainActivity
     */
    FINALIZE(BROADCAST),
    /**
     * FINALIZE and FINALIZE_FAILED are the only BROADCAST messages, so groupBy(BROADCAST) returns
     * exactly these two.
     */
    FINALIZE_FAILED(BROADCAST),

    /**
     * NFC
     */
    NFC_BACK(NFC),
    /**
     * Together with NFC_BACK above, these make up the seven NFC-typed messages; NFC_RESULT is in
     * RESULT, and CHIP_FOUND and NFC_BACK_PRESSED are in UI.
     */
    NFC_READY_TO_START(NFC),
    NFC_ACTIVITY_READY(NFC),
    START_NFC(NFC),
    STOP_NFC(NFC),
    NFC_MESSAGE(NFC),
    /**
     * The semicolon ends the constant list so that the companion object can follow.
     */
    NFC_ERROR(NFC);

    companion object {
        /**
         * Scans values() in declaration order and keeps the constants whose msgType matches, so
         * reordering the constants reorders the returned list. Each call builds a new array and a
         * new list. A category with no members would give an empty list.
         */
        fun groupBy(msgType: MsgType): List<EnumMsg> = values().filter { it.msgType == msgType }
    }

}
