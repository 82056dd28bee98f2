/*
 * Describes each guidance screen of the SDK as a singleton object. Each object's init block fills
 * shared display properties: an image or video resource, title and message string ids, and
 * optional advice strings. ContentType tells how resId is read: a drawable for IMAGE and
 * ERROR_MESSAGE, and a raw video for VIDEO. Step maps textual step codes to enum values grouped by
 * StepCategory. The properties are public vars on singletons, so a change made by any caller is
 * seen by every later reader of that object, and each object's init runs once, on its first
 * access.
 */
package com.welnolin.idcheckio.sdk.service.view

import com.welnolin.idcheckio.sdk.R

sealed class Tutorial {

    /** Content to display
     * - if content type is image or error: represents resId of drawable
     * - if content type is video: represents resId of raw video
     * */
    var resId: Int? = null
    /**
     * Null when no title is set; every ERROR_MESSAGE object below leaves it null and supplies only
     * resId and messageId.
     */
    var titleId: Int? = null
    var messageId: Int? = null
    /**
     * Defaults to false; only Face, VideoScanDoc and VideoScanVideo set it, and each of them also
     * adds at least one advice id.
     */
    var adviceVisible: Boolean = false
    /**
     * Only Motion sets this to true.
     */
    var circularMaskVisible: Boolean = false
    /**
     * Defaults to IMAGE, so objects that never assign it, such as Face or NfcPermission, are read
     * as drawable content.
     */
    var contentType: ContentType = ContentType.IMAGE
    /**
     * Filled by add calls in the subclass init blocks, in the order they run; since each subclass
     * is a singleton the list is created and filled once, and any later add or removal by other
     * code changes it for every user of that object.
     */
    var advicesIds : ArrayList<Int> = arrayListOf()

    companion object{
        // As a const val in the companion it is a compile-time String constant, reachable from
        // Java as a static field of Tutorial.
        const val ID_STEPS_DELIMITER = "+"
    }

    /**
     * code is the exact lowercase text form of a step; stepCategory groups steps, e.g. the four
     * MOTION_ERROR_* entries and FACEMATCH_ERROR_TOO_MANY_FACES all fall under LIVENESS_ERROR.
     */
    enum class Step(val stepCategory: StepCategory, val code: String) {
        // Liveness
        FACE(StepCategory.LIVENESS, "face"),
        COLORS(StepCategory.LIVENESS, "colors"),
        SMILE(StepCategory.LIVENESS, "smile"),
        MOTION(StepCategory.LIVENESS, "motion"),
        SPEECH(StepCategory.LIVENESS, "speech"),

        // Document liveness
        DOC(StepCategory.DOCUMENT_LIVENESS, "doc"),
        VIDEO_ID_SCAN(StepCategory.DOCUMENT_LIVENESS, "videoidscan"),

        // Error
        MOTION_ERROR_GENERIC(StepCategory.LIVENESS_ERROR, "motion-error-generic"),
        MOTION_ERROR_TOO_FAST(StepCategory.LIVENESS_ERROR, "motion-error-too-fast"),
        MOTION_ERROR_TOO_SLOW(StepCategory.LIVENESS_ERROR, "motion-error-too-slow"),
        MOTION_ERROR_NO_FACE(StepCategory.LIVENESS_ERROR, "motion-error-no-face"),
        FACEMATCH_ERROR_TOO_MANY_FACES(StepCategory.LIVENESS_ERROR, "facematch-error-too-many-faces"),

        // eMRTD
        EMRTD_KEEP_PHONE_ON_DOC(StepCategory.EMRTD, "emrtd-keep-phone-on-doc"),
        EMRTD_MOVE_SLOWLY(StepCategory.EMRTD, "emrtd-move-slowly"),
        ;

        companion object {
            /**
             * Built once when Step is first used, keyed by code; associateBy keeps the last entry
             * for a repeated key, so codes must stay unique for each step to be reachable.
             */
            private val map = Step.values().associateBy(Step::code)
            @JvmStatic
            fun fromCode(code: String) : Step = map[code] ?: throw IllegalArgumentException()
        }
    }

    /**
     * DOCUMENT_LIVENESS holds DOC and VIDEO_ID_SCAN, and EMRTD holds the two emrtd-* steps.
     */
    enum class StepCategory {
        LIVENESS, LIVENESS_ERROR, DOCUMENT_LIVENESS, EMRTD
    }

    /**
     * Selects how resId is interpreted, as documented on resId; ERROR_MESSAGE objects use a
     * drawable.
     */
    enum class ContentType {
        IMAGE, VIDEO, ERROR_MESSAGE
    }

    /** Liveness step tutorials */
    object Face: Tutorial() {
        /**
         * Runs on first access of Face; the advice id is added only here, so Face's list holds
         * exactly one entry unless changed elsewhere.
         */
        init {
            resId = R.drawable.idcheckio_sdk_tutorial_center
            titleId = R.string.idcheckio_sdk_tutorial_center_title
            messageId = R.string.idcheckio_sdk_tutorial_center_description
            adviceVisible = true
            advicesIds.add(R.string.idcheckio_sdk_tutorial_center_tips)
        }
    }

    object Colors: Tutorial() {
        init {
            resId = R.drawable.idcheckio_sdk_tutorial_colors
            titleId = R.string.idcheckio_sdk_tutorial_colors_title
            messageId = R.string.idcheckio_sdk_tutorial_colors_description
        }
    }

    object Smile: Tutorial() {
        init {
            resId = R.drawable.idcheckio_sdk_tutorial_smile
            titleId = R.string.idcheckio_sdk_tutorial_smile_title
            messageId = R.string.idcheckio_sdk_tutorial_smile_description
        }
    }

    object Speech: Tutorial() {
        init {
            resId = R.drawable.idcheckio_sdk_tutorial_speech
            titleId = R.string.idcheckio_sdk_tutorial_speech_title
            messageId = R.string.idcheckio_sdk_tutorial_speech_description
        }
    }

    object Motion: Tutorial() {
        init {
            // VIDEO makes resId below a raw resource rather than a drawable; this is the only
            // object that also turns on circularMaskVisible.
            contentType = ContentType.VIDEO
            circularMaskVisible = true
            resId = R.raw.liveness_motion
            titleId = R.string.idcheckio_sdk_tutorial_motion_title
            messageId = R.string.idcheckio_sdk_tutorial_motion_description
        }
    }

    /** NFC tutorials */
    object NfcPermission: Tutorial() {
        init {
            resId = R.drawable.ic_activate_nfc
            titleId = R.string.idcheckio_sdk_tutorial_nfc_permission_title
            messageId = R.string.idcheckio_sdk_tutorial_nfc_permission_description
        }
    }

    object NfcSettings: Tutorial() {
        init {
            resId = R.drawable.ic_back_settings
            titleId = R.string.idcheckio_sdk_tutorial_settings_title
            messageId = R.string.idcheckio_sdk_tutorial_settings_description
        }
    }

    object Emrtd: Tutorial() {
        init {
            resId = R.drawable.idcheckio_sdk_nfc_phone_and_passport
            titleId = R.string.idcheckio_sdk_emrtd_prepare_session_android_title
            messageId = R.string.idcheckio_sdk_emrtd_prepare_session_android_content
        }
    }

    /** Document steps tutorials */
    object VideoScanDoc: Tutorial() {
        /**
         * Two advice ids are added, fingers first and light second, giving a list of size two.
         */
        init {
            resId = R.drawable.idcheckio_sdk_tutorial_videoscan_doc
            titleId = R.string.idcheckio_sdk_tutorial_center_doc_title
            messageId = R.string.idcheckio_sdk_tutorial_center_doc_description
            adviceVisible = true
            advicesIds.add(R.string.idcheckio_sdk_tutorial_tips_fingers)
            advicesIds.add(R.string.idcheckio_sdk_tutorial_tips_light)
        }
    }

    object VideoScanVideo: Tutorial() {
        init {
            // Shares the VIDEO content type with Motion but keeps circularMaskVisible at its false
            // default.
            contentType = ContentType.VIDEO
            resId = R.raw.videoidscan
            titleId = R.string.idcheckio_sdk_tutorial_video_scan_title
            messageId = R.string.idcheckio_sdk_tutorial_video_scan_description
            adviceVisible = true
            advicesIds.add(R.string.idcheckio_sdk_tutorial_tips_follow_instructions)
            advicesIds.add(R.string.idcheckio_sdk_tutorial_tips_keep_doc_on_screen)
        }
    }

    /** Motion error tutorials */
    object ErrorCenterFaceActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_center_face_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_center_face
        }
    }

    /**
     * Same messageId as ErrorCenterFaceActive; only the drawable differs.
     */
    object ErrorCenterFaceInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_center_face_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_center_face
        }
    }

    object ErrorEyeActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_eye_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_eyes
        }
    }

    object ErrorEyeInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_eye_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_eyes
        }
    }

    object ErrorTurnRightActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_right_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_turn_head
        }
    }

    object ErrorTurnRightInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_right_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_turn_head
        }
    }

    /**
     * Uses the slowly-turn-head message, distinct from the turn-head message of the ErrorTurnRight
     * pair.
     */
    object ErrorTurtleActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_turtle_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_slowly_turn_head
        }
    }

    object ErrorTurtleInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_turtle_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_slowly_turn_head
        }
    }

    object ErrorTooManyFacesActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_too_many_faces_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_single_face
        }
    }

    object ErrorTooManyFacesInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_tmd_too_many_faces_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_single_face
        }
    }

    /** eMRTD error tutorials */
    object ErrorKeepPhoneOnDocActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_nfc_lost_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_nfc_keep_phone_on_doc
        }
    }

    object ErrorKeepPhoneOnDocInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_nfc_lost_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_nfc_keep_phone_on_doc
        }
    }

    object ErrorMoveSlowlyActive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_nfc_move_slowly_active
            messageId = R.string.idcheckio_sdk_tutorial_tips_nfc_move_slowly
        }
    }

    /**
     * Last pair; like every ERROR_MESSAGE object it has no titleId, so code reading titleId must
     * handle null.
     */
    object ErrorMoveSlowlyInactive : Tutorial() {
        init {
            contentType = ContentType.ERROR_MESSAGE
            resId = R.drawable.idcheckio_sdk_nfc_move_slowly_inactive
            messageId = R.string.idcheckio_sdk_tutorial_tips_nfc_move_slowly
        }
    }
}
