/*
 * Pairs each user-facing scan or liveness message with a string resource and an optional tinted
 * icon resource. The constants group into document scan hints, network and rejection notices,
 * image quality hints, liveness checks and video scan guidance. Several constants share the same
 * string, so the text alone does not identify which case was raised.
 */
package com.welnolin.idcheckio.sdk.service.view

import com.welnolin.idcheckio.sdk.R

/**
 * msgId is a string resource ID; iconId is a drawable resource ID, or null when the message has no
 * icon.
 */
enum class EnumMessageView(val msgId: Int, val iconId: Int?) {
    DISPLAY_APPERTURE(R.string.idcheckio_sdk_scan_apperture, R.drawable.idcheckio_sdk_apperture_tint),
    DISPLAY_MRZ(R.string.idcheckio_sdk_scan_mrz, R.drawable.idcheckio_sdk_mrz_tint),
    DISPLAY_NO_MRZ(R.string.idcheckio_sdk_scan_no_mrz, R.drawable.idcheckio_sdk_mrz_tint),
    DISPLAY_MOTION(R.string.idcheckio_sdk_scan_motion, R.drawable.idcheckio_sdk_motion_tint),
    OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE(R.string.idcheckio_sdk_scan_wrong_side, R.drawable.idcheckio_sdk_verso_tint),
    REJECTED_DOCUMENT(R.string.idcheckio_sdk_error_rejected, R.drawable.idcheckio_sdk_mrz_tint),
    /**
     * The three FALCON_NETWORK entries share the info icon, but each has its own string.
     */
    FALCON_NETWORK_RECO_LATER_GENERIC(R.string.idcheckio_sdk_liveness_reco_later, R.drawable.idcheckio_sdk_info_tint),
    FALCON_NETWORK_RECO_LATER_SATURATED(R.string.idcheckio_sdk_liveness_reco_later_saturated, R.drawable.idcheckio_sdk_info_tint),
    FALCON_NETWORK_ABORTED_TOKEN(R.string.idcheckio_sdk_liveness_aborted_token, R.drawable.idcheckio_sdk_info_tint),
    /**
     * Shares the MRZ icon with DISPLAY_MRZ, DISPLAY_NO_MRZ and REJECTED_DOCUMENT while showing the
     * generic invalid-document string.
     */
    OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT(R.string.idcheckio_sdk_invalid, R.drawable.idcheckio_sdk_mrz_tint),

    /**
     * Image quality hints for zoom, blur and glare, each with its own string and icon.
     */
    SHOW_ZOOM(R.string.idcheckio_sdk_scan_zoom, R.drawable.idcheckio_sdk_zoom_tint),
    IMAGE_BLUR(R.string.idcheckio_sdk_scan_blur, R.drawable.idcheckio_sdk_blur_tint),
    IMAGE_GLARE(R.string.idcheckio_sdk_scan_glare, R.drawable.idcheckio_sdk_glare_tint),

    /**
     * Liveness quality entries start here; this one shares its string and icon with
     * LIVENESS_QA_SECURE_WAIT, so both show the same analysis message.
     */
    LIVENESS_QA_ACQUIRING_DATA(R.string.idcheckio_sdk_liveness_qa_analysis, R.drawable.idcheckio_sdk_info_tint),
    LIVENESS_QA_TOO_BLUR(R.string.idcheckio_sdk_liveness_qa_blur, R.drawable.idcheckio_sdk_face_blur_tint),
    LIVENESS_QA_WRONG_EXPOSURE(R.string.idcheckio_sdk_liveness_qa_wrong_exposure, R.drawable.idcheckio_sdk_warning_tint),
    LIVENESS_QA_EXPOSURE_SIDE(R.string.idcheckio_sdk_liveness_qa_exposure_side, R.drawable.idcheckio_sdk_warning_tint),
    LIVENESS_QA_ROLLING_INTENSITY(R.string.idcheckio_sdk_liveness_qa_rolling_intensity, R.drawable.idcheckio_sdk_warning_tint),

    LIVENESS_QA_FACE_DETECTION(R.string.idcheckio_sdk_liveness_qa_no_face, R.drawable.idcheckio_sdk_error_tint),
    LIVENESS_QA_TOO_MANY_FACES(R.string.idcheckio_sdk_liveness_qa_multiple_faces, R.drawable.idcheckio_sdk_too_many_faces_tint),
    LIVENESS_QA_FACE_TOO_SMALL(R.string.idcheckio_sdk_liveness_qa_face_small, R.drawable.idcheckio_sdk_zoom_tint),
    LIVENESS_QA_FACE_TOO_BIG(R.string.idcheckio_sdk_liveness_qa_face_big, R.drawable.idcheckio_sdk_warning_tint),
    LIVENESS_QA_NOT_CENTERED(R.string.idcheckio_sdk_liveness_qa_not_centered, R.drawable.idcheckio_sdk_warning_tint),
    LIVENESS_QA_MOTION(R.string.idcheckio_sdk_liveness_qa_be_still, R.drawable.idcheckio_sdk_info_tint),
    /**
     * The head-turn prompts pair with rotation icons, and LIVENESS_QA_MOTION_ABORT_TRANSLATE
     * reuses the centre rotation icon of TURN_HEAD_BACK.
     */
    LIVENESS_QA_MOTION_TURN_HEAD_RIGHT(R.string.idcheckio_sdk_liveness_qa_motion_turn_right, R.drawable.idcheckio_sdk_face_rotation_right_tint),
    LIVENESS_QA_MOTION_TURN_HEAD_BACK(R.string.idcheckio_sdk_liveness_qa_motion_turn_back, R.drawable.idcheckio_sdk_face_rotation_center_tint),
    LIVENESS_QA_MOTION_ABORT_TOOBIG(R.string.idcheckio_sdk_liveness_qa_motion_too_big, R.drawable.idcheckio_sdk_warning_tint),
    /**
     * The lost-face and too-blurry abort entries reuse the string and icon of
     * LIVENESS_QA_FACE_DETECTION and LIVENESS_QA_TOO_BLUR.
     */
    LIVENESS_QA_MOTION_ABORT_LOSTFACE(R.string.idcheckio_sdk_liveness_qa_no_face, R.drawable.idcheckio_sdk_error_tint),
    LIVENESS_QA_MOTION_ABORT_TOOBLURY(R.string.idcheckio_sdk_liveness_qa_blur, R.drawable.idcheckio_sdk_face_blur_tint),
    LIVENESS_QA_MOTION_ABORT_TRANSLATE(R.string.idcheckio_sdk_liveness_qa_motion_trans_not_rot, R.drawable.idcheckio_sdk_face_rotation_center_tint),
    LIVENESS_QA_SECURE_WAIT(R.string.idcheckio_sdk_liveness_qa_analysis, R.drawable.idcheckio_sdk_info_tint),
    LIVENESS_QA_ENV_TOO_BRIGHT(R.string.idcheckio_sdk_liveness_qa_too_bright, R.drawable.idcheckio_sdk_warning_tint),
    LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW(R.string.idcheckio_sdk_liveness_qa_screen_bright, R.drawable.idcheckio_sdk_warning_tint),

    /**
     * Every video scan entry below passes null as iconId, so code that reads iconId has to cope
     * with null for these.
     */
    VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY(R.string.idcheckio_sdk_video_scan_tilt_document_horizontally, null),
    VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY(R.string.idcheckio_sdk_video_scan_tilt_document_vertically, null),
    VIDEOIDSCAN_RECORD_PENDING(R.string.idcheckio_sdk_video_scan_record_pending, null),
    VIDEOIDSCAN_DOCUMENT_LOST(R.string.idcheckio_sdk_video_scan_document_lost, null),
    VIDEOIDSCAN_DOCUMENT_NOT_FOUND(R.string.idcheckio_sdk_video_scan_document_not_found, null),
    VIDEOIDSCAN_GET_DOCUMENT_CENTERED(R.string.idcheckio_sdk_video_scan_center_document, null),
    VIDEOIDSCAN_GET_DOCUMENT_CLOSER(R.string.idcheckio_sdk_video_scan_document_closer, null),
    VIDEOIDSCAN_GET_DOCUMENT_FURTHER(R.string.idcheckio_sdk_video_scan_document_further, null),
    /**
     * These two reuse the not-centered and be-still strings of LIVENESS_QA_NOT_CENTERED and
     * LIVENESS_QA_MOTION, but without their icons.
     */
    VIDEOIDSCAN_PUT_FACE_IN_TARGET(R.string.idcheckio_sdk_liveness_qa_not_centered, null),
    VIDEOIDSCAN_HOLD_POSITION(R.string.idcheckio_sdk_liveness_qa_be_still, null),
}
