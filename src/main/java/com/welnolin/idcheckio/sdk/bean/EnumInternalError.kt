/*
 * Gives each internal failure a fixed numeric code from 1000 to 1013.
 */
package com.welnolin.idcheckio.sdk.bean

/**
 * The numbers skip 1002 to 1004, so a code can't be worked out from the constant's ordinal.
 */
internal enum class EnumInternalError(val code:Int) {
    SEQUENCER_START_FAILED(code = 1000),
    LIVENESS_FINALIZE_FAILED(code = 1001),
    LICENSE_SERVER_ERROR(code = 1005),
    NO_ACCESS_TOKEN(code = 1006),
    TAKE_PICTURE_FAILED(code = 1007),
    NO_UPLOAD_RESULT(code = 1008),
    UNEXPECTED_STATUS(code = 1009),
    MISMATCHING_DOCUMENT_UID(code = 1010),
    MISMATCHING_TASK_UID(code = 1011),
    MISMATCHING_FOLDER_UID(code = 1012),
    VIDEOIDSCAN_FINALIZE_FAILED(code = 1013);
}
